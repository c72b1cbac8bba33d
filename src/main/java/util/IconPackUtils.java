package util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public class IconPackUtils {

    /** The APK of an installed package. */
    public static File getPackageFile(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return new File(context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
    }
}
