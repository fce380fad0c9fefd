package com.melbevan.weldevex.feature.jalrerel.details.viewmodel

import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import app.lights.JalreRelIndicator2
import app.navigation5.AppNavigator
import app.navigation5.NavigationRoute
import app.resources.StringResources
import app.util.AppUtils
import app.vehicle.VehicleDetailsLoader
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRelIndicator
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import jalrerel.details.JalreRelDetailsScreenData
import jalrerel.details.state.ContextHolder
import jalrerel.details.state.InitStateContinuation
import jalrerel.details.state.LoadVehicleHealthClearingError
import jalrerel.details.state.LoadVehicleHealthWithLoading
import jalrerel.details.state.LogoutCollector
import jalrerel.details2.BaseViewTarget
import jalrerel.details2.JalreRelDetailsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logout.LogoutViewModel

/**
 * Diesel exhaust fluid details of one vehicle: shows the level passed in with the navigation
 * arguments, or loads the vehicle's health when none was passed.
 */
class JalreRelDetailsViewModel(
    private val contextHolder: ContextHolder,
    val vehicleHealthItemUseCase: VehicleDetailsLoader,
    val logoutViewModel: LogoutViewModel,
    private val configProvider: ConfigProvider,
    val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    private val _state = MutableStateFlow(
        JalreRelDetailsUiState(
            data = JalreRelDetailsScreenData(JalreRelIndicator2.NEUTRAL, "", "", "", false, "", null),
            isLoading = false,
            errorState = ErrorState.NoError,
        )
    )
    val state: StateFlow<JalreRelDetailsUiState> = _state

    var vehicleId: String = ""
        private set

    init {
        viewModelScope.launch { LogoutCollector(this@JalreRelDetailsViewModel)() }
        if (configProvider.isComposeNavigationEnabled()) {
            // Navigation args arrive as URL-safe Base64-encoded JSON
            savedStateHandle.get<String>("KEY_JALREREL_DETAILS_SCREEN_ARGS")?.let { encodedArgs ->
                val json = String(Base64.decode(encodedArgs, Base64.URL_SAFE), Charsets.UTF_8)
                AppUtils.fromJson(json, JalreRelArgs::class.java)?.let { InitStateContinuation(this, it)() }
            }
        }
    }

    fun setState(newState: (JalreRelDetailsUiState) -> JalreRelDetailsUiState) {
        _state.update(newState)
    }

    /** The error view's actions name no target of their own, so they leave the screen. */
    fun onEvent(event: BaseViewTarget) {
        navigateBack()
    }

    fun initState(args: JalreRelArgs) {
        vehicleId = args.vehicleId
        val jalreRel = args.jalreRel
        if (jalreRel == null) {
            viewModelScope.launch { LoadVehicleHealthWithLoading(this@JalreRelDetailsViewModel)() }
        } else {
            showJalreRel(jalreRel)
        }
    }

    fun retry() {
        viewModelScope.launch { LoadVehicleHealthClearingError(this@JalreRelDetailsViewModel)() }
    }

    fun navigateBack() {
        if (configProvider.isComposeNavigationEnabled()) {
            appNavigator.navigateBack()
        }
    }

    fun navigateToLogin() {
        if (configProvider.isComposeNavigationEnabled()) {
            appNavigator.navigateTo(NavigationRoute.route)
        }
    }

    fun handleVehicleHealthResponse(result: ResultType<VehicleHealth>) {
        when (result) {
            is ResultType.Success -> {
                val jalreRel = result.data.vehicleInfo?.metrics?.jalreRel
                if (jalreRel == null) {
                    showError(ErrorState.GenericError(IllegalStateException("No diesel exhaust fluid data")))
                } else {
                    showJalreRel(jalreRel)
                }
            }
            is ResultType.Error -> showError(result.state)
        }
    }

    private fun showError(errorState: ErrorState) {
        setState { it.copy(isLoading = false, errorState = errorState) }
    }

    private fun showJalreRel(jalreRel: JalreRel) {
        val indicator = jalreRel.indicators.status
        if (indicator == null || indicator == JalreRelIndicator.UNAVAILABLE) {
            showError(ErrorState.GenericError(IllegalStateException("Diesel exhaust fluid level unavailable")))
            return
        }
        val context = contextHolder.context
        fun text(resId: Int?, vararg args: Any?): String =
            if (resId == null) "" else context.getString(resId, *args)

        val (severity, levelRes, titleRes, detailRes) = when (indicator) {
            JalreRelIndicator.OK -> Quad(
                JalreRelIndicator2.GREEN, StringResources.d_percent,
                StringResources.the_diesel_exhaust_fluid_level_is_optimal,
                StringResources.you_have_an_estimated_d_s_remaining,
            )
            JalreRelIndicator.EMPTY -> Quad(
                JalreRelIndicator2.RED, StringResources.empty,
                StringResources.the_diesel_exhaust_fluid_level_is_empty,
                StringResources.you_can_expect_severely_limited_desc,
            )
            JalreRelIndicator.LOW -> Quad(
                JalreRelIndicator2.ORANGE, StringResources.low,
                StringResources.the_diesel_exhaust_fluid_level_is_low,
                StringResources.soon_the_vehicles_speed_desc,
            )
            JalreRelIndicator.CONTAMINATED -> Quad(
                JalreRelIndicator2.RED, StringResources.contaminated,
                StringResources.the_diesel_exhaust_fluid_tank_contaminated,
                StringResources.your_vehicle_speed_will_desc,
            )
            else -> Quad(JalreRelIndicator2.NEUTRAL, null, null, null)
        }
        val subtitleRes = when (indicator) {
            JalreRelIndicator.EMPTY -> StringResources.refill_diesel_exhaust_fluid_tank_immediately_desc
            JalreRelIndicator.LOW -> StringResources.refill_diesel_exhaust_fluid_tank_desc
            JalreRelIndicator.CONTAMINATED -> StringResources.book_an_appointment_with_desc
            else -> null
        }
        val haloRes = when (indicator) {
            JalreRelIndicator.EMPTY -> StringResources.expect_severely_limited_speed_desc
            JalreRelIndicator.LOW -> StringResources.expect_limited_speed
            JalreRelIndicator.CONTAMINATED -> StringResources.expect_your_vehicle_to_be_desc
            else -> null
        }
        val data = JalreRelDetailsScreenData(
            jalreRelIndicator = severity,
            level = text(levelRes, jalreRel.level),
            title = text(titleRes),
            // The range is shown in whole units.
            titleDescription = text(detailRes, jalreRel.rangeRemaining?.toInt(), jalreRel.rangeRemainingUnit),
            shouldShowSubtitle = subtitleRes != null,
            subtitleDescription = text(subtitleRes),
            haloSubtitleText = haloRes?.let { text(it) },
        )
        setState { it.copy(data = data, isLoading = false, errorState = ErrorState.NoError) }
    }

    private data class Quad(
        val severity: JalreRelIndicator2,
        val levelRes: Int?,
        val titleRes: Int?,
        val detailRes: Int?,
    )
}
