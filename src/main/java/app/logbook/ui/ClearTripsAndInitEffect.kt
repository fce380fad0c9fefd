/*
 * Each time a new view-model instance enters composition, this empties the trip holder's list and
 * then calls initState, in that order.
 */
package app.logbook.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel

@Composable
fun ClearTripsAndInitEffect(viewModel: LogbookViewModel) {
    LaunchedEffect(viewModel) {
        viewModel.tripsDataHolder.trips = emptyList()
        viewModel.initState()
    }
}
