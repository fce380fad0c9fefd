/*
 * Composable body of the health category screen: it renders VehicleHealthList with the scaffold
 * padding and the current UI state. Card clicks and changes in the visible items become view model
 * events through CategoryClickHandler and VisibleVinsChangeHandler.
 */
package app.vehicle.health2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel

class CategoryBodyLambda(
    private val padding: PaddingValues,
    private val uiState: State<AlveRioCategoryUiState>,
    private val viewModel: AlveRioCategoryViewModel
) {

    @Composable
    operator fun invoke() {
        // Reading uiState.value here makes this recompose when the state changes; visible
        // summaries are reduced to their vins, so two visible cards send a two-element list.
        VehicleHealthList(
            modifier = Modifier.padding(padding),
            state = uiState.value,
            onCardClicked = CategoryClickHandler(viewModel),
            onVisibleItemsChanged = { visible -> VisibleVinsChangeHandler(viewModel)(visible.map { it.vin }) }
        )
    }
}
