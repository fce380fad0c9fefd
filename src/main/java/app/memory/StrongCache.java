package app.memory;

import android.graphics.Bitmap;

import java.util.Map;

import coil.memory.MemoryCache;

/** The memory cache that holds its bitmaps by strong references. */
public interface StrongCache {
    /** The cached value for the key, or null. */
    MemoryCache.Value createDecoder(MemoryCache.Key key);

    /** Stores the bitmap under the key with its extras. */
    void putBitmap(MemoryCache.Key key, Bitmap bitmap, Map<String, String> extras);

    /** Frees memory at the given trim level (ComponentCallbacks2). */
    void onProgressChanged(int level);
}
