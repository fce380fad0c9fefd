package app.storage2

import java.io.File

/** A readable entry of a [ResourceCache], as get returns it. */
class CacheEntry(@JvmField val entry: CacheEntryKey) {
    /** The clean file of value [index]. */
    fun file(index: Int): File = entry.cleanFiles[index]
}
