package app.preview.states

import androidx.compose.runtime.Composable
import app.listitem.ListItemStandardData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import vehicle.details.compose.VehicleDetailsListItem

/** One list row of [state]: a shimmer while it loads, the row without a divider once loaded. */
@Composable
fun ListItemStandardContent(state: UiState<ListItemStandardData, ErrorState>) =
    VehicleDetailsListItem(0, listOf(state))(state)
