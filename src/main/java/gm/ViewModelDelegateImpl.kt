package gm

import androidx.lifecycle.MutableLiveData
import app.vehicle.VehicleDetailsLoader
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The injected [ViewModelDelegate]: a failed load is reported as its error. */
class ViewModelDelegateImpl @Inject constructor(
    private val vehicleDetailsLoader: VehicleDetailsLoader
) : ViewModelDelegate {

    /**
     * The scope its loads run on: the owning view model takes it as its viewModelScope, so a load
     * still running when the screen's view model is cleared is cancelled with it.
     */
    val scope = MainScope()

    override val errorState = MutableLiveData<ErrorState?>()

    override val refreshing = MutableLiveData(false)

    override fun fetchMimeDex(vehicleId: String, onVehicleHealth: (VehicleHealth) -> Unit) {
        scope.launch {
            when (val result = vehicleDetailsLoader.getVehicleDetails(vehicleId)) {
                is ResultType.Success -> onVehicleHealth(result.data)
                is ResultType.Error -> reportError(result.state)
            }
        }
    }

    override fun reportError(error: ErrorState) {
        refreshing.value = false
        errorState.value = error
    }

    override fun dismiss() {
        refreshing.value = false
        errorState.value = null
    }

    override fun clearError() {
        errorState.value = null
    }

    override fun stopRefreshing() {
        refreshing.value = false
    }
}
