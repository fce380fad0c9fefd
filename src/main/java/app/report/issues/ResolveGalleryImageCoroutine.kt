/*
 * Turns a picked gallery URI into a local File and keeps it briefly in the view model's image
 * field. It then passes the file's absolute path to addImageToIssueUseCase and clears the field.
 * The field is shared state between resolving and adding, so it is null again once the function
 * returns.
 */
package app.report.issues

import android.net.Uri
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import java.io.File

internal suspend fun resolveGalleryImageCoroutine(viewModel: ReportIssueViewModel, uri: Uri) {
    val useCase = viewModel.createTempFileFromGalleryPickUseCase
    val context = useCase.context
    // Photos provider content is copied to a temporary file; other URIs are resolved through the data column.
    viewModel.image =
        if (uri.authority == "com.google.android.apps.photos.contentprovider") {
            if (uri.authority != null) {
                try {
                    // use closes the stream even if writing throws; a null stream leaves the image
                    // null.
                    context.contentResolver.openInputStream(uri)?.use { stream ->
                        useCase.writeStreamToFile(stream)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        } else {
            val projection = arrayOf("_data")
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                // A null value in the data column yields no file, so nothing is added.
                val path = cursor.getString(cursor.getColumnIndex(projection[0]))
                cursor.close()
                path?.let { File(it) }
            } else {
                cursor?.close()
                null
            }
        }

    viewModel.image?.let {
        viewModel.addImageToIssueUseCase.addImage(it.absolutePath)
    }

    viewModel.image = null
}
