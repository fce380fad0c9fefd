/*
 * Holds the image list shown in the enlarged images view together with the selected page index,
 * both replaced as one immutable value on each change.
 */
package com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model

import com.melbevan.weldevex.feature.fleet.health.status.model.ImageDetails
import ui.UiState2

data class EnlargedImagesUiState(
    val images: List<ImageDetails>,
    val selectedPage: Int,
) : UiState2 {
    companion object {
        /**
         * Starts with no images and page 0, so the index points at no image until a list is
         * supplied.
         */
        fun initial() = EnlargedImagesUiState(
            images = listOf(),
            selectedPage = 0,
        )
    }
}
