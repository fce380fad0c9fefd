/*
 * Holds an image's URL, an optional token and its delete-click callback.
 */
package app.checklist.ui2

import app.logbook.edit.DispatchLambda

data class ImageData(
    val url: String,
    val token: String?,
    val onImageDeleteClick: DispatchLambda,
)
