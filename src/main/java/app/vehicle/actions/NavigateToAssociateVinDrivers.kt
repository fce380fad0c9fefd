/*
 * Data class wrapping AssociationDriverArgs as a c_2 subtype, compared by value.
 */
package app.vehicle.actions

import com.bumptech.glide.c_2
import com.melbevan.weldevex.lib.model.navigation.AssociationDriverArgs

data class NavigateToAssociateVinDrivers(val args: AssociationDriverArgs) : c_2()
