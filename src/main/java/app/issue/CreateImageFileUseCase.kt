/*
 * Creates an empty, uniquely named JPEG file in the app's external Pictures directory, using a
 * prefix that is Issue_ followed by a timestamp.
 */
package app.issue

import android.content.Context
import android.os.Environment
import app.config4.BuildConfigProvider
import app.notify.NotificationHelper as FileCreator
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateImageFileUseCase internal constructor(
    val context: Context,
    private val fileCreator: FileCreator,
    buildConfigProvider: BuildConfigProvider
) {
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        // This can be null when external storage is unavailable. In that case File.createTempFile
        // falls back to the system temporary directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "Issue_${timeStamp}_",
            ".jpeg",
            storageDir
        )
    }
}
