package vehiclehistorystate

import com.melbevan.weldevex.lib.model.association.Vehicle
import screenerror.ScreenError

/** What the vehicle history screen shows: its vehicles, loading, or an error over them. */
sealed class VehicleHistoryState(val vehicles: List<Vehicle>) {

    /** The same vehicles, shown as loading. */
    fun loading(): VehicleHistoryState = VehicleHistoryLoading(vehicles)

    companion object {
        /** The vehicles of [state] with [error] shown over them. */
        fun withError(state: VehicleHistoryState, error: ScreenError): VehicleHistoryState =
            VehicleHistoryError(state.vehicles, error)
    }
}

class VehicleHistoryInitial(vehicles: List<Vehicle>) : VehicleHistoryState(vehicles)

class VehicleHistoryLoading(vehicles: List<Vehicle>) : VehicleHistoryState(vehicles)

class VehicleHistoryContent(vehicles: List<Vehicle>) : VehicleHistoryState(vehicles)

class VehicleHistoryError(vehicles: List<Vehicle>, val error: ScreenError) : VehicleHistoryState(vehicles)

/** Builds the state the history screen starts from. */
class VehicleHistoryStateBuilder(private val vehicles: List<Vehicle> = emptyList()) {
    fun build(): VehicleHistoryState = VehicleHistoryInitial(vehicles)
}
