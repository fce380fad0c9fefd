/*
 * Fetches a vehicle's health summary and builds the issues card state from it. On success, the
 * health category picks the icon and subtitle, up to five issue descriptions are listed, and any
 * remainder appears as a "more issues" line. On error, the card shows an error icon, a
 * could-not-fetch subtitle and no issues. Both branches wire the same two callbacks, one opening
 * the card and one reporting an issue.
 */
package app.vehicle.report

import comparators.IssueSortComparator

import com.melbevan.weldevex.feature.vehicle.details.model.vehicleIssues.UiIssueCategory
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleIssuesCardViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary

import app.compose2.VehicleIssuesCardUiState
import app.resources.Drawables
import app.resources.StringResources

import kotlinx.coroutines.flow.update

class VehicleIssuesLoader(
    private val viewModel: VehicleIssuesCardViewModel,
    private val vehicleId: String
) {
    @Suppress("TooGenericExceptionCaught", "NestedBlockDepth", "UNCHECKED_CAST")
    suspend fun invoke() {
        // The result is cast without checking its type parameter, so the data is only checked as a
        // VehicleHealthSummary when it is read into summary below.
        when (val result = viewModel.getVehicleIssuesUseCase.repository.fetchSettings(vehicleId) as ResultType<VehicleHealthSummary>) {
            is ResultType.Success -> {
                val summary: VehicleHealthSummary = result.data
                viewModel._uiState.update {
                    val resourceProvider = viewModel.uiMapper.resourceProvider
                    // Only the five health categories are mapped; any other category throws.
                    val categoryUiData = when (summary.healthCategory) {
                        VehicleHealthCategory.ACTION_NOW -> UiIssueCategory.ActionNow
                        VehicleHealthCategory.ACTION_SOON -> UiIssueCategory.ActionSoon
                        VehicleHealthCategory.OVERDUE -> UiIssueCategory.Overdue
                        VehicleHealthCategory.OFF_THE_ROAD -> UiIssueCategory.OffTheRoad
                        VehicleHealthCategory.GOOD_TO_GO -> UiIssueCategory.Good
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Both the icon and the subtitle resource come from the mapped category
                    // object; only the title is the same for every category.
                    val icon = categoryUiData.iconRes
                    val title = resourceProvider.getString(StringResources.health, *emptyArray<Any>())
                    val subtitle = resourceProvider.getString(categoryUiData.subtitleRes)
                    // Five issues are taken before sorting, so the sort orders only those five and
                    // never brings a later issue into view. With eight issues, for example, the
                    // last three are never shown, whatever their sort rank.
                    val descriptions = summary.issues.take(5)
                        .sortedWith(IssueSortComparator(9))
                        .map { issue -> issue.description }
                    // Issues beyond the first five are only counted
                    val hiddenCount = summary.issues.size - 5
                    // With eight issues, hiddenCount is 3 and the more-issues string is formatted
                    // with 3. Five or fewer issues give a zero or negative count and no extra
                    // line.
                    val moreText = if (hiddenCount > 0) {
                        resourceProvider.getString(StringResources.more_issues, hiddenCount)
                    } else {
                        null
                    }
                    UiState.Content(
                        VehicleIssuesCardUiState(
                            icon, title, subtitle, descriptions, moreText,
                            { viewModel.onCardClicked() },
                            { viewModel.onReportIssueClicked() })
                    )
                }
            }

            is ResultType.Error -> {
                viewModel._uiState.update {
                    val resourceProvider = viewModel.uiMapper.resourceProvider
                    // The error card uses a fixed error icon instead of a category icon, and
                    // passes an empty description list and null more text.
                    val icon = Drawables.ic_health_category_error
                    val title = resourceProvider.getString(StringResources.health, *emptyArray<Any>())
                    val subtitle = resourceProvider.getString(StringResources.could_not_fetch_data)
                    UiState.Content(
                        VehicleIssuesCardUiState(
                            icon, title, subtitle, emptyList(), null,
                            { viewModel.onCardClicked() },
                            { viewModel.onReportIssueClicked() })
                    )
                }
            }
        }
    }
}
