package com.melbevan.weldevex.feature.tyre.pressure.viewmodel

import androidx.lifecycle.MutableLiveData
import app.vehicle.VehicleDetailsLoader
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import events.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The injected [PelsaVoRepositoryContract]: a failed load sets the error state. */
class PelsaVoRepository @Inject constructor(
    private val vehicleDetailsLoader: VehicleDetailsLoader
) : PelsaVoRepositoryContract {

    /**
     * The scope its loads run on: the owning view model takes it as its viewModelScope, so a load
     * still running when the screen's view model is cleared is cancelled with it.
     */
    val scope = MainScope()

    override val state = MutableLiveData<ScreenState>(ScreenState.Content)

    override val loading = MutableLiveData(false)

    override val errorEvents = SingleLiveEvent<ErrorState>()

    override fun fetchVehicleHealth(vehicleId: String, onVehicleHealth: (VehicleHealth) -> Unit) {
        scope.launch {
            when (val result = vehicleDetailsLoader.getVehicleDetails(vehicleId)) {
                is ResultType.Success -> onVehicleHealth(result.data)
                is ResultType.Error -> setState(ScreenState.Error(result.state))
            }
        }
    }

    override fun clearData() {
        setState(ScreenState.Loading)
    }

    override fun startRefresh() {
        setState(ScreenState.Refreshing)
    }

    override fun setState(state: ScreenState) {
        this.state.value = state
        loading.value = state == ScreenState.Loading || state == ScreenState.Refreshing
        if (state is ScreenState.Error) {
            errorEvents.value = state.errorState
        }
    }

    override fun resetState() {
        setState(ScreenState.Content)
    }
}
