package locations

import android.content.Context

/**
 * Where a disk cache lives: [subdirectory] of the cache directory of [context], or the cache
 * directory itself when it is null.
 */
class CacheLocation(
    val context: Context,
    val subdirectory: String?
)
