package app.storage2

import java.io.File

/** A cached resource read back from the disk cache: its metadata file and its data file. */
class CachedResource(@JvmField val entry: CacheEntry) {
    @JvmField
    val metadata: File = entry.file(0)

    @JvmField
    val data: File = entry.file(1)
}
