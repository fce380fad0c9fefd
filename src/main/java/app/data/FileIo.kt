package app.data

import java.io.File

/** Appends serialized items to batch files. */
interface FileIo {

    /** Appends [data] to [file]; [isFirstLine] tells whether it is the file's first item. */
    fun append(file: File, isFirstLine: Boolean, data: ByteArray)
}
