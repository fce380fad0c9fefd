package healthscreen

import android.os.Bundle
import androidx.lifecycle.LiveData
import autherror.AuthErrorReporter
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.user.Vehicle
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.TyreInfo
import remotemonitor.RemoteMonitor

/**
 * The view model of the vehicle health screen: its navigation events, its authorization errors and
 * remote command events, and what the screen, its remote controls and its health items call on it.
 */
interface HealthViewModel : AuthErrorReporter, RemoteMonitor {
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

    /** [navigationEventsFlow] under the name the screen's fragment observes. */
    val navigation: LiveData<NavigationEvent>
        get() = navigationEventsFlow

    /** The reported authorization errors, under the name the screen's fragment observes. */
    val apiErrors: LiveData<ApiErrorCode>
        get() = authError()

    /** [onVehicleSelected] as the screen's fragment calls it: a retry forces the refresh. */
    fun updateVehicle(vehicle: Vehicle? = null, isRetry: Boolean = false) {
        onVehicleSelected(vehicle, isRetry)
    }

    /** [onDismissed] as the screen's fragment calls it when the screen pauses. */
    fun pause() {
        onDismissed()
    }

    /** [handleDeepLink] with the fragment's arguments, as the screen's fragment calls it. */
    fun restoreState(savedInstanceState: Bundle?) {
        handleDeepLink(savedInstanceState)
    }
}
