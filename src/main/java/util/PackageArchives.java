/*
 * Wraps getPackageArchiveInfo so that a file that cannot be read as a package raises IOException
 * instead of returning null. flags choose which extra parts of the info are filled.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import java.io.File;
import java.io.IOException;

/** Reads the package information of an APK file. */
public class PackageArchives {

    public static PackageInfo getArchiveInfo(Context context, File apk, int flags) throws IOException {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), flags);
        if (info == null) {
            throw new IOException("Cannot read " + apk);
        }
        return info;
    }
}
