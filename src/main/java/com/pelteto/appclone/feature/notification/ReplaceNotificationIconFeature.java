/*
 * Switches a replaced notification icon on or off, using an AppIconEditor bound to the
 * NOTIFICATION_ICON asset path. Switching on opens the editor's options anchored at the host view,
 * and only a changed icon sets replaceNotificationIcon. Switching off calls super and then resets
 * the icon.
 */
package com.pelteto.appclone.feature.notification;

import com.appcloner.gt.R;
import com.pelteto.appclone.assets.AssetProvider;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.fragment.MyDetailFragment;
import com.pelteto.appclone.util.AppIconEditor;

@SinceVersion(version = "1.4.15")
@Beta
@Supported
@AdvancedTag
public class ReplaceNotificationIconFeature extends BaseSetting {

	/**
	 * Masked to 0..65535 in the same way as the place picker request code; for example, a hashCode
	 * of 0x1234ABCD gives 0xABCD.
	 */
	public static final int requestCode = ReplaceNotificationIconFeature.class.hashCode() & 0xFFFF;

    public final AppIconEditor replaceIconItem = new AppIconEditor(R.string.str032d, requestCode, AssetProvider.AssetPaths.NOTIFICATION_ICON) {

        @Override
        public MyDetailFragment getDetailFragment() {
            return fragment;
        }

        @Override
        public String getAssetName() {
            // The asset name is whatever option the host currently has selected, cast to String.
            return (String) host.getSelectedOption();
        }

        @Override
        public void onIconChanged() {
            // A chosen icon turns replacement on and removal off, so the two are not left set
            // together.
            settings.replaceNotificationIcon = true;
			settings.removeNotificationIcon = false;
            refresh();
        }

        @Override
        public boolean canReset() {
            return false;
        }

        @Override
        public boolean canPickIconPack() {
            return false;
        }

    };

	public ReplaceNotificationIconFeature() {
		super(R.drawable.draw00e5, R.string.str032d, 0, "replaceNotificationIcon");
	}

	@Override
	public void onSelected() {
        // When the setting is already on, super handles it first and then the stored icon is
        // reset.
        if (settings.replaceNotificationIcon) {
            super.onSelected();
            replaceIconItem.resetIcon();
        } else {
            replaceIconItem.showOptions(host.getAnchorView());
        }
	}

}
