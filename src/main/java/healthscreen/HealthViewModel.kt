package healthscreen

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.lib.model.user.Vehicle
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.TyreInfo

/**
 * The view model of the vehicle health screen: its navigation events, and what the screen, its
 * remote controls and its health items call on it.
 */
interface HealthViewModel {
    val navigationEventsFlow: LiveData<NavigationEvent>

    fun onVehicleSelected(vehicle: Vehicle?, forceRefresh: Boolean)

    fun refresh()

    fun onDismissed()

    fun handleDeepLink(bundle: Bundle?)

    fun onControlClicked(control: RemoteControl)

    fun startRemoteControl(control: RemoteControl)

    fun onRemoteControlDismissed()

    fun onRetry()

    fun navigateToMimeDex(mimeDex: MimeDex?)

    fun navigateToJalreRel(jalreRel: JalreRel?)

    fun navigateToPelsaVo(tyreInfo: List<TyreInfo>?)

    fun navigateToWallBox()

    fun navigateToHome()
}
