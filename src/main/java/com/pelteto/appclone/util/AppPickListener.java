/*
 * The chooser's click listener, built by IconPackUtils.createAppChooser, calls onAppPicked with a
 * package name. Which of the editor's two paths it takes is fixed when the listener is built.
 */
package com.pelteto.appclone.util;

/** Takes the app picked in the app chooser: its launcher icon (useAppIcon) or a choice among its icons. */
public final class AppPickListener {

    final AppIconEditor editor;
    final boolean useAppIcon;

    AppPickListener(AppIconEditor editor, boolean useAppIcon) {
        this.editor = editor;
        this.useAppIcon = useAppIcon;
    }

    public void onAppPicked(String packageName) {
        if (useAppIcon) {
            editor.applyAppIcon(packageName);
        } else {
            editor.showIconChooser(packageName);
        }
    }
}
