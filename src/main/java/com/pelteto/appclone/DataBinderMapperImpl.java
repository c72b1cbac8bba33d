/*
 * Turns a layout's root view into the typed binding object for one of 55 dialog layouts, and names
 * one other mapper as a dependency. A static SparseIntArray, filled once when the class loads,
 * translates each R.layout resource id into a small constant from 1 to 55. getDataBinder switches
 * on that constant, checks that the root view's tag is the exact string expected for that layout,
 * and only then constructs the matching binding class around the view. Ids not in the table yield
 * null. The class keeps no instance fields, so every lookup reads the shared static table, and the
 * table, the constants and the switch cases must be changed together.
 */
package com.pelteto.appclone;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.appcloner.gt.R;
import com.pelteto.appclone.databinding.AndroidVersionDialogBinding;
import com.pelteto.appclone.databinding.AntiMemoryThrashingDialogBinding;
import com.pelteto.appclone.databinding.AutoPressButtonsDialogBinding;
import com.pelteto.appclone.databinding.AutoRotateControlsDialogBinding;
import com.pelteto.appclone.databinding.BluetoothControlsDialogBinding;
import com.pelteto.appclone.databinding.BuildPropsDialogBinding;
import com.pelteto.appclone.databinding.BundleAppDataDialogBinding;
import com.pelteto.appclone.databinding.ChangeAndroidIdDialogBinding;
import com.pelteto.appclone.databinding.ChangeIconColorDialogBinding;
import com.pelteto.appclone.databinding.ChangeImeiImsiDialogBinding;
import com.pelteto.appclone.databinding.ClearCacheDialogBinding;
import com.pelteto.appclone.databinding.CloneNumberDialogBinding;
import com.pelteto.appclone.databinding.CustomCertificateDialogBinding;
import com.pelteto.appclone.databinding.CustomPackageNameDialogBinding;
import com.pelteto.appclone.databinding.DeviceLockDialogBinding;
import com.pelteto.appclone.databinding.DisableClipboardAccessDialogBinding;
import com.pelteto.appclone.databinding.DisableUsbEventsDialogBinding;
import com.pelteto.appclone.databinding.DisplaySizeDialogBinding;
import com.pelteto.appclone.databinding.DoNotDisturbControlsDialogBinding;
import com.pelteto.appclone.databinding.DowngradeRequiredDialogBinding;
import com.pelteto.appclone.databinding.DurationDialogBinding;
import com.pelteto.appclone.databinding.ExecuteTaskerTasksDialogBinding;
import com.pelteto.appclone.databinding.ExitAppOnScreenOffDialogBinding;
import com.pelteto.appclone.databinding.FakeCalculatorDialogBinding;
import com.pelteto.appclone.databinding.FlipIconDialogBinding;
import com.pelteto.appclone.databinding.FloatingAppDialogBinding;
import com.pelteto.appclone.databinding.FloatingBackButtonDialogBinding;
import com.pelteto.appclone.databinding.FontScaleDialogBinding;
import com.pelteto.appclone.databinding.GoogleMapsApiKeyDialogBinding;
import com.pelteto.appclone.databinding.HeadphonesEventsDialogBinding;
import com.pelteto.appclone.databinding.HideWifiMacAddressDialogBinding;
import com.pelteto.appclone.databinding.HostsBlockerDialogBinding;
import com.pelteto.appclone.databinding.IgnoreCrashesDialogBinding;
import com.pelteto.appclone.databinding.ImmersiveModeDialogBinding;
import com.pelteto.appclone.databinding.IncognitoModeDialogBinding;
import com.pelteto.appclone.databinding.JoystickPointerDialogBinding;
import com.pelteto.appclone.databinding.LaunchFromBrowserDialogBinding;
import com.pelteto.appclone.databinding.MasterPasswordDialogBinding;
import com.pelteto.appclone.databinding.NotificationFilterDialogBinding;
import com.pelteto.appclone.databinding.NotificationQuietTimeDialogBinding;
import com.pelteto.appclone.databinding.PasswordProtectAppDialogBinding;
import com.pelteto.appclone.databinding.PaymentEmailDialogBinding;
import com.pelteto.appclone.databinding.PaymentMethodDialogBinding;
import com.pelteto.appclone.databinding.PenEventsDialogBinding;
import com.pelteto.appclone.databinding.PowerEventsDialogBinding;
import com.pelteto.appclone.databinding.RedirectExternalStorageDialogBinding;
import com.pelteto.appclone.databinding.ReportIssueDialogBinding;
import com.pelteto.appclone.databinding.RotationLockDialogBinding;
import com.pelteto.appclone.databinding.SecretDialerCodeDialogBinding;
import com.pelteto.appclone.databinding.SetBrightnessOnStartDialogBinding;
import com.pelteto.appclone.databinding.SocksProxyDialogBinding;
import com.pelteto.appclone.databinding.ToastFilterDialogBinding;
import com.pelteto.appclone.databinding.VerificationCodeDialogBinding;
import com.pelteto.appclone.databinding.WelcomeMessageDialogBinding;
import com.pelteto.appclone.databinding.WifiControlsDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every override is final and there are no instance fields, so all instances behave identically
 * and share the static table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper
{
	/**
	 * Codes start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
	 * hold, and getDataBinder reads 0 as "not one of these layouts". A layout given code 0 would
	 * therefore be unreachable.
	 */
	private static final int LAYOUT_ANDROID_VERSION_DIALOG = 1;
	private static final int LAYOUT_ANTI_MEMORY_THRASHING_DIALOG = 2;
	private static final int LAYOUT_AUTO_PRESS_BUTTONS_DIALOG = 3;
	private static final int LAYOUT_AUTO_ROTATE_CONTROLS_DIALOG = 4;
	private static final int LAYOUT_BLUETOOTH_CONTROLS_DIALOG = 5;
	private static final int LAYOUT_BUILD_PROPS_DIALOG = 6;
	private static final int LAYOUT_BUNDLE_APP_DATA_DIALOG = 7;
	private static final int LAYOUT_CHANGE_ANDROID_ID_DIALOG = 8;
	private static final int LAYOUT_CHANGE_ICON_COLOR_DIALOG = 9;
	private static final int LAYOUT_CHANGE_IMEI_IMSI_DIALOG = 10;
	private static final int LAYOUT_CLEAR_CACHE_DIALOG = 11;
	private static final int LAYOUT_CLONE_NUMBER_DIALOG = 12;
	private static final int LAYOUT_CUSTOM_CERTIFICATE_DIALOG = 13;
	private static final int LAYOUT_CUSTOM_PACKAGE_NAME_DIALOG = 14;
	private static final int LAYOUT_DEVICE_LOCK_DIALOG = 15;
	private static final int LAYOUT_DISABLE_CLIPBOARD_ACCESS_DIALOG = 16;
	private static final int LAYOUT_DISABLE_USB_EVENTS_DIALOG = 17;
	private static final int LAYOUT_DISPLAY_SIZE_DIALOG = 18;
	private static final int LAYOUT_DO_NOT_DISTURB_CONTROLS_DIALOG = 19;
	private static final int LAYOUT_DOWNGRADE_REQUIRED_DIALOG = 20;
	private static final int LAYOUT_DURATION_DIALOG = 21;
	private static final int LAYOUT_EXECUTE_TASKER_TASKS_DIALOG = 22;
	private static final int LAYOUT_EXIT_APP_ON_SCREEN_OFF_DIALOG = 23;
	private static final int LAYOUT_FAKE_CALCULATOR_DIALOG = 24;
	private static final int LAYOUT_FLIP_ICON_DIALOG = 25;
	private static final int LAYOUT_FLOATING_APP_DIALOG = 26;
	private static final int LAYOUT_FLOATING_BACK_BUTTON_DIALOG = 27;
	private static final int LAYOUT_FONT_SCALE_DIALOG = 28;
	private static final int LAYOUT_GOOGLE_MAPS_API_KEY_DIALOG = 29;
	private static final int LAYOUT_HEADPHONES_EVENTS_DIALOG = 30;
	private static final int LAYOUT_HIDE_WIFI_MAC_ADDRESS_DIALOG = 31;
	private static final int LAYOUT_HOSTS_BLOCKER_DIALOG = 32;
	private static final int LAYOUT_IGNORE_CRASHES_DIALOG = 33;
	private static final int LAYOUT_IMMERSIVE_MODE_DIALOG = 34;
	private static final int LAYOUT_INCOGNITO_MODE_DIALOG = 35;
	private static final int LAYOUT_JOYSTICK_POINTER_DIALOG = 36;
	private static final int LAYOUT_LAUNCH_FROM_BROWSER_DIALOG = 37;
	private static final int LAYOUT_MASTER_PASSWORD_DIALOG = 38;
	private static final int LAYOUT_NOTIFICATION_FILTER_DIALOG = 39;
	private static final int LAYOUT_NOTIFICATION_QUIET_TIME_DIALOG = 40;
	private static final int LAYOUT_PASSWORD_PROTECT_APP_DIALOG = 41;
	private static final int LAYOUT_PAYMENT_EMAIL_DIALOG = 42;
	private static final int LAYOUT_PAYMENT_METHOD_DIALOG = 43;
	private static final int LAYOUT_PEN_EVENTS_DIALOG = 44;
	private static final int LAYOUT_POWER_EVENTS_DIALOG = 45;
	private static final int LAYOUT_REDIRECT_EXTERNAL_STORAGE_DIALOG = 46;
	private static final int LAYOUT_REPORT_ISSUE_DIALOG = 47;
	private static final int LAYOUT_ROTATION_LOCK_DIALOG = 48;
	private static final int LAYOUT_SECRET_DIALER_CODE_DIALOG = 49;
	private static final int LAYOUT_SET_BRIGHTNESS_ON_START_DIALOG = 50;
	private static final int LAYOUT_SOCKS_PROXY_DIALOG = 51;
	private static final int LAYOUT_TOAST_FILTER_DIALOG = 52;
	private static final int LAYOUT_VERIFICATION_CODE_DIALOG = 53;
	private static final int LAYOUT_WELCOME_MESSAGE_DIALOG = 54;
	/**
	 * Only two things matter about the codes: each must be unique and above zero. Their
	 * alphabetical order plays no part in the lookup. A new layout can take 56, provided it also
	 * gets a table entry and a switch case.
	 */
	private static final int LAYOUT_WIFI_CONTROLS_DIALOG = 55;
	/**
	 * Maps R.layout ids, which are large arbitrary ints, to the dense codes above. It is sized for
	 * the 55 entries the static initializer puts, is written only in that initializer and is only
	 * read afterwards. Example: R.layout.duration_dialog is stored with value 21, so looking up
	 * that id yields LAYOUT_DURATION_DIALOG.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP=new android.util.SparseIntArray(55);
	static {INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.android_version_dialog,LAYOUT_ANDROID_VERSION_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anti_memory_thrashing_dialog,LAYOUT_ANTI_MEMORY_THRASHING_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_press_buttons_dialog,LAYOUT_AUTO_PRESS_BUTTONS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_rotate_controls_dialog,LAYOUT_AUTO_ROTATE_CONTROLS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_controls_dialog,LAYOUT_BLUETOOTH_CONTROLS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.build_props_dialog,LAYOUT_BUILD_PROPS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bundle_app_data_dialog,LAYOUT_BUNDLE_APP_DATA_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_android_id_dialog,LAYOUT_CHANGE_ANDROID_ID_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_icon_color_dialog,LAYOUT_CHANGE_ICON_COLOR_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_imei_imsi_dialog,LAYOUT_CHANGE_IMEI_IMSI_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clear_cache_dialog,LAYOUT_CLEAR_CACHE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clone_number_dialog,LAYOUT_CLONE_NUMBER_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_certificate_dialog,LAYOUT_CUSTOM_CERTIFICATE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_package_name_dialog,LAYOUT_CUSTOM_PACKAGE_NAME_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_lock_dialog,LAYOUT_DEVICE_LOCK_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disable_clipboard_access_dialog,LAYOUT_DISABLE_CLIPBOARD_ACCESS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disable_usb_events_dialog,LAYOUT_DISABLE_USB_EVENTS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.display_size_dialog,LAYOUT_DISPLAY_SIZE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.do_not_disturb_controls_dialog,LAYOUT_DO_NOT_DISTURB_CONTROLS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downgrade_required_dialog,LAYOUT_DOWNGRADE_REQUIRED_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duration_dialog,LAYOUT_DURATION_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.execute_tasker_tasks_dialog,LAYOUT_EXECUTE_TASKER_TASKS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_app_on_screen_off_dialog,LAYOUT_EXIT_APP_ON_SCREEN_OFF_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fake_calculator_dialog,LAYOUT_FAKE_CALCULATOR_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_icon_dialog,LAYOUT_FLIP_ICON_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_app_dialog,LAYOUT_FLOATING_APP_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_back_button_dialog,LAYOUT_FLOATING_BACK_BUTTON_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.font_scale_dialog,LAYOUT_FONT_SCALE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.google_maps_api_key_dialog,LAYOUT_GOOGLE_MAPS_API_KEY_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.headphones_events_dialog,LAYOUT_HEADPHONES_EVENTS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hide_wifi_mac_address_dialog,LAYOUT_HIDE_WIFI_MAC_ADDRESS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hosts_blocker_dialog,LAYOUT_HOSTS_BLOCKER_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ignore_crashes_dialog,LAYOUT_IGNORE_CRASHES_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immersive_mode_dialog,LAYOUT_IMMERSIVE_MODE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incognito_mode_dialog,LAYOUT_INCOGNITO_MODE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.joystick_pointer_dialog,LAYOUT_JOYSTICK_POINTER_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launch_from_browser_dialog,LAYOUT_LAUNCH_FROM_BROWSER_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.master_password_dialog,LAYOUT_MASTER_PASSWORD_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_filter_dialog,LAYOUT_NOTIFICATION_FILTER_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_quiet_time_dialog,LAYOUT_NOTIFICATION_QUIET_TIME_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_protect_app_dialog,LAYOUT_PASSWORD_PROTECT_APP_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_email_dialog,LAYOUT_PAYMENT_EMAIL_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_dialog,LAYOUT_PAYMENT_METHOD_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pen_events_dialog,LAYOUT_PEN_EVENTS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.power_events_dialog,LAYOUT_POWER_EVENTS_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redirect_external_storage_dialog,LAYOUT_REDIRECT_EXTERNAL_STORAGE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_issue_dialog,LAYOUT_REPORT_ISSUE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rotation_lock_dialog,LAYOUT_ROTATION_LOCK_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.secret_dialer_code_dialog,LAYOUT_SECRET_DIALER_CODE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_brightness_on_start_dialog,LAYOUT_SET_BRIGHTNESS_ON_START_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.socks_proxy_dialog,LAYOUT_SOCKS_PROXY_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_filter_dialog,LAYOUT_TOAST_FILTER_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verification_code_dialog,LAYOUT_VERIFICATION_CODE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_message_dialog,LAYOUT_WELCOME_MESSAGE_DIALOG);INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_controls_dialog,LAYOUT_WIFI_CONTROLS_DIALOG);}
	/**
	 * Builds the binding for a single root view inflated from layoutId. The table lookup chooses
	 * the case, the tag check confirms that the view carries the tag this layout expects, and only
	 * then is the binding constructed, with mapper passed through unchanged. It returns null for
	 * ids outside the table and throws for a recognised id whose view has a missing or different
	 * tag.
	 */
	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent mapper,View view,int layoutId)
	{

		// Any id that was not put in the table comes back as 0, the SparseIntArray default; this
		// includes 0, negative ids and layouts from other modules. Such ids go straight to the
		// final return null.
		int localizedLayoutId=INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// Only positive codes belong to this class. For any other id, view is never dereferenced,
		// so a null view with an unknown id returns null instead of throwing.
		if(localizedLayoutId > 0 )
		{
			// The tag is read once, before the switch, so a missing tag fails in the same way for
			// every layout.
			Object tag=view.getTag();
			// A missing tag throws a plain RuntimeException, while a wrong tag throws
			// IllegalArgumentException, which is a subclass of it. Catching
			// IllegalArgumentException alone therefore does not catch the missing-tag case.
			if(tag == null)
			{  throw new RuntimeException("view must have a tag"); }
			else
			{
				// Every code from 1 to 55 has a case below, and each case either returns or
				// throws. Control therefore never leaves the switch for a code found in the table.
				// A code added to the table without a case would instead reach the final return
				// null.
				switch(localizedLayoutId)
				{
					// Each case follows one pattern: the tag must equal exactly "layout/", then
					// the layout name, then "_0". Any difference in case, whitespace or suffix
					// fails. Example: a root tagged "layout/android_version_dialog_0" yields an
					// AndroidVersionDialogBinding.
					case  LAYOUT_ANDROID_VERSION_DIALOG:
					{
						// The string literal is the receiver of equals. A tag that is not a
						// String, such as an Integer, therefore just compares unequal and reaches
						// the exception below, rather than causing a ClassCastException.
						if("layout/android_version_dialog_0".equals(tag))
						return new AndroidVersionDialogBinding(mapper,view);
						// String concatenation calls the tag's toString, so the message shows what
						// was actually found on the view.
						throw new IllegalArgumentException
							("The tag for android_version_dialog is invalid. Received: "+tag);
					}
					// No case falls through to the next, because each block ends in a return or a
					// throw. That is why there are no break statements, and a new case written the
					// same way needs none.
					case  LAYOUT_ANTI_MEMORY_THRASHING_DIALOG:
					{
						if("layout/anti_memory_thrashing_dialog_0".equals(tag))
						return new AntiMemoryThrashingDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for anti_memory_thrashing_dialog is invalid. Received: "+tag);
					}
					// The mapper argument is forwarded as given. This method never inspects it, so
					// how a null component is handled is up to the binding constructor.
					case  LAYOUT_AUTO_PRESS_BUTTONS_DIALOG:
					{
						if("layout/auto_press_buttons_dialog_0".equals(tag))
						return new AutoPressButtonsDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for auto_press_buttons_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_AUTO_ROTATE_CONTROLS_DIALOG:
					{
						if("layout/auto_rotate_controls_dialog_0".equals(tag))
						return new AutoRotateControlsDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for auto_rotate_controls_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_BLUETOOTH_CONTROLS_DIALOG:
					{
						if("layout/bluetooth_controls_dialog_0".equals(tag))
						return new BluetoothControlsDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for bluetooth_controls_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_BUILD_PROPS_DIALOG:
					{
						if("layout/build_props_dialog_0".equals(tag))
						return new BuildPropsDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for build_props_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_BUNDLE_APP_DATA_DIALOG:
					{
						if("layout/bundle_app_data_dialog_0".equals(tag))
						return new BundleAppDataDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for bundle_app_data_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_CHANGE_ANDROID_ID_DIALOG:
					{
						if("layout/change_android_id_dialog_0".equals(tag))
						return new ChangeAndroidIdDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for change_android_id_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_CHANGE_ICON_COLOR_DIALOG:
					{
						if("layout/change_icon_color_dialog_0".equals(tag))
						return new ChangeIconColorDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for change_icon_color_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_CHANGE_IMEI_IMSI_DIALOG:
					{
						if("layout/change_imei_imsi_dialog_0".equals(tag))
						return new ChangeImeiImsiDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for change_imei_imsi_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_CLEAR_CACHE_DIALOG:
					{
						if("layout/clear_cache_dialog_0".equals(tag))
						return new ClearCacheDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for clear_cache_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_CLONE_NUMBER_DIALOG:
					{
						if("layout/clone_number_dialog_0".equals(tag))
						return new CloneNumberDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for clone_number_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_CUSTOM_CERTIFICATE_DIALOG:
					{
						if("layout/custom_certificate_dialog_0".equals(tag))
						return new CustomCertificateDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for custom_certificate_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_CUSTOM_PACKAGE_NAME_DIALOG:
					{
						if("layout/custom_package_name_dialog_0".equals(tag))
						return new CustomPackageNameDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for custom_package_name_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_DEVICE_LOCK_DIALOG:
					{
						if("layout/device_lock_dialog_0".equals(tag))
						return new DeviceLockDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for device_lock_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_DISABLE_CLIPBOARD_ACCESS_DIALOG:
					{
						if("layout/disable_clipboard_access_dialog_0".equals(tag))
						return new DisableClipboardAccessDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for disable_clipboard_access_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_DISABLE_USB_EVENTS_DIALOG:
					{
						if("layout/disable_usb_events_dialog_0".equals(tag))
						return new DisableUsbEventsDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for disable_usb_events_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_DISPLAY_SIZE_DIALOG:
					{
						if("layout/display_size_dialog_0".equals(tag))
						return new DisplaySizeDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for display_size_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_DO_NOT_DISTURB_CONTROLS_DIALOG:
					{
						if("layout/do_not_disturb_controls_dialog_0".equals(tag))
						return new DoNotDisturbControlsDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for do_not_disturb_controls_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_DOWNGRADE_REQUIRED_DIALOG:
					{
						if("layout/downgrade_required_dialog_0".equals(tag))
						return new DowngradeRequiredDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for downgrade_required_dialog is invalid. Received: "+tag);
					}
					// Full path example: layoutId R.layout.duration_dialog looks up to 21 and
					// reaches this case. A tag of "layout/duration_dialog_0" builds a
					// DurationDialogBinding. A tag of "layout/duration_dialog_1" throws
					// IllegalArgumentException naming duration_dialog.
					case  LAYOUT_DURATION_DIALOG:
					{
						if("layout/duration_dialog_0".equals(tag))
						return new DurationDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for duration_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_EXECUTE_TASKER_TASKS_DIALOG:
					{
						if("layout/execute_tasker_tasks_dialog_0".equals(tag))
						return new ExecuteTaskerTasksDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for execute_tasker_tasks_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_EXIT_APP_ON_SCREEN_OFF_DIALOG:
					{
						if("layout/exit_app_on_screen_off_dialog_0".equals(tag))
						return new ExitAppOnScreenOffDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for exit_app_on_screen_off_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_FAKE_CALCULATOR_DIALOG:
					{
						if("layout/fake_calculator_dialog_0".equals(tag))
						return new FakeCalculatorDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for fake_calculator_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_FLIP_ICON_DIALOG:
					{
						if("layout/flip_icon_dialog_0".equals(tag))
						return new FlipIconDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for flip_icon_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_FLOATING_APP_DIALOG:
					{
						if("layout/floating_app_dialog_0".equals(tag))
						return new FloatingAppDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for floating_app_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_FLOATING_BACK_BUTTON_DIALOG:
					{
						if("layout/floating_back_button_dialog_0".equals(tag))
						return new FloatingBackButtonDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for floating_back_button_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_FONT_SCALE_DIALOG:
					{
						if("layout/font_scale_dialog_0".equals(tag))
						return new FontScaleDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for font_scale_dialog is invalid. Received: "+tag);
					}
					// Case order follows the numeric codes but has no effect on behaviour, because
					// a switch on int dispatches by value.
					case  LAYOUT_GOOGLE_MAPS_API_KEY_DIALOG:
					{
						if("layout/google_maps_api_key_dialog_0".equals(tag))
						return new GoogleMapsApiKeyDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for google_maps_api_key_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_HEADPHONES_EVENTS_DIALOG:
					{
						if("layout/headphones_events_dialog_0".equals(tag))
						return new HeadphonesEventsDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for headphones_events_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_HIDE_WIFI_MAC_ADDRESS_DIALOG:
					{
						if("layout/hide_wifi_mac_address_dialog_0".equals(tag))
						return new HideWifiMacAddressDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for hide_wifi_mac_address_dialog is invalid. Received: "+tag);
					}
					// The message names the layout this case expects, not the one the tag names.
					// If a view from another layout reaches this case, the message still says
					// hosts_blocker_dialog, and the received tag shows where the view really came
					// from.
					case  LAYOUT_HOSTS_BLOCKER_DIALOG:
					{
						if("layout/hosts_blocker_dialog_0".equals(tag))
						return new HostsBlockerDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for hosts_blocker_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_IGNORE_CRASHES_DIALOG:
					{
						if("layout/ignore_crashes_dialog_0".equals(tag))
						return new IgnoreCrashesDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for ignore_crashes_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_IMMERSIVE_MODE_DIALOG:
					{
						if("layout/immersive_mode_dialog_0".equals(tag))
						return new ImmersiveModeDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for immersive_mode_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_INCOGNITO_MODE_DIALOG:
					{
						if("layout/incognito_mode_dialog_0".equals(tag))
						return new IncognitoModeDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for incognito_mode_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_JOYSTICK_POINTER_DIALOG:
					{
						if("layout/joystick_pointer_dialog_0".equals(tag))
						return new JoystickPointerDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for joystick_pointer_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_LAUNCH_FROM_BROWSER_DIALOG:
					{
						if("layout/launch_from_browser_dialog_0".equals(tag))
						return new LaunchFromBrowserDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for launch_from_browser_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_MASTER_PASSWORD_DIALOG:
					{
						if("layout/master_password_dialog_0".equals(tag))
						return new MasterPasswordDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for master_password_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_NOTIFICATION_FILTER_DIALOG:
					{
						if("layout/notification_filter_dialog_0".equals(tag))
						return new NotificationFilterDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for notification_filter_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_NOTIFICATION_QUIET_TIME_DIALOG:
					{
						if("layout/notification_quiet_time_dialog_0".equals(tag))
						return new NotificationQuietTimeDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for notification_quiet_time_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_PASSWORD_PROTECT_APP_DIALOG:
					{
						if("layout/password_protect_app_dialog_0".equals(tag))
						return new PasswordProtectAppDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for password_protect_app_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_PAYMENT_EMAIL_DIALOG:
					{
						if("layout/payment_email_dialog_0".equals(tag))
						return new PaymentEmailDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for payment_email_dialog is invalid. Received: "+tag);
					}
					// Full-string equality still tells apart layouts that share a prefix. A root
					// from payment_email_dialog passed with the payment_method_dialog id throws
					// here, because its tag names the other layout. This is the mismatch between
					// id and view that the tag check catches.
					case  LAYOUT_PAYMENT_METHOD_DIALOG:
					{
						if("layout/payment_method_dialog_0".equals(tag))
						return new PaymentMethodDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for payment_method_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_PEN_EVENTS_DIALOG:
					{
						if("layout/pen_events_dialog_0".equals(tag))
						return new PenEventsDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for pen_events_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_POWER_EVENTS_DIALOG:
					{
						if("layout/power_events_dialog_0".equals(tag))
						return new PowerEventsDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for power_events_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_REDIRECT_EXTERNAL_STORAGE_DIALOG:
					{
						if("layout/redirect_external_storage_dialog_0".equals(tag))
						return new RedirectExternalStorageDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for redirect_external_storage_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_REPORT_ISSUE_DIALOG:
					{
						if("layout/report_issue_dialog_0".equals(tag))
						return new ReportIssueDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for report_issue_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_ROTATION_LOCK_DIALOG:
					{
						if("layout/rotation_lock_dialog_0".equals(tag))
						return new RotationLockDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for rotation_lock_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_SECRET_DIALER_CODE_DIALOG:
					{
						if("layout/secret_dialer_code_dialog_0".equals(tag))
						return new SecretDialerCodeDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for secret_dialer_code_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_SET_BRIGHTNESS_ON_START_DIALOG:
					{
						if("layout/set_brightness_on_start_dialog_0".equals(tag))
						return new SetBrightnessOnStartDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for set_brightness_on_start_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_SOCKS_PROXY_DIALOG:
					{
						if("layout/socks_proxy_dialog_0".equals(tag))
						return new SocksProxyDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for socks_proxy_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_TOAST_FILTER_DIALOG:
					{
						if("layout/toast_filter_dialog_0".equals(tag))
						return new ToastFilterDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for toast_filter_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_VERIFICATION_CODE_DIALOG:
					{
						if("layout/verification_code_dialog_0".equals(tag))
						return new VerificationCodeDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for verification_code_dialog is invalid. Received: "+tag);
					}
					case  LAYOUT_WELCOME_MESSAGE_DIALOG:
					{
						// The binding is constructed only after the tag check succeeds. A view
						// that fails the check never has a binding object created for it.
						if("layout/welcome_message_dialog_0".equals(tag))
						return new WelcomeMessageDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for welcome_message_dialog is invalid. Received: "+tag);
					}
					// This is the highest code, 55. A new layout needs the same three parts as
					// this one: a constant, a table entry and a case with its own tag string.
					case  LAYOUT_WIFI_CONTROLS_DIALOG:
					{
						if("layout/wifi_controls_dialog_0".equals(tag))
						return new WifiControlsDialogBinding(mapper,view);
						throw new IllegalArgumentException
							("The tag for wifi_controls_dialog is invalid. Received: "+tag);
					}
				}
			}
		}
		// Reached only for ids missing from the table, that is code 0, because every case returns
		// or throws.
		return null;
	}
	/**
	 * Variant for a binding that spans several root views. It does the same table lookup and, for
	 * a recognised layout, requires the first view to carry a tag, but it builds nothing. Every
	 * path ends in null or the missing-tag exception, so none of these 55 layouts is bound from an
	 * array of roots through this method.
	 */
	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent mapper,View[] view,int layoutId)
	{

		// Null and empty arrays return null before any lookup, so the view[0] access below cannot
		// throw NullPointerException or ArrayIndexOutOfBoundsException.
		if(view  == null  || view.length == 0)
		{ return  null; }       int localizedLayoutId=INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// Same rule as the single-view overload: code 0 means the id is not one of these layouts,
		// and the array is then left unread.
		if(localizedLayoutId > 0 )
		{
			// Only the first root is inspected. Later elements are never read, so their contents,
			// including nulls, do not affect the result.
			Object tag=view [0].getTag();
			// A first view that has a tag passes this check and still falls through to return
			// null, whatever the tag says.
			if(tag == null)
			{  throw new RuntimeException("view must have a tag"); }
		}
		return null;
	}

	/**
	 * Returns a new list on every call, holding one new mapper instance from the data binding
	 * library's base adapters package. The capacity of 1 matches that single entry. Because each
	 * call builds a fresh ArrayList, changes a caller makes to it do not carry over to later
	 * calls.
	 */
	@Override
	public final List<DataBinderMapper> collectDependencies()
	{
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}
}
