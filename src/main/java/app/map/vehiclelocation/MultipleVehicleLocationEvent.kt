package app.map.vehiclelocation

import com.melbevan.map.model.Coordinates

/**
 * What the user does on the map of all vehicles.
 */
sealed class MultipleVehicleLocationEvent : VehicleAction() {
    /** A tap on the map while a vehicle is selected. */
    data object OnClickedOnMapDuringVehicleSelection : MultipleVehicleLocationEvent()

    /** A tap on a vehicle's marker; the marker id is the vehicle id. */
    data class OnVehicleSelected(val vehicleId: String) : MultipleVehicleLocationEvent()

    /** The map was moved to the camera position the user asked for. */
    data class OnMovedMapToCurrentPositionClick(
        val coordinates: Coordinates,
        val zoomLevel: Float,
    ) : MultipleVehicleLocationEvent()

    data object OnSearchBarClicked : MultipleVehicleLocationEvent()

    data object OnClusteringToggled : MultipleVehicleLocationEvent()
}
