package app.storage2

import com.bumptech.glide.manager.p_2
import java.io.File

/**
 * One entry of a [ResourceCache]: its key, the length of each of its values, and for each value a
 * clean file (readable) and a dirty file (being written).
 */
class CacheEntryKey(@JvmField val key: String, directory: File, valueCount: Int) {
    @JvmField
    val lengths = LongArray(valueCount)

    @JvmField
    val cleanFiles = Array(valueCount) { File(directory, "$key.$it") }

    @JvmField
    val dirtyFiles = Array(valueCount) { File(directory, "$key.$it.tmp") }

    /** True once a write of every value has been published. */
    @JvmField
    var readable = false

    /** The edit in progress, or null. */
    @JvmField
    var currentEditor: p_2? = null
}
