/*
 * Event carrying one failed image upload and the issue it belongs to.
 */
package app.checklist.error

import app.vehiclelocation.VehicleLocationEvent
import com.melbevan.weldevex.lib.model.checklist.ImageInfo

data class ImageUploadError(
    val issueId: String,
    val imageInfo: ImageInfo
): VehicleLocationEvent()
