package app.health.ui

import androidx.annotation.DrawableRes

/**
 * What the vehicle issues screen shows: a header title and icon, then the issue sections in
 * display order.
 */
data class VehicleIssuesScreenUiState(
    val sections: List<VehicleIssuesSectionUiState>,
    val title: String,
    @DrawableRes val icon: Int
) {
    /** The view model's empty state: the sections as list, the icon as image, the title as message. */
    constructor(list: List<VehicleIssuesSectionUiState>, @DrawableRes image: Int, message: String) :
        this(list, message, image)
}
