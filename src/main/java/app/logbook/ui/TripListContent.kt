/*
 * Fills a lazy list, used as its content lambda. It always adds two header rows. After those it
 * adds exactly one body, chosen by priority: placeholders while loading, then an error, then one
 * of two empty states, and otherwise the trips grouped under date headings. The trip body ends
 * with a footer row that shows either a paging spinner or a retry message. All inputs are fixed at
 * construction, so a new instance is needed for each state change.
 */
package app.logbook.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.classification.ClassificationType
import app.logbook.state.LogBookContent
import app.logbook.state.TripEntity
import app.resources.R
import app.ui.components.showCircularProgress
import app.vehicle.health2.ListStateProbe
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.sectionHeaderStyle
import errorui.ErrorStateComposables.showErrorState

class TripListContent(
    private val uiState: LogBookContent,
    private val showPlaceholder: Boolean,
    private val showLoading: Boolean,
    private val groupedItems: Map<String, List<TripEntity>>,
    private val isGermany: Boolean?,
    private val onRetry: () -> Unit,
    private val onItemClick: (ClassificationType) -> Unit,
    private val onClearClick: () -> Unit,
    private val onDetails: () -> Unit,
    private val onFilter: (LogbookTrip) -> Unit,
    private val showFooter: Boolean,
    private val listState: LazyListState,
    private val onLoadMoreAction: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            FordHeader(R.string.logbook_toolbar)
        }

        // Here a null isGermany counts as false.
        scope.item { LogbookHeader(isGermany == true, uiState.currentTab, onRetry, onItemClick) }

        when {
            // Loading wins over every other case. With isLoading true and an error set, the list
            // still shows five placeholder cards and no error.
            uiState.isLoading -> scope.items(
                count = 5,
                itemContent = { PlaceholderCard() }
            )

            uiState.errorState != ErrorState.NoError -> scope.item {
                showErrorState(uiState.errorState, onDetails, onClearClick, onDetails)
            }

            showPlaceholder -> scope.item { NoClassifiedTrips() }

            showLoading -> scope.item { NoTripsToShow() }

            else -> {
                // Groups follow the map's own iteration order, and each group emits a date heading
                // followed by its trips.
                groupedItems.forEach { (date, items) ->
                    scope.item {
                        Text(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp,
                                bottom = 8.dp
                            ),
                            text = date,
                            fontWeight = FontWeight.Bold,
                            color = FordTheme.colors.textColor,
                            style = sectionHeaderStyle
                        )
                    }
                    // The key is null, so items are keyed by position. contentType is null for
                    // every trip card, which lets all cards share one reuse pool.
                    scope.items(
                        items.size,
                        null,
                        { NullResultLambda(items[it]) },
                    ) {
                        TripCard(items[it], onFilter)
                    }
                }

                // This footer item is always added after the groups. When showFooter is false and
                // no page failed, it composes nothing.
                scope.item {
                    when {
                        showFooter -> Row(
                            modifier = Modifier.fillMaxWidth().padding(8.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            showCircularProgress(size = 24.dp)
                        }
                        uiState.hasNextPageFailed -> {
                            // The derived state is remembered without keys, so this footer item
                            // keeps the same probe object for as long as it stays composed.
                            val probeState = remember { derivedStateOf(ListStateProbe(listState, 1)) }

                            // Jumps to the last item when the probe reports a positive value
                            LaunchedEffect(probeState) {
                                // Because the effect is keyed on the state object and not its
                                // value, it reads the probe only once, when this branch first
                                // composes.
                                if ((probeState.value as Number).toInt() > 0) {
                                    // The list always holds at least the two headers and this
                                    // footer, so with no trips the target index is 3 - 1 = 2,
                                    // never negative.
                                    listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1)
                                }
                            }

                            // Retry here triggers only the next-page load, not the onRetry that
                            // the header receives.
                            ErrorMessage(onRetry = { onLoadMoreAction() })
                        }
                    }
                }
            }
        }
    }
}
