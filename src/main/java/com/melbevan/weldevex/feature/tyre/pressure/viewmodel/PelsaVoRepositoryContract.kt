package com.melbevan.weldevex.feature.tyre.pressure.viewmodel

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth

/** What the tyre pressure view model hands to its repository: loading and the screen state. */
interface PelsaVoRepositoryContract {
    val state: LiveData<ScreenState>

    /** Whether the pressures are loading. */
    val loading: LiveData<Boolean>

    /** Each failed load. */
    val errorEvents: LiveData<ErrorState>

    /** Loads the health of [vehicleId] and passes it to [onVehicleHealth] once it has arrived. */
    fun fetchVehicleHealth(vehicleId: String, onVehicleHealth: (VehicleHealth) -> Unit)

    /** Loading with the shown pressures cleared. */
    fun clearData()

    /** Loading under the refresh indicator. */
    fun startRefresh()

    fun setState(state: ScreenState)

    /** Back to showing the pressures. */
    fun resetState()
}
