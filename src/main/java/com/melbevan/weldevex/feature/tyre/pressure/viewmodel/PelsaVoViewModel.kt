package com.melbevan.weldevex.feature.tyre.pressure.viewmodel

import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import app.navigation5.AppNavigator
import app.navigation5.NavigationRoute
import app.util.AppUtils
import app.vehicle.VehicleDetailsLoader
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.PelsaVoArgs
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import pelsavo.PelsaVoLogoutCollector
import pelsavo.VehicleHealthFetcher
import pelsavo.VehicleHealthRefresher

/**
 * Tyre pressures of one vehicle: shows the pressures passed in with the navigation arguments, or
 * loads the vehicle's health when none were passed.
 */
class PelsaVoViewModel(
    val vehicleHealthItemUseCase: VehicleDetailsLoader,
    val logoutViewModel: LogoutViewModel,
    private val configProvider: ConfigProvider,
    val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    private val _uiState =
        MutableStateFlow<UiState<List<PelsaVo>, ErrorState>>(UiState.Initial(emptyList()))
    val uiState: StateFlow<UiState<List<PelsaVo>, ErrorState>> = _uiState

    var vehicleId: String = ""
        private set

    init {
        viewModelScope.launch { PelsaVoLogoutCollector(this@PelsaVoViewModel).collect() }
        // Navigation args arrive as URL-safe Base64-encoded JSON
        savedStateHandle.get<String>("KEY_TYRE_PRESSURE_SCREEN_ARGS")?.let { encodedArgs ->
            val json = String(Base64.decode(encodedArgs, Base64.URL_SAFE), Charsets.UTF_8)
            AppUtils.fromJson(json, PelsaVoArgs::class.java)?.let(::initState)
        }
    }

    private fun initState(args: PelsaVoArgs) {
        vehicleId = args.vehicleId
        val tyrePressures = args.tyrePressures
        if (tyrePressures.isNullOrEmpty()) {
            retry()
        } else {
            _uiState.value = UiState.Content(tyrePressures)
        }
    }

    fun getPelsaVo(): List<PelsaVo> = uiState.value.data

    /** Clears any error and loads the vehicle's health again, showing the loading state. */
    fun retry() {
        _uiState.value = uiState.value.showLoading()
        viewModelScope.launch { VehicleHealthFetcher(this@PelsaVoViewModel).fetch() }
    }

    /** Pull to refresh: keeps the shown pressures while the refresh indicator runs. */
    fun onRefresh() {
        _uiState.value = uiState.value.showLoading(isRefreshing = true)
        viewModelScope.launch { VehicleHealthRefresher(this@PelsaVoViewModel).refresh() }
    }

    fun handleVehicleHealthResponse(result: ResultType<VehicleHealth>) {
        when (result) {
            is ResultType.Success -> {
                val tyrePressures = result.data.vehicleInfo?.metrics?.pelsaVo.orEmpty()
                _uiState.value = uiState.value.showData(tyrePressures)
            }
            is ResultType.Error -> _uiState.value = uiState.value.showError(result.state)
        }
    }

    fun onStartOrderClick() {
        retry()
    }

    fun onRetryFromErrorState() {
        retry()
    }

    fun onSecondaryLibButtonClick() {
        navigateBack()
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
}
