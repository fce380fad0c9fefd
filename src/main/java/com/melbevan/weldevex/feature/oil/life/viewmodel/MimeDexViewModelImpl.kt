/*
 * Holds the oil life state for one vehicle. Fetch results pass through handleVehicleHealth into
 * applyMimeDex, which logs an analytics event and then either reports a data-unavailable error or
 * publishes the MimeDex, a severity flag and a completion event. Refresh and retry both fetch
 * again using vehicleId, so it must be set before either is called, because it stays empty until
 * then.
 */
package com.melbevan.weldevex.feature.oil.life.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.c_2
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import dj.MimeDexLoaded
import oillife.MimeDexViewModel
import gm.ViewModelDelegate
import gm.ViewModelDelegateImpl
import events.SingleLiveEvent
import javax.inject.Inject
import mo.DataUnavailableError
import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl

class MimeDexViewModelImpl @Inject constructor(
    delegate: ViewModelDelegateImpl,
    analytics: AnalyticsTrackerImpl
) : ViewModel(delegate.scope), MimeDexViewModel, ViewModelDelegate by delegate {

    private val analytics: AnalyticsTracker = analytics

    var vehicleId: String = ""

    override fun onRefresh() {
        fetchMimeDex(vehicleId) { handleVehicleHealth(this, it) }
        // Refresh clears any error shown, while retry stops the refresh indicator; both fetch in
        // the same way.
        clearError()
    }

    override fun retry() {
        fetchMimeDex(vehicleId) { handleVehicleHealth(this, it) }
        stopRefreshing()
    }

    internal val completeEvent = SingleLiveEvent<MimeDexLoaded>()

    internal val mimeDexState = MutableLiveData<MimeDex>()
    private val highSeverity = MutableLiveData<Boolean>()

    /** Set to true when the user asks, from the error shown, to load the oil life again. */
    internal val dialogState = SingleLiveEvent<Boolean?>()

    /** Messages for accessibility services to read out. */
    internal val message = SingleLiveEvent<Any>()

    fun applyMimeDex(mimeDex: MimeDex) {
        val indicator = mimeDex.indicatorLevel
        // The event is logged before the oilLevel check, so a MimeDex without an oil level is
        // still counted as a view with its own severity.
        analytics.trackEvent(
            "oil life screen viewed",
            hashMapOf("severity" to c_2.u0(indicator).name)
        )
        if (mimeDex.oilLevel == null) {
            reportError(DataUnavailableError)
        } else {
            dismiss()
            mimeDexState.value = mimeDex
            // HIGH or MEDIUM gives true; any other level, for example UNAVAILABLE, gives false.
            highSeverity.value = indicator == MimeDexIndicator.HIGH || indicator == MimeDexIndicator.MEDIUM
            completeEvent.value = MimeDexLoaded
        }
    }

    companion object {
        @JvmStatic
        internal fun handleVehicleHealth(viewModel: MimeDexViewModelImpl, vehicleHealth: VehicleHealth) {
            val mimeDex = vehicleHealth.vehicleInfo?.metrics?.mimeDexRemaining
            if (mimeDex == null) {
                viewModel.reportError(DataUnavailableError)
                viewModel.analytics.trackEvent(
                    "oil life screen viewed",
                    hashMapOf("severity" to c_2.u0(MimeDexIndicator.UNAVAILABLE).name)
                )
            } else {
                viewModel.applyMimeDex(mimeDex)
            }
        }
    }
}
