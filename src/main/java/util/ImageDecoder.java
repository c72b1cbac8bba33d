/*
 * Turns a decoded bitmap upright using the EXIF orientation tag read from its source file.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class ImageDecoder {

    /** The loaded image turned upright by the EXIF orientation of its file. */
    public static Bitmap decode(Bitmap bitmap, String path) throws IOException {
        // A null bitmap, which BitmapFactory returns for data it cannot decode, becomes an
        // IOException naming the path.
        if (bitmap == null) {
            throw new IOException("Not an image: " + path);
        }
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Only the three plain rotations are turned. Every other orientation value, or a missing
        // tag, gives 0, and the bitmap comes back as it is.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 and 270 degrees, the rotation matrix swaps width and height: 400x300 becomes
        // 300x400. The filter flag smooths the result.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The input is recycled, so the caller may use only the returned bitmap.
        bitmap.recycle();
        return rotated;
    }
}
