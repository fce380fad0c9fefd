/*
 * Holds the display state for the details of one vehicle issue: the issue itself, prepared text
 * lists, optional paired label info, images, and boolean flags that decide which parts are shown.
 * The companion's initial() supplies a placeholder value for use before real issue data is
 * available.
 */
package com.melbevan.weldevex.feature.fleet.manager.issue.details.model

import com.melbevan.weldevex.feature.fleet.health.status.model.ImageDetails
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import ui.UiState

/**
 * The flags are stored apart from the data they describe, so shouldShowImages can be false while
 * images is non-empty; nothing in this class ties them together.
 */
data class FleetManagerIssueDetailsUiState(
    val issue: VehicleIssue,
    val serviceRuleNonDefaultDescription: List<String>,
    val nonDefaultThresholdText: List<String>,
    val issueCategoryInfo: Pair<String, Int>?,
    val suggestedActionText: String?,
    val issueGeneratedInfo: Pair<String, Int>?,
    val images: List<ImageDetails>,
    val shouldShowRecommendedActions: Boolean,
    val shouldShowImages: Boolean,
    val isRecall: Boolean,
    val isServiceRule: Boolean,
) : UiState {
    companion object {
        /**
         * Builds a placeholder with empty strings and lists, a GOOD_TO_GO, USER_GENERATED issue,
         * and every flag false. suggestedActionText is an empty string rather than null, so a null
         * check alone will not treat it as absent.
         */
        fun initial() = FleetManagerIssueDetailsUiState(
            issue = VehicleIssue(
                "",
                VehicleHealthCategory.GOOD_TO_GO,
                IssueSource.USER_GENERATED,
                "",
                "",
                "",
                emptyList(),
                ServiceRuleReference("", "", false),
                "",
                "",
            ),
            serviceRuleNonDefaultDescription = emptyList(),
            nonDefaultThresholdText = emptyList(),
            issueCategoryInfo = null,
            suggestedActionText = "",
            issueGeneratedInfo = null,
            images = emptyList(),
            shouldShowRecommendedActions = false,
            shouldShowImages = false,
            isRecall = false,
            isServiceRule = false,
        )
    }
}
