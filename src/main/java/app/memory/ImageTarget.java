package app.memory;

import android.graphics.Bitmap;

import java.util.Map;

import coil.memory.MemoryCache;

/** The memory cache that holds its bitmaps by weak references. */
public interface ImageTarget {
    /** The cached value for the key, or null. */
    MemoryCache.Value lookup(MemoryCache.Key key);

    /** Stores the bitmap under the key with its extras and its size in bytes. */
    @SuppressWarnings("rawtypes")
    void putBitmap(MemoryCache.Key key, Bitmap bitmap, Map extras, int size);

    /** Frees memory at the given trim level (ComponentCallbacks2). */
    void onProgressChanged(int level);
}
