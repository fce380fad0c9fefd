package app.vehicle.actions

import com.bumptech.glide.c_2
import com.melbevan.weldevex.lib.model.navigation.MimeDexArgs

/**
 * mimeDexData is nullable, so this event can exist without oil-life arguments.
 */
data class NavigateToMimeDex(val mimeDexData: MimeDexArgs?) : c_2()
