package app.health.ui

import androidx.annotation.DrawableRes
import app.listitem.ListMessageUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory

/**
 * One section of the vehicle issues screen. A null icon shows no icon, and a null category marks a
 * section that belongs to no health category.
 */
data class VehicleIssuesSectionUiState(
    @DrawableRes val icon: Int?,
    val title: String,
    val category: VehicleHealthCategory?,
    val items: List<ListMessageUiState>
)
