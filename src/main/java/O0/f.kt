package O0

import java.io.File

/** Writes raw bytes to a file. */
interface f {

    /** Writes [data] to [file], appending when [append] is true; false when the write failed. */
    fun c(file: File, append: Boolean, data: ByteArray): Boolean
}
