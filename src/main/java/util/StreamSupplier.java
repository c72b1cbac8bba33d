/*
 * BitmapLoader calls open twice and closes each stream, so an implementation must not hand back
 * one shared stream.
 */
package util;

import java.io.IOException;
import java.io.InputStream;

/** Opens a fresh stream over the same data on every call. */
public interface StreamSupplier {
    InputStream open() throws IOException;
}
