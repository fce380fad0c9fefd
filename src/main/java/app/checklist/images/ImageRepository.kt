package app.checklist.images

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.checklist.Issue

/**
 * Issue images of the checklist: kept on the device until uploaded, then sent to the server one
 * result per image.
 */
interface ImageRepository {
    suspend fun deleteLocalImages()

    suspend fun uploadImages(vehicleId: String, images: ArrayList<ImageInfo>): List<ResultType<*>>

    suspend fun collectPendingImages(issues: List<Issue>): List<ResultType<*>>

    suspend fun getPendingImages(): List<ResultType<*>>

    suspend fun hasPendingImages(): Boolean

    suspend fun uploadImage(imagePath: String, issueId: String): ResultType<*>

    suspend fun uploadImageList(issueId: String, images: List<ImageInfo>): List<ResultType<*>>

    suspend fun saveLocalImages(issues: List<Issue>): List<ResultType<*>>
}
