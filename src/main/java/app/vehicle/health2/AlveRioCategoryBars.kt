package app.vehicle.health2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.ui.components.AssistChipWithBorder
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue

/** The category screen's top bar: the category title and a back button. */
@Composable
internal fun AlveRioTopBar(@StringRes titleRes: Int, model: AlveRioCategoryViewModel) {
    CategoryScreenLambda(titleRes, model)()
}

/** One issue of a vehicle card's issue row, as a bordered chip with the issue's name. */
@Composable
internal fun VehicleIssuesRow(issue: VehicleIssue, summary: VehicleHealthSummary) {
    AssistChipWithBorder(chipText = issue.displayName)
}
