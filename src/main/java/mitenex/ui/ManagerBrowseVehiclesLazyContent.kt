/*
 * Adds exactly one item to a LazyListScope, chosen from filterState when the lambda is invoked.
 * With no search text, the item shows a return-home button during onboarding and is otherwise
 * empty. With search text but no matches, it shows a VIN-scan card wired to cameraPermission.
 * Otherwise it shows one card that holds every matched vehicle.
 */
package mitenex.ui

import com.weldevex.feature.browse.vehicles.manager.model.ManagerMiteNexState
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sheet.NoMatchContent.noMatchContent as SearchByVinCard

class ManagerBrowseVehiclesLazyContent(
    private val filterState: ManagerMiteNexState,
    private val onClearSearch: () -> Unit,
    private val isOnboarding: Boolean,
    private val cameraPermission: () -> Unit,
    private val onVehicleClicked : (Vehicle) -> Unit

): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when {
            // This branch emits an item even when isOnboarding is false, so the list still gets
            // one entry; it just draws nothing.
            filterState.searchText.isEmpty() -> scope.item {
                if (isOnboarding) {
                    ReturnToHomeButton(onClearSearch = onClearSearch)
                }
            }

            //search text typed but nothing matched: offer searching by VIN instead
            filterState.searchText.isNotEmpty() && filterState.matchedVehicles.isEmpty() ->
                scope.item {
                    SearchByVinCard(onScanVinClicked =  cameraPermission)
                }

            else -> {
                // The list is read once, so the loop and the size check in withDivider use the
                // same list.
                val vehicleListData = filterState.matchedVehicles
                scope.item {
                    //Filter result for stuff that match searchquery
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(8.dp))
                    {
                        // Only the last row has no divider. For example, with 3 matches, indices 0
                        // and 1 get a divider and index 2 does not, because 2 < 3 - 1 is false.
                        vehicleListData.forEachIndexed { index, vehicle ->
                            VehicleView(
                                onVehicleClicked = { onVehicleClicked(vehicle) },
                                searchText = filterState.searchText,
                                vehicle = vehicle,
                                withDivider = index < vehicleListData.size - 1,
                            )
                        }
                    }
                }
            }
        }
    }
}
