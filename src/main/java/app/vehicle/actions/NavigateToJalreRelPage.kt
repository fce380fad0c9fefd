package app.vehicle.actions

import com.bumptech.glide.c_2
import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs

/**
 * jalreRelData is nullable, so this event can exist without any JalreRel arguments.
 */
data class NavigateToJalreRelPage(val jalreRelData: JalreRelArgs?) : c_2()
