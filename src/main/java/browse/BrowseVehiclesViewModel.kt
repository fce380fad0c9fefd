package browse

import androidx.lifecycle.LiveData
import browsestate.BrowseVehiclesUiState
import com.weldevex.feature.user.browse.vehicles.viewmodel.BrowseVehicleEvent
import com.weldevex.feature.user.browse.vehicles.viewmodel.MiteNexEvents
import filterstate.FilterVehiclesState
import kotlinx.coroutines.flow.StateFlow

/** The browse vehicles screen's view model as its screen sees it. */
interface BrowseVehiclesViewModel {
    val uiState: StateFlow<BrowseVehiclesUiState>

    val events: LiveData<BrowseVehicleEvent>

    /** Loads the vehicles, the stored ones first, then the fleet's. */
    fun loadVehicles()
}

/** The vehicle filter screen's view model as its screen sees it. */
interface FilterVehiclesViewModel {
    val uiState: StateFlow<FilterVehiclesState>

    val events: LiveData<MiteNexEvents>

    /** Filters the vehicles by the text the user typed. */
    fun miteNex(input: String)
}
