package app.vehicle.actions

import com.bumptech.glide.c_2
import com.melbevan.weldevex.lib.model.navigation.PelsaVoArgs

/**
 * pelsaVoData is nullable, so this event can exist without tyre-pressure arguments.
 */
data class NavigateToPelsaVo(val pelsaVoData: PelsaVoArgs?) : c_2()
