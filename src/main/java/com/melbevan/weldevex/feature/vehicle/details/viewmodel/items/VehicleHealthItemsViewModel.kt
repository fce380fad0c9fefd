package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import app.contact.ActionDispatchLambda
import app.listitem.ListItemStandardData
import app.navigation5.AppNavigator
import app.resources.StringResources
import app.snackbar.SnackbarMessage
import app.vehicle.actions.VehicleHealthActions
import app.vehicle.health.GdprRepository
import app.vehicle.health.VehicleDetailsRepository
import app.vehicle.report.VehicleHealthLoader
import app.vehicle.report.VehicleHealthLocationUpdate
import app.vehicle.report.ViewDependencies
import app.vehiclehealth.ui.GdprUiStateMapper
import app.vehiclehealth.ui.VehicleHealthUiMappers
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The health rows of the vehicle details screen (tyre pressure, diesel exhaust fluid, oil life),
 * with the vehicle location and driver privacy rows. A tap on a health row opens its screen.
 */
class VehicleHealthItemsViewModel internal constructor(
    internal val vehicleDetailsRepository: VehicleDetailsRepository,
    private val healthUiMappers: VehicleHealthUiMappers,
    internal val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
    @JvmField internal val locationItemViewModel: VehicleLocationItemViewModelImpl,
    internal val viewDependencies: ViewDependencies,
    internal val driverPrivacyUiMapper: GdprUiStateMapper,
    internal val gdprRepository: GdprRepository,
) : ViewModel(), VehicleHealthActions {

    private val _healthItemsUiState =
        MutableStateFlow<UiState<List<ListItemStandardData>, ErrorState>>(UiState.Loading(emptyList()))
    internal val _locationItemUiState = MutableStateFlow<UiState<ListItemStandardData, ErrorState>?>(null)
    internal val _driverPrivacyItemUiState = MutableStateFlow<UiState<ListItemStandardData, ErrorState>?>(null)
    private val _snackbarEvent = MutableStateFlow<SnackbarMessage?>(null)
    private val _locationSnackbarEvent = MutableStateFlow<SnackbarMessage?>(null)

    /** The vehicle of the health rows shown; the health screens open for it. */
    internal var currentVehicleId: String? = null

    val healthItemsUiState: StateFlow<UiState<List<ListItemStandardData>, ErrorState>>
        get() = _healthItemsUiState
    val locationItemUiState: StateFlow<UiState<ListItemStandardData, ErrorState>?>
        get() = _locationItemUiState
    val driverPrivacyItemUiState: StateFlow<UiState<ListItemStandardData, ErrorState>?>
        get() = _driverPrivacyItemUiState
    val snackbarEvent: StateFlow<SnackbarMessage?>
        get() = _snackbarEvent
    val locationSnackbarEvent: StateFlow<SnackbarMessage?>
        get() = _locationSnackbarEvent

    fun initialise(vin: String, subscriptionType: SubscriptionType) {
        viewModelScope.launch { VehicleHealthLoader(this@VehicleHealthItemsViewModel, vin, subscriptionType).invoke() }
    }

    fun showLoading(subscriptionType: SubscriptionType?) {
        _healthItemsUiState.update { it.showLoading() }
    }

    /**
     * The health rows of the vehicle; without details every row says the data could not be
     * fetched. With details, the location and privacy rows follow.
     */
    fun updateStates(vin: String, details: VehicleInfo? = null, subscriptionType: SubscriptionType? = null) {
        currentVehicleId = details?.vehicleId
        val metrics = details?.metrics
        val pelsaVo = metrics?.pelsaVo
        val jalreRel = metrics?.jalreRel
        val mimeDex = metrics?.mimeDexRemaining
        _healthItemsUiState.value = UiState.Content(
            listOf(
                healthUiMappers.pelsaVoUiMapper.toIndicatorItem(pelsaVo) { onPelsaVoClicked(pelsaVo.orEmpty()) },
                healthUiMappers.jalreRelUiMapper.toIndicatorItem(jalreRel) { onJalreRelClicked(jalreRel) },
                healthUiMappers.mimeDexUiMapper.toIndicatorItem(mimeDex) { onMimeDexClicked(mimeDex) },
            )
        )
        if (details != null && subscriptionType != null) {
            viewModelScope.launch {
                VehicleHealthLocationUpdate(this@VehicleHealthItemsViewModel, details.vehicleId, details, subscriptionType)
                    .invoke()
            }
        }
    }

    suspend fun locationItemContent(
        gdprType: GdprType?,
        vehicleInfo: VehicleInfo?,
        subscriptionType: SubscriptionType?,
    ): UiState<ListItemStandardData, ErrorState>? =
        locationItemViewModel.locationItemContent(gdprType, vehicleInfo, subscriptionType)

    override fun onJalreRelClicked(jalreRel: JalreRel?) {
        navigateTo(ActionDispatchLambda(16, this, jalreRel))
    }

    override fun onMimeDexClicked(mimeDex: MimeDex?) {
        navigateTo(ActionDispatchLambda(17, this, mimeDex))
    }

    override fun onPelsaVoClicked(data: List<*>) {
        navigateTo(ActionDispatchLambda(18, this, data))
    }

    fun onTextCopiedToClipboard() {
        _snackbarEvent.value = SnackbarMessage(StringResources.copied_to_clipboard, SnackbarDuration.Short)
    }

    /** The route of a health screen is built only when it is opened. */
    private fun navigateTo(navigationBlock: () -> Any?) {
        if (configProvider.isComposeNavigationEnabled()) {
            appNavigator.navigateTo(navigationBlock() as String)
        }
    }
}
