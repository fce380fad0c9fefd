/*
 * Shrinks checklist issue photos into JPEGs aimed at about 200 KiB, sends them as multipart
 * uploads, and tracks photos not yet sent in a local image table. saveLocalImages records each
 * local photo before uploading it. uploadImage removes the row and matching temp files only after
 * a successful call, so the rows left behind are what hasPendingImages and getPendingImages report
 * and retry. Remote calls go through safeApiCallUnit and are keyed by the first value from
 * vehicleDetailsDataSource. Each method that takes a list runs its calls one after another and
 * returns one result per image.
 */
package app.checklist.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.os.Environment
import media.BitmapTransformer.Companion as BitmapHelper
import app.issues.IssueImageSource
import app.model.entities.IssueImageEntity
import app.multipart.MultipartRequestProvider
import app.notify.TimeProvider
import app.telemetry.bridge.Logger2 as VehicleDetailsDataSource
import app.checklist.error.ImageUploadError
import checklist.service.ChecklistRepository2 as ChecklistRepository
import checklist.service.uploadChecklistCall as UploadChecklistLambda
import checklist.service.uploadChecklistPartCall as UploadChecklistPartLambda
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.checklist.Issue
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min
import network.result.safeApiCallUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import timber.log.Timber

internal class ImageUploadRepository internal constructor(
    private val context: Context,
    private val networkDataSource: ChecklistRepository,
    private val issueImagesDao: IssueImageSource,
    private val vehicleDetailsDataSource: VehicleDetailsDataSource,
    private val bitmapHelper: BitmapHelper,
    private val multipartRequestProvider: MultipartRequestProvider,
    private val timeProvider: TimeProvider
) : ImageRepository {

    /**
     * The app component hands an instance of the bitmap helper's class; its scale and rotate
     * functions are the class's own, so the instance itself is not kept.
     */
    internal constructor(
        context: Context,
        networkDataSource: ChecklistRepository,
        issueImagesDao: IssueImageSource,
        vehicleDetailsDataSource: VehicleDetailsDataSource,
        bitmapTransformer: media.BitmapTransformer,
        multipartRequestProvider: MultipartRequestProvider,
        timeProvider: TimeProvider
    ) : this(context, networkDataSource, issueImagesDao, vehicleDetailsDataSource, BitmapHelper, multipartRequestProvider, timeProvider)

    override suspend fun deleteLocalImages() {
        val path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        path?.listFiles()?.forEach { file ->
            if (!file.delete()) Timber.e("Failed to delete")

            // The row is removed by file path even when the file delete fails, so a failed delete
            // leaves a stray file but no pending row.
            issueImagesDao.delete(file.path)
        }
    }

    /**
     * Calls run in order, so the result list lines up with the order of images.
     */
    override suspend fun uploadImages(
        vehicleId: String,
        images: ArrayList<ImageInfo>
    ) = images.map {
        requestUploadUrl(
            vehicleId = vehicleId,
            imageId = it.imageId.toString()
        )
    }

    /**
     * Only images that are both non-local and flagged deleted get a call. The issue id is passed
     * as the vehicleId argument, so it ends up as aspectId while the image id goes in as issueId.
     */
    override suspend fun collectPendingImages(issues: List<Issue>) = issues.flatMap {
        it.images
            .filter { image -> !image.isLocalImage && image.isDeleted }
            .map { image ->
                requestUploadUrl(
                    vehicleId = it.issueId.toString(),
                    imageId = image.imageId.toString()
                )
            }
    }

    private suspend fun requestUploadUrl(
        vehicleId: String,
        imageId: String
    ): ResultType<Unit> {
        // Fetched on every call; a null value is passed on through orEmpty instead of stopping the
        // call.
        val vin = vehicleDetailsDataSource.fetchFirstValue()
        return safeApiCallUnit(
            UploadChecklistLambda(
                repository = networkDataSource,
                key = vin.orEmpty(),
                aspectId = vehicleId,
                issueId = imageId
            ) as suspend () -> Response<*>
        )
    }

    /**
     * Every stored row is retried by its url and issue id. uploadImage deletes the rows that
     * succeed, so a later call only sees earlier failures.
     */
    override suspend fun getPendingImages() = issueImagesDao.queryIssueImages()
        .map {
            uploadImage(it.url, it.issueId.toString())
        }

    /**
     * True while any row remains, meaning some saved photo has not yet been uploaded successfully.
     */
    override suspend fun hasPendingImages() = issueImagesDao.queryIssueImages().isNotEmpty()

    override suspend fun uploadImage(imagePath: String, issueId: String): ResultType<Unit> {
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which JPEG cannot keep
        // anyway. The copy is mutable.
        var bitmap = BitmapFactory.decodeFile(imagePath, BitmapFactory.Options())
            .copy(Bitmap.Config.RGB_565, true)
        // Byte limit, 200 × 1024.
        val MAX_VALUE = 204800
        val outputStream = ByteArrayOutputStream()

        // Passes with retryCount from 1 to 10 run only while the last JPEG is over MAX_VALUE, so
        // there are at most 11 compressions. If the last one is still too large, it is uploaded
        // anyway.
        var retryCount = 0

        // loop, compress and rotate if needed (at most 10 extra passes)
        while (retryCount == 0 || (outputStream.toByteArray().size > MAX_VALUE && retryCount <= 10)) {
            // With a 4000-pixel photo, the requested sizes are 2000, then 1600, 1280, 1024, 819,
            // 655, 524, 419, 335, 268 and 214, each truncated by toInt. This assumes each pass's
            // result has the requested longest side.
            val largestSide = max(bitmap.width, bitmap.height)
            // Cleared on every pass, so the loop's size check measures only this pass's JPEG.
            outputStream.reset()

            // first loop, scale and rotate bitmap
            if (retryCount == 0) {
                // Requests at most 2000; a smaller photo requests its own largest side.
                bitmap = bitmapHelper.scaleBitmap(
                    bitmap,
                    min(
                        2000,
                        largestSide
                    )
                )
                // Orientation is read from the file's EXIF because BitmapFactory does not apply
                // it, so the pixels are turned here before upload.
                val orientation = ExifInterface(imagePath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = bitmapHelper.rotateBitmap(bitmap, 180)
                    ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = bitmapHelper.rotateBitmap(bitmap, 90)
                    ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = bitmapHelper.rotateBitmap(bitmap, 270)
                }
            } else {
                // second loop or higher, scale bitmap by .8 per loop
                bitmap = bitmapHelper.scaleBitmap(bitmap, (largestSide * .8).toInt())
            }
            // Quality stays at 50; only the dimensions shrink between passes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
            retryCount++
        }
        // Only the final bitmap is recycled, after its bytes are already in the stream.
        bitmap.recycle()
        outputStream.flush()
        val imageBytes = outputStream.toByteArray()

        val vin = vehicleDetailsDataSource.fetchFirstValue()
        val requestBody = imageBytes.toRequestBody(
            "image/jpeg".toMediaTypeOrNull(),
            0,
            imageBytes.size
        )
        // The JPEG is sent in form field "data" as image.jpeg.
        val formData = MultipartBody.Part.createFormData(
            "data",
            "image.jpeg",
            requestBody
        )
        val resultType = safeApiCallUnit(
            UploadChecklistPartLambda(
                repository = networkDataSource,
                key = vin.orEmpty(),
                aspectId = issueId,
                part = formData
            ) as suspend () -> Response<*>
        )
        // On success, this path's temp files matched by TempImageFilter and its table row are
        // removed. On error both stay, so the image remains pending.
        when(resultType)
        {
            is ResultType.Success -> {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.also {
                    it.listFiles(TempImageFilter(imagePath))?.forEach { file ->
                        if (!file.delete())Timber.e("Failed to delete")
                    }
                }
                issueImagesDao.delete(imagePath)
            }
            is ResultType.Error -> {}
        }
        return resultType
    }

    override suspend fun uploadImageList(
        issueId: String,
        images: List<ImageInfo>
    ) = images.map {
        // Any non-success is replaced by an error carrying the issue id and the ImageInfo, so the
        // caller can tell which image failed.
        uploadImage(it.url, issueId).let { result ->
            result as? ResultType.Success<*> ?: ResultType.Error(ImageUploadError(issueId, it))
        }
    }

    /**
     * Rows are inserted before uploading, so a photo whose upload fails stays in the table for
     * getPendingImages, while each success removes its own row.
     */
    override suspend fun saveLocalImages(issues: List<Issue>) = issues.flatMap {
        it.images.filter { image -> image.isLocalImage }
            .map { image ->
                IssueImageEntity(image.url, it.issueId, System.currentTimeMillis())
            }
            .let { data ->
                issueImagesDao.insert(data)

                // Yields one result per local image, flattened across all issues in order.
                data.map { image ->
                    uploadImage(image.url, it.issueId.toString())
                }
            }
    }
}
