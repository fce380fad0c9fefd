package vehiclehealth

import androidx.lifecycle.MutableLiveData
import app.vehicle.VehicleDetailsLoader
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import screenstate.ScreenStates

/**
 * The injected [VehicleHealthViewModel]: loads a vehicle's health through [vehicleDetailsLoader]; a
 * failed load is posted on [errorLiveData].
 */
class VehicleHealthDelegate @Inject constructor(
    private val vehicleDetailsLoader: VehicleDetailsLoader
) : VehicleHealthViewModel {

    /**
     * The scope its loads run on: the owning view model takes it as its viewModelScope, so a load
     * still running when the screen's view model is cleared is cancelled with it.
     */
    val scope = MainScope()

    override val screenState = MutableLiveData<ScreenStates>()

    override val errorLiveData = MutableLiveData<ErrorState?>()

    override fun fetchVehicle(vehicleId: String, onVehicleHealth: (VehicleHealth) -> Unit) {
        scope.launch {
            when (val result = vehicleDetailsLoader.getVehicleDetails(vehicleId)) {
                is ResultType.Success -> {
                    screenState.value = ScreenStates.CONTENT
                    onVehicleHealth(result.data)
                }
                is ResultType.Error -> {
                    screenState.value = ScreenStates.ERROR
                    errorLiveData.value = result.state
                }
            }
        }
    }

    override fun showLoading() {
        screenState.value = ScreenStates.LOADING
    }

    override fun clearErrors() {
        errorLiveData.value = null
    }

    override fun setScreenState(state: ScreenStates) {
        screenState.value = state
    }
}
