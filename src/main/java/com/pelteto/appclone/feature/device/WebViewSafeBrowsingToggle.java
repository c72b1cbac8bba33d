/*
 * Adds the WebView Safe Browsing setting. It is disabled while all networking is disabled, and its
 * stored value is compared to null instead of being read as a plain boolean.
 */
package com.pelteto.appclone.feature.device;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SafeSettingBase;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.1")
@Beta
@Supported
public final class WebViewSafeBrowsingToggle extends SafeSettingBase {

	public WebViewSafeBrowsingToggle() {
		super(R.drawable.draw0157, R.string.str04c6, R.string.str04c5, "webViewSafeBrowsing");
	}


	@Override
	public final boolean isEnabled() {
		return !settings.disableAllNetworking;
	}

	/**
	 * The version check runs only while webViewSafeBrowsing is null. Below Android 7.0 (API N) an
	 * alert shows, with "7.0" in its message, and super is skipped. Any non-null value, or a
	 * device at N or later, goes to super.
	 */
	@Override
	public final void showConfirmation() {
		if (settings.webViewSafeBrowsing == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			new AlertDialog.Builder(context)
				.setTitle(R.string.str04c6)
				.setMessage(context.getString(R.string.str01ea, "7.0"))
				.setPositiveButton(android.R.string.ok, null)
				.show();
		} else {
			super.showConfirmation();
		}
	}
}
