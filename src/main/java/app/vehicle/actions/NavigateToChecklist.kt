/*
 * Data class carrying one vehicle ID string as a c_2 subtype.
 */
package app.vehicle.actions

import com.bumptech.glide.c_2

data class NavigateToChecklist(val vehicleId: String): c_2()
