/*
 * Sealed navigation targets, either going back or opening enlarged images with
 * EnlargedIssueImagesArgs; being sealed lets a when over them be exhaustive.
 */
package com.melbevan.weldevex.feature.fleet.manager.issue.details.model

import com.melbevan.weldevex.lib.model.navigation.EnlargedIssueImagesArgs

sealed class NavigationEvent {
    data object NavigateBack : NavigationEvent()
    data class NavigateToEnlargedImages(val args: EnlargedIssueImagesArgs) : NavigationEvent()
}
