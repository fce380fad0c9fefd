package vehiclelist

import com.melbevan.weldevex.lib.model.user.Vehicle

/** The vehicles shown, and whether a load is running. */
data class VehicleListData(val vehicles: List<Vehicle>, val isLoading: Boolean)
