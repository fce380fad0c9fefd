/*
 * Abstract cache entry that callers must close, exposing a metadata value and a buffered source
 * whose opening may throw IOException.
 */
package app.disk;

import okio.BufferedSource;

import java.io.Closeable;
import java.io.IOException;

public abstract class CacheSnapshot implements Closeable {
    public abstract com.bumptech.glide.d metadata();

    public abstract BufferedSource source() throws IOException;
}
