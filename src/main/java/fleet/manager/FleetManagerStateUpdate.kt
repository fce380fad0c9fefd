/*
 * Defines a closed set of singleton reducers; each maps a FleetManagerUiState to a new one built
 * with copy, so the state passed in is never modified. Each update is an object, so one shared
 * instance serves every call.
 */
package fleet.manager

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState

// Reducers handed to setState; each one changes only the listed fields.
sealed class FleetManagerStateUpdate : (FleetManagerUiState) -> FleetManagerUiState {

    /**
     * Leaves isRefreshing as it is, so a running refresh flag stays set until Reset.
     */
    object IsLoading : FleetManagerStateUpdate() {
        override fun invoke(state: FleetManagerUiState): FleetManagerUiState = with(state) {
            copy(
                isLoading = true
            )
        }
    }

    /**
     * Shows the no-vehicles overlay and clears the vehicles.
     */
    object EmptyFleet : FleetManagerStateUpdate() {
        /**
         * isLoading and isRefreshing keep their values, so a spinner already on stays on until
         * Reset runs.
         */
        override fun invoke(state: FleetManagerUiState): FleetManagerUiState = with(state) {
            copy(
                shouldShowNoVehiclesOverlay = true,
                fleet = emptyList()
            )
        }
    }

    /**
     * Clears both flags set by IsLoading and Refreshing while keeping isError, the fleet and the
     * overlay flag.
     */
    object Reset : FleetManagerStateUpdate() {
        override fun invoke(state: FleetManagerUiState): FleetManagerUiState = with(state) {
            copy(
                isRefreshing = false,
                isLoading = false
            )
        }
    }

    /**
     * Sets only isRefreshing, so isLoading keeps whatever value it had.
     */
    object Refreshing : FleetManagerStateUpdate() {
        override fun invoke(state: FleetManagerUiState): FleetManagerUiState = with(state) {
            copy(
                isRefreshing = true
            )
        }
    }

    /**
     * Only clears isError, and every other field keeps its value.
     */
    object Dismissed : FleetManagerStateUpdate() {
        override fun invoke(state: FleetManagerUiState): FleetManagerUiState = with(state) {
            copy(
                isError = false
            )
        }
    }
}
