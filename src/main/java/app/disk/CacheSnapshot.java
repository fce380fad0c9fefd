package app.disk;

import buffer.BufferedSource;

import java.io.Closeable;

/**
 * The owner must close it; metadata may be null, as DiskCacheSnapshot shows.
 */
public abstract class CacheSnapshot implements Closeable {
    public abstract com.bumptech.glide.d metadata();

    public abstract BufferedSource source();
}
