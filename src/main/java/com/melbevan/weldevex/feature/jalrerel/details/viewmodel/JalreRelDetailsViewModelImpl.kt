/*
 * Builds the state of the diesel exhaust fluid details screen from vehicle health data. Loading
 * and refreshing both ask the delegate's fetchVehicle for the vehicle named by vehicleId and pass
 * handleVehicleHealth as the callback. That callback either sets NO_DATA or maps the fluid
 * indicator to severity and texts. The result is one AdBlueDetails set on detailsLiveData, and
 * each result also sends a screen-view analytics event. Screen state, fetching and error handling
 * come from the VehicleHealthViewModel delegate, which the class implements by delegation, and the
 * ViewModel is constructed with that delegate's scope.
 */
package com.melbevan.weldevex.feature.jalrerel.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRelIndicator
import com.melbevan.weldevex.lib.model.vehiclehealth.AmplitudeValues
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import vehiclehealth.VehicleHealthDelegate
import vehiclehealth.VehicleHealthViewModel
import details.AdBlueDetails
import indicator.Severity
import screenstate.ScreenStates
import jalrerel.JalreRelDetailsViewModel
import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl
import provider.ContextProvider

/**
 * Exposes VehicleHealthViewModel through the delegate and turns the JalreRel indicator into one
 * AdBlueDetails for the screen.
 */
class JalreRelDetailsViewModelImpl(
    val contextProvider: ContextProvider,
    delegate: VehicleHealthDelegate,
    analyticsTracker: AnalyticsTrackerImpl
) : ViewModel(delegate.scope),
    JalreRelDetailsViewModel,
    VehicleHealthViewModel by delegate {

    /**
     * The same object as the interface delegate, kept so that showJalreRelState can call
     * delegate.setScreenState explicitly.
     */
    val delegate: VehicleHealthViewModel = delegate
    val analyticsTracker: AnalyticsTracker = analyticsTracker
    /**
     * Written with value, not postValue, so showJalreRelState must run on the main thread;
     * LiveData's setValue throws elsewhere.
     */
    val detailsLiveData: MutableLiveData<AdBlueDetails> = MutableLiveData()
    /**
     * loadJalreRel and refreshJalreRel pass whatever value this holds when they are called.
     */
    var vehicleId: String = ""

    /** What the screen shows (loading, content, no data or error), as the layout's visibility follows it. */
    val visibilityLiveData: LiveData<ScreenStates> get() = screenState

    /** Posted when the user asks to try a failed load again. */
    val retryLiveData: MutableLiveData<Unit> = MutableLiveData()

    /**
     * A refresh clears errors instead of showing the loading state that loadJalreRel shows.
     */
    override fun refreshJalreRel() {
        fetchVehicle(vehicleId, ::handleVehicleHealth)
        clearErrors()
    }

    override fun loadJalreRel() {
        fetchVehicle(vehicleId, ::handleVehicleHealth)
        showLoading()
    }

    /**
     * A null vehicleInfo, metrics or jalreRel all give NO_DATA. The screen view is logged in both
     * branches.
     */
    internal fun handleVehicleHealth(vehicleHealth: VehicleHealth) {
        // Safe calls let a null at any step reach the null check below. For example, vehicleInfo
        // present but metrics null gives a null jalreRel.
        val metrics = vehicleHealth.vehicleInfo?.metrics
        val jalreRel = metrics?.jalreRel
        if (jalreRel == null) {
            setScreenState(ScreenStates.NO_DATA)
        } else {
            showJalreRelState(jalreRel)
        }
        // In the NO_DATA branch this receives null, which reports UNKNOWN.
        trackScreenViewed(jalreRel)
    }

    fun showJalreRelState(jalreRelModel: JalreRel) {
        val jalreRel = jalreRelModel
        val indicator = jalreRel.indicators.status
        // UNAVAILABLE or a missing status changes only the screen state. detailsLiveData is left
        // untouched, so an earlier details value stays in it.
        if (indicator == JalreRelIndicator.UNAVAILABLE || indicator == null) {
            delegate.setScreenState(ScreenStates.NO_DATA)
        } else {
            val context = contextProvider.context
            // EMPTY and CONTAMINATED share RED. Any other indicator gives NEUTRAL here and empty
            // texts in every lookup below.
            val severity = when (indicator) {
                JalreRelIndicator.OK -> Severity.GREEN
                JalreRelIndicator.EMPTY -> Severity.RED
                JalreRelIndicator.LOW -> Severity.ORANGE
                JalreRelIndicator.CONTAMINATED -> Severity.RED
                else -> Severity.NEUTRAL
            }
            val levelRes = when (indicator) {
                JalreRelIndicator.OK -> R.string.d_percent
                JalreRelIndicator.EMPTY -> R.string.empty
                JalreRelIndicator.LOW -> R.string.low
                JalreRelIndicator.CONTAMINATED -> R.string.contaminated
                else -> null
            }
            // Only the GOOD string is meant to show jalreRel.level. The other strings also get it,
            // and String.format ignores unused arguments.
            val levelText = if (levelRes == null) "" else context.getString(levelRes, jalreRel.level)
            val titleRes = when (indicator) {
                JalreRelIndicator.OK -> R.string.the_diesel_exhaust_fluid_level_is_optimal
                JalreRelIndicator.EMPTY -> R.string.the_diesel_exhaust_fluid_level_is_empty
                JalreRelIndicator.LOW -> R.string.the_diesel_exhaust_fluid_level_is_low
                JalreRelIndicator.CONTAMINATED -> R.string.the_diesel_exhaust_fluid_tank_contaminated
                else -> null
            }
            val titleText = if (titleRes == null) "" else context.getString(titleRes)
            val detailRes = when (indicator) {
                JalreRelIndicator.OK -> R.string.you_have_an_estimated_d_s_remaining
                JalreRelIndicator.EMPTY -> R.string.you_can_expect_severely_limited_desc
                JalreRelIndicator.LOW -> R.string.soon_the_vehicles_speed_desc
                JalreRelIndicator.CONTAMINATED -> R.string.your_vehicle_speed_will_desc
                else -> null
            }
            val detailText = if (detailRes == null) {
                ""
            } else {
                // rangeRemaining is cut toward zero by toInt, so 123.9 is passed as 123, followed
                // by the unit for the second placeholder.
                context.getString(detailRes, jalreRel.rangeRemaining?.toInt(), jalreRel.rangeRemainingUnit)
            }
            // The how-to section is only shown when the fluid needs attention
            val showHowTo = when (indicator) {
                JalreRelIndicator.EMPTY, JalreRelIndicator.LOW, JalreRelIndicator.CONTAMINATED -> true
                else -> false
            }
            // OK has no subtitle and no halo text, so for a healthy tank both optional note fields
            // end up as empty strings.
            val subtitleRes = when (indicator) {
                JalreRelIndicator.EMPTY -> R.string.refill_diesel_exhaust_fluid_tank_immediately_desc
                JalreRelIndicator.LOW -> R.string.refill_diesel_exhaust_fluid_tank_desc
                JalreRelIndicator.CONTAMINATED -> R.string.book_an_appointment_with_desc
                else -> null
            }
            val subtitleText = if (subtitleRes == null) "" else context.getString(subtitleRes)
            val haloTextRes = when (indicator) {
                JalreRelIndicator.EMPTY -> R.string.expect_severely_limited_speed_desc
                JalreRelIndicator.LOW -> R.string.expect_limited_speed
                JalreRelIndicator.CONTAMINATED -> R.string.expect_your_vehicle_to_be_desc
                else -> null
            }
            val haloText = if (haloTextRes == null) "" else context.getString(haloTextRes)
            // Example: LOW gives severity ORANGE, the low level text, the low title, the speed
            // detail, showHowTo true, and both notes filled with the refill text and limited-speed
            // text.
            detailsLiveData.value = AdBlueDetails(
                severity = severity,
                levelText = levelText,
                titleText = titleText,
                detailText = detailText,
                showHowTo = showHowTo,
                optionalNoteTitleText = subtitleText,
                optionalNoteText = haloText
            )
        }
    }

    fun trackScreenViewed(jalreRelData: JalreRel?) {
        val jalreRel = jalreRelData
        // A missing jalreRel and UNAVAILABLE both report UNKNOWN. The enum name is sent as the
        // value.
        val severity = when (jalreRel?.indicators?.status) {
            JalreRelIndicator.OK -> AmplitudeValues.GOOD
            JalreRelIndicator.LOW -> AmplitudeValues.WARNING
            JalreRelIndicator.EMPTY -> AmplitudeValues.CRITICAL
            JalreRelIndicator.CONTAMINATED -> AmplitudeValues.CRITICAL
            JalreRelIndicator.UNAVAILABLE -> AmplitudeValues.UNKNOWN
            else -> AmplitudeValues.UNKNOWN
        }
        // Sends one map entry keyed "severity"; for example, LOW sends "WARNING".
        analyticsTracker.trackEvent("jalrerel screen viewed", hashMapOf("severity" to severity.name))
    }

}
