/*
 * Turns vehicle health data into a tyre pressure list, a warning flag and a unit title for the
 * screen. It also logs one screen-view analytics event with a severity. Fetching and screen state
 * come from the repository through delegation, and the ViewModel runs on the repository's scope.
 * onRetry and refresh both refetch with vehicleId, so the fragment must set it first.
 */
package com.melbevan.weldevex.feature.tyre.pressure.viewmodel

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melbevan.weldevex.lib.model.vehiclehealth.AmplitudeValues
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tyrepressure.PelsaVoViewModel

@HiltViewModel
class PelsaVoViewModelImpl @Inject constructor(
    repository: PelsaVoRepository,
    analytics: AnalyticsTrackerImpl,
) : ViewModel(repository.scope), PelsaVoViewModel,
    PelsaVoRepositoryContract by repository {

    /**
     * Kept as the interface type, so only AnalyticsTracker members are used here.
     */
    private val analytics: AnalyticsTracker = analytics

    val _pressures = MutableLiveData<List<PelsaVo>>(emptyList())
    val _hasWarning = MutableLiveData<Boolean>()
    val _title = MutableLiveData("")
    /**
     * Set by the fragment from navigation arguments; empty when none were given.
     */
    var vehicleId: String = ""

    override fun onRetry() {
        // Clears previous data before refetching, unlike refresh, which keeps it while reloading.
        clearData()
        fetchVehicleHealth(vehicleId) { vehicleHealth ->
            handleVehicleHealth(vehicleHealth)
        }
    }

    override fun refresh() {
        startRefresh()
        fetchVehicleHealth(vehicleId) { vehicleHealth ->
            handleVehicleHealth(vehicleHealth)
        }
    }

    /**
     * A null at vehicleInfo, metrics or tyrePressures, or an empty tyrePressures list, shows the
     * Empty state and logs severity UNKNOWN.
     */
    fun handleVehicleHealth(
        vehicleHealth: VehicleHealth
    ) = vehicleHealth.vehicleInfo
        ?.metrics
        ?.pelsaVo
        ?.takeIf { it.isNotEmpty() }
        ?.let(::updateTyrePressures)
        ?: run {
            setState(ScreenState.Empty)
            analytics.trackEvent(TYRE_PRESSURE_EVENT_NAME,
                hashMapOf(SEVERITY to AmplitudeValues.UNKNOWN.name))
        }

    fun updateTyrePressures(tyrePressures: List<PelsaVo>) {
        // Any indicator on gives WARNING; for example, one off and one on logs WARNING, and all
        // off logs GOOD.
        when (tyrePressures.map { it.isPelsaVoIndicatorOn }.contains(true)) {
            true -> {
                analytics.trackEvent(TYRE_PRESSURE_EVENT_NAME,
                    hashMapOf(SEVERITY to AmplitudeValues.WARNING.name))
            }

            false -> {
                analytics.trackEvent(TYRE_PRESSURE_EVENT_NAME,
                    hashMapOf(SEVERITY to AmplitudeValues.GOOD.name))
            }
        }
        // Resets the screen state before publishing the new data.
        resetState()
        // first() throws on an empty list, so callers must pass a non-empty list; both shown
        // callers check this.
        _title.value = tyrePressures.first().pelsaVoUnit
        _pressures.value = tyrePressures
        // Uses the same test as the severity above, so the flag and the logged event agree.
        _hasWarning.value = tyrePressures.any(PelsaVo::isPelsaVoIndicatorOn)
    }

    private companion object {
        /**
         * One event name serves all three severities; only the severity value differs.
         */
        private const val TYRE_PRESSURE_EVENT_NAME = "tyre pressure screen viewed"
        private const val SEVERITY = "severity"
    }
}
