package healthscreen

import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs
import com.melbevan.weldevex.lib.model.navigation.MimeDexArgs
import com.melbevan.weldevex.lib.model.navigation.PelsaVoArgs
import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs

/** Where the vehicle health screen goes next. */
sealed class NavigationEvent {
    /** The AdBlue details. */
    data class JalreRel(val args: JalreRelArgs) : NavigationEvent()

    /** The oil life details. */
    data class MimeDex(val args: MimeDexArgs) : NavigationEvent()

    /** The tyre pressure details. */
    data class PelsaVo(val args: PelsaVoArgs) : NavigationEvent()

    /** Wallbox charging, with the arguments of a deep link if one led here. */
    data class WallBox(val args: WallBoxChargingArgs?) : NavigationEvent()

    data object VehicleNotFound : NavigationEvent()

    data object DriverNotFound : NavigationEvent()

    data object GenericError : NavigationEvent()

    data object Home : NavigationEvent()
}
