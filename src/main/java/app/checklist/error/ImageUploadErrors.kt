/*
 * Event grouping an issue's failed image uploads with a flag for high or unknown severity.
 */
package app.checklist.error

import app.vehiclelocation.VehicleLocationEvent
import com.melbevan.weldevex.lib.model.checklist.ImageInfo

data class ImageUploadErrors(
    val issueId: String,
    val imageInfo: List<ImageInfo>,
    val hasHighOrUnknownSeverity: Boolean
): VehicleLocationEvent()
