/*
 * Decodes an image in two passes over fresh streams from a StreamSupplier: the first reads only
 * the size, the second decodes at the chosen sample size.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    /** Decodes the image scaled down by a power of two, no smaller than the bounds; null when it is no image. */
    public static Bitmap load(StreamSupplier supplier, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = supplier.open()) {
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are kept.
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles while the halved size still meets both bounds. For 4000x3000 with bounds
        // 1000x1000, 2000x1500 passes and 1000x750 fails, so inSampleSize ends at 2.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = supplier.open()) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
