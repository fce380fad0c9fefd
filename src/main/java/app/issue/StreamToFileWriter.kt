/*
 * Copies an input stream into a new image file made by CreateImageFileUseCase and returns that
 * file, or null when the file cannot be created. writeStreamToFile builds a FileProvider URI for
 * the file but keeps only the file from the resulting pair.
 */
package app.issue

import android.content.Context
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class StreamToFileWriter internal constructor(
    internal val context: Context,
    private val createImageFileUseCase: CreateImageFileUseCase
) {
    @Throws(IOException::class)
    fun writeStreamToFile(
        inputStream: InputStream
    ): File? {
        var photoFile: File? = null
        val buffer = ByteArray(size = 8 * 1024)

        try {
            photoFile = createImageFileUseCase.createImageFile()
            // getUriForFile throws IllegalArgumentException when the file's directory is not
            // configured for this provider authority. Only IOException is caught here, so that
            // error escapes the method.
            FileProvider.getUriForFile(
                createImageFileUseCase.context,
                "com.melbevan.weldevex.provider",
                photoFile
            ) to photoFile
        } catch (ex: IOException) {
            null
        }?.second?.let { file ->
            FileOutputStream(file).use { outputStream ->
                while (true) {
                    // Each pass reads at most 8 KiB, and -1 marks the end of the stream; a
                    // 20000-byte stream may be written as 8192, 8192 and 3616 bytes. The input
                    // stream is left open for the caller.
                    val byteCount = inputStream.read(buffer)
                    if (byteCount == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, byteCount)
                }
                outputStream.flush()
            }
            // use closes the output stream even when a write fails. Write errors propagate as
            // IOException rather than giving null.
            return file
        }

        return null
    }
}
