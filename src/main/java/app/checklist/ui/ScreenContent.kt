/*
 * Picks one composable body by the integer kind fixed at construction, then casts the untyped
 * primary and secondary values, and the per-call argument p1, to the types that branch expects. A
 * mismatched kind and argument pair is not caught when the object is built; it fails with
 * ClassCastException only when invoke composes that branch. Kinds 1, 3, 4, 5 and 11 read p1 as
 * scaffold padding and run a screen lambda inside a Surface painted with the theme background. The
 * other kinds build list rows, an icon button or the activity's navigation bars.
 */
package app.checklist.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.badge.NavRoute
import app.checklist.ui2.ReportIssueScreenLambda
import app.compose3.AddressEventHandler
import app.contact.ActionDispatchLambda as AddLocationOnClick
import app.issues.compose.ViewModelFunctionReference as ActionDispatchLambda
import app.listitem.SettingItem as ListItem
import app.listitem.ListItemStandardData
import app.main.BottomNavigationBar
import app.main.setupTopbar
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.ContentLambda
import app.ui.components.PlaceholderLambda
import app.vehicle.health2.CategoryBodyLambda
import charging.ui.statusColor
import mitenex.ui.ConditionalIconButton
import logbook.addressfinder.AddressFinderUiState
import evtalia.ui.MessageDetailsMapContent
import evtalia.ui.RefreshableContentLambda
import evtalia.ui.ScaffoldContent
import vehicle.details.compose.ItemShimmer
import com.weldevex.feature.browse.vehicles.manager.model.ManagerBrowseVehicleUiState
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateQuestion
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.main.view.MainActivity

/**
 * Composable content blocks; [kind] selects which block is shown and how [primary] and [secondary] are read.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
) {

    /**
     * Fixes kind to 2 and stores the content function in primary and the optional click handler in
     * secondary, which is the layout the kind 2 branch casts back.
     */
    constructor(
        onClick: (() -> Unit)?,
        content: Function2<Composer, Int, Unit>,
    ) : this(kind = 2, primary = content, secondary = onClick)

    /**
     * Only kinds 1, 3, 4, 5, 10 and 11 read p1, as PaddingValues, and kind 7 reads it as a
     * UiState. Every other kind ignores it.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        // Any kind outside 0 to 11, negative values included, falls through to the address list
        // branch at the end.
        when (kind) {

            0 -> {
                // Kind 0 shows a fixed row. Primary must be the (category, question id) callback
                // and secondary the question, which QuestionIdCallback receives in mode 0.
                ListItem(ListItemStandardData(
                    headlineText = stringResource(StringResources.report_other_issue),
                    leadingIcon = Drawables.ic_warning,
                    showDivider = false,
                    actionIcon = Drawables.ic_caret_right_primary,
                    onClick = QuestionIdCallback(
                        primary as (String, Int?) -> Unit,
                        secondary as ChecklistStateQuestion,
                        0,
                    ),
                ))
            }

            1 -> {
                // Kind 1 takes the ReportIssueViewModel in primary and its observed state in
                // secondary. The lambda that ReportIssueScreenLambda returns is invoked at once,
                // so it composes inside the Surface.
                val paddingValues = p1 as PaddingValues
                Surface(
                    color = FordTheme.colors.background,
                    content = {
                        ReportIssueScreenLambda(
                            paddingValues,
                            primary as ReportIssueViewModel,
                            secondary as State<UiState<*, ErrorState>>,
                        )()
                    }
                )
            }

            // A null click handler falls back to a no-op PlaceholderLambda, so the button still
            // composes.
            2 -> {
                // The stored content is a raw (Composer, Int) function, so it is wrapped in
                // ContentLambda and called directly with the current composer and 0.
                IconButton(
                    onClick = (secondary as (() -> Unit)?) ?: PlaceholderLambda.noOpAction2 as () -> Unit,
                    content = {
                        ContentLambda(primary as Function2<Composer, Int, Unit>, 1).invoke(currentComposer, 0)
                    }
                )
            }

            // Kind 3 reverses the usual order: the state is in secondary and the EvtaLiaViewModel
            // in primary, so callers must pass them this way round.
            3 -> {
                val paddingValues = p1 as PaddingValues
                Surface(
                    color = FordTheme.colors.background,
                    content = {
                        RefreshableContentLambda(
                            paddingValues,
                            secondary as State<UiState<*, ErrorState>>,
                            primary as EvtaLiaViewModel,
                        )()
                    }
                )
            }

            // Kind 4 also puts the state in primary and the MessageDetailsMapViewModel in
            // secondary.
            4 -> {
                val paddingValues = p1 as PaddingValues
                Surface(
                    color = FordTheme.colors.background,
                    content = {
                        MessageDetailsMapContent(
                            paddingValues,
                            primary as State<UiState<*, ErrorState>>,
                            secondary as MessageDetailsMapViewModel,
                        )()
                    }
                )
            }

            // Kind 5 casts secondary only to State<*>, so the type of its value is not checked at
            // this point.
            5 -> {
                val paddingValues = p1 as PaddingValues
                Surface(
                    color = FordTheme.colors.background,
                    content = {
                        ScaffoldContent(
                            paddingValues,
                            primary as MessageDetailsViewModel,
                            secondary as State<*>,
                        )()
                    }
                )
            }

            6 -> {
                // Kind 6: takeIf drops the caret icon to null when the item has no click handler,
                // so only clickable rows show it. A null secondary gives a null background.
                val item = primary as CylaTiaDetailsItem
                ListItem(ListItemStandardData(
                    headlineText = item.uiType.headlineText,
                    supportingText = stringResource(item.uiType.supportingTextRes),
                    leadingIcon = item.uiType.iconRes,
                    leadingIconTint = statusColor(item.uiType),
                    showDivider = false,
                    actionIcon = Drawables.ic_caret_right_primary.takeIf { item.onClick != null },
                    onClick = item.onClick,
                    background = secondary as Color?,
                ))
            }

            7 -> {
                // Kind 7 shows a Content state as a row tagged with secondary and a Loading state
                // as a 72 dp shimmer tagged with primary. Any other state composes nothing.
                val state = p1 as UiState<*, ErrorState>
                when (state) {
                    is UiState.Content -> {
                        ListItem(
                            args = state.data as ListItemStandardData,
                            testTag = secondary as String,
                        )
                    }
                    is UiState.Loading -> {
                        ItemShimmer(
                            height = 72.dp,
                            itemShimmerTestTag = primary as String,
                        )
                    }
                    else -> {}
                }
            }

            8 -> {
                val state = secondary as State<UiState<*, ErrorState>>
                // Visibility is read from state.value on each composition, so the button follows
                // the onboarding flag. A data value that is not a ManagerBrowseVehicleUiState
                // throws here.
                ConditionalIconButton(
                    onClick = ActionDispatchLambda(primary as ManagerBrowseVehiclesViewModel, 11),
                    visible = (state.value.data as ManagerBrowseVehicleUiState).isOnboarding,
                )
            }

            // Kind 9 needs the MainActivity in primary and the current NavRoute in secondary.
            9 -> {
                MainActivity.BottomNavigationBar(
                    primary as MainActivity,
                    secondary as NavRoute,
                )
            }

            10 -> {
                // Kind 10 is the only branch outside a Surface that also consumes p1 as padding.
                MainActivity.setupTopbar(
                    primary as MainActivity,
                    secondary as NavHostController,
                    p1 as PaddingValues,
                )
            }

            11 -> {
                val paddingValues = p1 as PaddingValues
                // Kind 11 takes the category state in primary and its view model in secondary, and
                // is wrapped the same way as kinds 1, 3, 4 and 5.
                Surface(
                    color = FordTheme.colors.background,
                    content = {
                        CategoryBodyLambda(
                            paddingValues,
                            primary as State<AlveRioCategoryUiState>,
                            secondary as AlveRioCategoryViewModel,
                        )()
                    }
                )
            }

            else -> {
                val p = primary as AddressFinderUiState
                // Default branch: builds one row per matched location, using the first
                // displayAddress line as the headline and the second as supporting text, or an
                // empty string when a line is missing. The divider is left off only on the last
                // row. For example, with three matches rows 0 and 1 get dividers and row 2 does
                // not. An empty list composes nothing.
                p.matchedLocations.forEachIndexed { i, location ->
                    ListItem(ListItemStandardData(
                        location.displayAddress.elementAtOrNull(0).orEmpty(),
                        true,
                        location.displayAddress.elementAtOrNull(1).orEmpty(),
                        showDivider = i != p.matchedLocations.size - 1,
                        onClick = AddLocationOnClick(
                            2,
                            secondary as AddressEventHandler,
                            location,
                        ) as () -> Unit,
                    ))
                }
            }
        }
    }

}
