package app.io

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

object BufferFiles {
    /** Writes the buffer's remaining bytes to file, replacing what it held. */
    @JvmStatic
    @Throws(IOException::class)
    fun write(buffer: ByteBuffer, file: File) {
        ByteBufferUtil.toFile(buffer, file)
    }
}
