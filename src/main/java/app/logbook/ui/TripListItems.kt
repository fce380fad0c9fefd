package app.logbook.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.classification.ClassificationType
import app.logbook.state.LogBookContent
import app.logbook.state.TripEntity
import app.ui.components.showCircularProgress
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.sectionHeaderStyle
import errorui.ErrorStateComposables.showErrorState

/**
 * Items of the log book list: the header first, then five placeholder cards while loading, the
 * error screen, an empty state, or the trips under a header per date followed by a footer that
 * shows a spinner while the next page loads or a retry message when it failed.
 */
fun LazyListScope.tripListItems(
    content: LogBookContent,
    showNoClassifiedTrips: Boolean,
    showNoUnclassifiedTrips: Boolean,
    trips: Map<String, List<TripEntity>>,
    showBottomSheet: Boolean?,
    onExportClicked: () -> Unit,
    onTabClick: (ClassificationType) -> Unit,
    logout: () -> Unit,
    retry: () -> Unit,
    onTripClicked: (LogbookTrip) -> Unit,
    isLoadingMore: Boolean,
    listState: LazyListState,
    onLoadNextItems: () -> Unit,
) {
    item {
        LogbookHeader(showBottomSheet == true, content.currentTab, onExportClicked, onTabClick)
    }
    when {
        content.isLoading -> items(5) { PlaceholderCard() }
        content.errorState != ErrorState.NoError -> item { showErrorState(content.errorState, retry, logout, retry) }
        showNoClassifiedTrips -> item { NoClassifiedTrips() }
        showNoUnclassifiedTrips -> item { NoTripsToShow() }
        else -> {
            trips.forEach { (date, dateTrips) ->
                item {
                    Text(
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                        text = date,
                        fontWeight = FontWeight.Bold,
                        color = FordTheme.colors.textColor,
                        style = sectionHeaderStyle
                    )
                }
                items(dateTrips.size) { index -> TripCard(dateTrips[index], onTripClicked) }
            }
            item {
                when {
                    isLoadingMore -> Row(
                        modifier = Modifier.fillMaxWidth().padding(8.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        showCircularProgress(size = 24.dp)
                    }
                    content.hasNextPageFailed -> ErrorMessage(onLoadNextItems)
                }
            }
        }
    }
}
