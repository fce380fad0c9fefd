package filterstate

import com.melbevan.weldevex.lib.model.user.Vehicle

/** The vehicle filter screen's text and the vehicles that match it. */
open class FilterVehiclesState(val input: String, val vehicles: List<Vehicle>) {

    /** Nothing typed yet. */
    object Idle : FilterVehiclesState("", emptyList())
}
