/*
 * Fetches the browse-vehicles list through the view model's repository on the IO dispatcher, then
 * hands the result back to the view model.
 */
package app.browse.vehicles

import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vehicle.RefreshVehiclesFunction

/**
 * Loads Browse Vehicles List data
 *
 * @property viewModel ManagerBrowseVehiclesViewModel
 */
class BrowseVehiclesLoader(private val viewModel: ManagerBrowseVehiclesViewModel) {
    suspend fun loadBrowseVehicles() {
        val repository = viewModel.browseVehiclesRepository
        // withContext suspends until the refresh finishes and then resumes on the caller's
        // dispatcher, so handleBrowseVehiclesResult runs there, not on IO.
        val vehicles = withContext(Dispatchers.IO) { RefreshVehiclesFunction(repository)() }

        viewModel.handleBrowseVehiclesResult(result = vehicles)
    }
}
