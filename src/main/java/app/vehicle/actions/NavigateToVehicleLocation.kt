/*
 * Data class wrapping VehicleLocationArgs as a c_2 subtype, compared by value.
 */
package app.vehicle.actions

import com.bumptech.glide.c_2
import com.melbevan.weldevex.lib.model.navigation.VehicleLocationArgs

data class NavigateToVehicleLocation(val args: VehicleLocationArgs) : c_2()
