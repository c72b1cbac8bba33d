/*
 * What an option needs from the screen that hosts it. BaseSetting takes the detail fragment as its
 * OptionHost and asks it for the target package to decide availability.
 */
package com.pelteto.appclone.feature.base;

import android.content.Context;
import android.view.View;

/** The clone settings screen as the options see it. */
public interface OptionHost {
    /**
     * The context for building dialogs and reading resources.
     */
    Context getContext();

    /** The path of the clone's APK. */
    String getApkPath();

    /** The row that was clicked last. */
    View getAnchorView();

    /** The key of the option whose row was clicked last. */
    Object getSelectedOption();

    /** The clone's package name. */
    String getPackageName();

    /** The package name of the app the clone was made from. */
    String getTargetPackage();

    /** Whether the clone's data directory can be read. */
    boolean isDataAccessible();
}
