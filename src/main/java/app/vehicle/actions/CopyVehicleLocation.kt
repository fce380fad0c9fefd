/*
 * Data class holding one location string as a c_2 subtype, compared by value.
 */
package app.vehicle.actions

import com.bumptech.glide.c_2

data class CopyVehicleLocation(val location: String) : c_2()
