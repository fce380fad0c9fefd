/*
 * Declares the enlarged images view's only UI action, a back navigation request, as a sealed
 * hierarchy so handlers can match every case.
 */
package com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model

import ui.UiAction

sealed class EnlargedImagesUiEvent : UiAction {
    data object NavigateBack : EnlargedImagesUiEvent()
}
