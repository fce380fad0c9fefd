package healthviewmodel

import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs
import com.melbevan.weldevex.lib.model.navigation.MimeDexArgs
import com.melbevan.weldevex.lib.model.navigation.PelsaVoArgs

/** Opens the oil life details. */
data class NavigateToOilLife(val args: MimeDexArgs)

/** Opens the AdBlue details. */
data class NavigateToAdBlue(val args: JalreRelArgs)

/** Opens the tyre pressure details. */
data class NavigateToTyrePressure(val args: PelsaVoArgs)

/** Opens the vehicle settings. */
object NavigateToVehicleSettings
