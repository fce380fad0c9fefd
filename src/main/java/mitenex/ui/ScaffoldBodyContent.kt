/*
 * Adapts the Scaffold body slot to MiteNexContent, binding view-model methods as the list
 * callbacks and passing the scan-VIN callback through unchanged.
 */
package mitenex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.weldevex.feature.browse.vehicles.manager.model.ManagerMiteNexState
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
internal fun ScaffoldBodyContent(
    viewModel: ManagerMiteNexViewModel,
    onScanVin: () -> Unit,
    uiState: State<ManagerMiteNexState>,
    padding: PaddingValues
) {
    // Padding comes before background, so the colour fills only the area inside the Scaffold's
    // insets; uiState.value is read here, so this call recomposes on each new state, and
    // isMapSearch() is called again each time.
    MiteNexContent(
        modifier = Modifier
            .padding(padding)
            .background(color = FordTheme.colors.pagefhomeBg1)
            .fillMaxSize(),
        state = uiState.value,
        onHowToFindVinClicked = viewModel::showFindMyVin,
        onVehicleClicked = viewModel::vehicleListItemClicked,
        isMapSearch = viewModel.isMapSearch(),
        onScanVinClicked = onScanVin
    )
}
