/*
 * Holds fixed composable content for the health screen: a top bar and a vehicle-issues list whose
 * sections and items are written out as literals instead of coming from loaded state. The list
 * lambda builds a VehicleIssuesScreenUiState and passes it to ScreenContent, the same renderer
 * HealthScreenScaffoldContent calls with observed data, so this list takes the same layout as live
 * data of that shape. Every click handler in both lambdas is noOpUnitAction, so taps change
 * nothing. Both lambdas read composition-scoped values (a string resource, theme colors), so they
 * can only be invoked from inside composition.
 */
package app.health.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.listitem.ListMessageUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal object HealthScreenContent {

    /**
     * stringResource is resolved on each run of the lambda, which is why it is read here and not
     * cached in a field. The call receives the health title, the back-arrow drawable and the
     * shared no-op action, so whatever that call does with its third argument has no effect.
     */
    @JvmField val topBarContent: @Composable () -> Unit = {
        com.bumptech.glide.d.b(stringResource(R.string.health), R.drawable.arrow_back, noOpUnitAction)
    }

    /**
     * Sections run from most to least severe: Overdue, Action now, Action soon, then Maintenance.
     * Indicator colors follow that order, with error for the first two and warning for Action
     * soon. Maintenance has a null icon and a null category, and its second item leaves
     * color at its default. The "4 issues" title counts only the items in the first three
     * sections, 1 + 2 + 1 = 4. FordTheme.colors is read here, so this lambda must run inside
     * composition under the theme.
     */
    @JvmField val listContent: @Composable () -> Unit = {
        ScreenContent(
            model = VehicleIssuesScreenUiState(
                sections = listOf(
                    VehicleIssuesSectionUiState(
                        icon = R.drawable.ic_overdue_no_bg,
                        title = "Overdue",
                        category = VehicleHealthCategory.OVERDUE,
                        items = listOf(
                            ListMessageUiState(
                                title = "Recall #2394",
                                description = "Something happened omg",
                                lastUpdated = "Yesterday at 10:39",
                                onClick = noOpUnitAction,
                                color = FordTheme.colors.error
                            )
                        )
                    ),
                    VehicleIssuesSectionUiState(
                        icon = R.drawable.ic_action_now_no_bg,
                        title = "Action now",
                        category = VehicleHealthCategory.ACTION_NOW,
                        items = listOf(
                            ListMessageUiState(
                                title = "Broken mirror",
                                description = "Something happened omg",
                                onClick = noOpUnitAction,
                                color = FordTheme.colors.error,
                                isHighlighted = true
                            ),
                            ListMessageUiState(
                                title = "Broken door",
                                description = "Something is amazingly broken",
                                lastUpdated = "Yesterday at 13:39",
                                onClick = noOpUnitAction,
                                color = FordTheme.colors.error
                            )
                        )
                    ),
                    VehicleIssuesSectionUiState(
                        icon = R.drawable.ic_action_soon_no_bg,
                        title = "Action soon",
                        category = VehicleHealthCategory.ACTION_SOON,
                        items = listOf(
                            ListMessageUiState(
                                title = "Recall #2394",
                                description = "Something happened omg",
                                lastUpdated = "Yesterday at 13:39",
                                onClick = noOpUnitAction,
                                color = FordTheme.colors.warning
                            )
                        )
                    ),
                    VehicleIssuesSectionUiState(
                        icon = null,
                        title = "Maintenance",
                        category = null,
                        items = listOf(
                            ListMessageUiState(
                                title = "Jalrerel",
                                description = "Something happened omg",
                                lastUpdated = "Yesterday at 13:39",
                                onClick = noOpUnitAction,
                                color = FordTheme.colors.surface
                            ),
                            ListMessageUiState(
                                title = "Tyre Pressure",
                                description = "All good",
                                lastUpdated = "Yesterday at 13:39",
                                onClick = noOpUnitAction
                            )
                        )
                    )
                ),
                title = "4 issues",
                icon = R.drawable.ic_action_now_no_bg
            )
        )
    }
}
