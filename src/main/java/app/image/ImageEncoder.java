/*
 * Writes data to a file under the given options and returns a boolean result.
 */
package app.image;

import java.io.File;

@SuppressWarnings("unused")
public interface ImageEncoder {
  boolean encode(Object data, File file, Options options);
}
