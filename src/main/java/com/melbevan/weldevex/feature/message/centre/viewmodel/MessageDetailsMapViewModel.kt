package com.melbevan.weldevex.feature.message.centre.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import app.evtalia.MessageDetailsNavigationEvent
import app.evtalia.LoadMapNotificationAction
import app.evtalia.LoadNotificationFromStateAction
import app.evtalia.MarkMessageAsReadAction
import app.evtalia.MessageDetailsArgsDecoder
import app.evtalia.MessageDetailsMapFactory
import app.evtalia.NavigateToVehicleLocation
import app.livedata.SingleEventLiveData
import app.navigation5.AppNavigator
import app.navigation5.SingleVehicleLocationScreen
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsMapUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.navigation.VehicleLocationArgs
import com.melbevan.weldevex.lib.model.vehiclehealth.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import messagerepository.MessageCentreRepository
import util.navigate

/**
 * Holds one message that is shown with its vehicle on a map.
 */
class MessageDetailsMapViewModel(
    val stateBuilder: MessageDetailsMapFactory,
    private val fordAnalytics: FordAnalytics,
    val evtaLiaRepository: MessageCentreRepository,
    val configProvider: ConfigProvider,
    val appNavigator: AppNavigator,
    val savedStateHandle: SavedStateHandle,
    val starterDataGetter: MessageDetailsArgsDecoder,
) : ViewModel() {

    private val _event = SingleEventLiveData<MessageDetailsNavigationEvent>()
    val event: SingleEventLiveData<MessageDetailsNavigationEvent> = _event

    val _uiState: MutableStateFlow<UiState<MessageDetailsMapUiState, ErrorState>> =
        MutableStateFlow(UiState.Loading(MessageDetailsMapUiState.initial()))

    val state: StateFlow<UiState<MessageDetailsMapUiState, ErrorState>> = _uiState

    fun initState(notificationId: Long? = null) {
        viewModelScope.launch { LoadMapNotificationAction(notificationId, this@MessageDetailsMapViewModel).invoke() }
    }

    /* Sets the state back to loading and reloads the message */
    fun refreshScreen() {
        _uiState.value = UiState.Loading(_uiState.value.data)
        viewModelScope.launch { LoadNotificationFromStateAction(this@MessageDetailsMapViewModel).invoke() }
    }

    fun onNavigateBack() {
        appNavigator.navigateBack()
    }

    /** Opens the vehicle's location map at the message's coordinates. */
    fun onNavigateVehicleLocation(vin: String) {
        if (configProvider.isComposeNavigationEnabled()) {
            val coordinates = _uiState.value.data.coordinates
            appNavigator.navigate(
                SingleVehicleLocationScreen.toRoute(
                    VehicleLocationArgs(Location(coordinates.latitude, coordinates.longitude, null), "", vin, "")
                )
            )
        } else {
            _event.postValue(NavigateToVehicleLocation(vin))
        }
    }

    suspend fun loadAndPresentNotification(validNotificationId: Long) {
        when (val result = evtaLiaRepository.fetchTimeAt(validNotificationId)) {
            is ResultType.Success -> {
                val messageDetail = result.data as MessageDetails
                val uiState = UiState.Content<MessageDetailsMapUiState, ErrorState>(
                    MessageDetailsMapUiState.initial(messageDetail.id).copy(
                        messageTitle = messageDetail.displayTitle,
                        messageDescription = messageDetail.displayDescription,
                        messageTimestamp = messageDetail.messageDetailsFooterDate,
                        vin = messageDetail.displayVin,
                        vehicleName = messageDetail.displayName,
                        isRead = messageDetail.read,
                    )
                )
                _uiState.value = uiState
                if (!messageDetail.read) {
                    viewModelScope.launch { MarkMessageAsReadAction(this@MessageDetailsMapViewModel, uiState).invoke() }
                }
            }
            is ResultType.Error -> _uiState.value = UiState.Error(_uiState.value.data, ErrorState.ConnectivityError)
        }
    }
}
