package browsestate

import com.melbevan.weldevex.lib.model.user.Vehicle
import vehiclelist.VehicleListData

/** What the browse vehicles screen shows. */
interface BrowseVehiclesUiState {
    val data: VehicleListData

    /** The vehicle the user picked, if any. */
    val selected: Vehicle?

    /** The text the list is filtered by. */
    val filter: String

    /** The last load's failure, if it failed. */
    val error: Throwable?

    /** The same state with loading switched on or off. */
    fun loading(isLoading: Boolean = true): BrowseVehiclesUiState

    /** The same state with a new list, selection and filter. */
    fun newList(vehicles: List<Vehicle>, selected: Vehicle?, filter: String): BrowseVehiclesUiState

    /** The same state, no longer loading, with the failure of the load. */
    fun error(ex: Throwable): BrowseVehiclesUiState
}

data class BrowseVehiclesUiStateImpl(
    override val data: VehicleListData,
    override val selected: Vehicle? = null,
    override val filter: String = "",
    override val error: Throwable? = null
) : BrowseVehiclesUiState {

    override fun loading(isLoading: Boolean): BrowseVehiclesUiState =
        copy(data = data.copy(isLoading = isLoading))

    override fun newList(vehicles: List<Vehicle>, selected: Vehicle?, filter: String): BrowseVehiclesUiState =
        copy(data = data.copy(vehicles = vehicles), selected = selected, filter = filter, error = null)

    override fun error(ex: Throwable): BrowseVehiclesUiState =
        copy(data = data.copy(isLoading = false), error = ex)
}
