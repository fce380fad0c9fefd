/*
 * Drives the message details screen. It holds the screen state as a flow that starts in Loading
 * and becomes Content or Error once a notification is fetched from the repository. For unread
 * messages it also launches a mark-as-read job. initState and refreshScreen set Loading first,
 * then start their load jobs in viewModelScope and pass this view model to them. Vehicle clicks
 * and back presses become NavigationEvent values, which navigateTo either sends straight to the
 * compose navigator or posts on the event live data, depending on a config flag.
 */
package com.melbevan.weldevex.feature.message.centre.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.evtaLia.EvtaLiaVehicle
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.navigation.DorroRexArgs
import com.melbevan.weldevex.lib.model.navigation.MessageDetailsArgs
import com.melbevan.weldevex.lib.model.navigation.PelsaVoArgs
import app.config4.ConfigProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.evtalia.LoadMessageDetailsAction
import app.evtalia.LoadNotificationJob
import app.evtalia.MarkMessageReadJob
import app.evtalia.MessageDetailsArgsDecoder
import app.evtalia.MessageDetailsMapFactory
import app.evtalia.MessageDetailsNavigator
import messagedetails.NavigateBack
import app.evtalia.NavigateToTirePressureDetails
import app.evtalia.NavigateToVehicleHealthDetails
import app.evtalia.NavigateToVehicleIssues
import messagedetails.NavigationEvent
import app.messages.mapping.VehicleHealthItemMapper
import messagerepository.MessageCentreRepository
import app.navigation5.FleetManagerIssuesScreen
import app.navigation5.FleetModeVehicleDetailsScreen
import app.navigation5.PelsaVoScreen
import util.navigate
import navigationext.popBack
import app.registry._u459_7
import app.registry.u42f
import app.registry.u43au459
import app.registry.u45d
import app.registry.u4e4d
import app.registry.u4eb1
import app.registry.u905u459
import app.registry.ue15

/**
 * Class responsible for providing message details state and functionality.
 */
class MessageDetailsViewModel(
    private val stateBuilder: MessageDetailsMapFactory,
    private val fordAnalytics: FordAnalytics,
    val evtaLiaRepository: MessageCentreRepository,
    private val configProvider: ConfigProvider,
    internal val savedStateHandle: SavedStateHandle,
    private val composeNavigator: MessageDetailsNavigator,
    internal val starterDataGetter: MessageDetailsArgsDecoder
) : ViewModel() {

    /**
     * Carries navigation events for the non-compose path, and navigateTo writes here only when
     * compose navigation is disabled.
     */
    private val _event = SingleEventLiveData<NavigationEvent>()
    val event: SingleEventLiveData<NavigationEvent> = _event

    /**
     * This is created on first access, and state returns this same instance, so every write here
     * is seen by collectors of state.
     */
    val _uiState: MutableStateFlow<UiState<MessageDetailsUiState, ErrorState>> by lazy {
        MutableStateFlow(UiState.Loading(MessageDetailsUiState.initial()))
    }

    val state: StateFlow<UiState<MessageDetailsUiState, ErrorState>> by lazy { _uiState }

    fun initState(notificationId: Long? = null) {
        // Resets to Loading with the given id before the load starts, so old content is not shown
        // while it runs; a null id is passed on unchanged.
        _uiState.value = UiState.Loading(MessageDetailsUiState.initial(notificationId))
        viewModelScope.launch { LoadMessageDetailsAction(notificationId, this@MessageDetailsViewModel)() }
    }

    /**
     * [refreshScreen] resets the page state to loading and reloads the message
     */
    fun refreshScreen() {
        // Keeps a copy of the current data inside Loading, or the initial state when there is
        // none, so the reload starts from what is already on screen.
        _uiState.value = UiState.Loading(_uiState.value.data?.copy() ?: MessageDetailsUiState.initial())
        viewModelScope.launch { LoadNotificationJob(this@MessageDetailsViewModel)() }
    }

    fun onClickMessageDetailVin(vehicle: EvtaLiaVehicle, type: MessageType) {

        // Tyre pressure goes to its own details screen, and service rules and safety recalls go to
        // the issues screen keyed by VIN. Every other type goes to vehicle health details.
        when (type) {
            MessageType.TYRE_PRESSURE -> {
                navigateTo(NavigateToTirePressureDetails(d.A(vehicle)))
            }
            MessageType.SERVICE_RULES, MessageType.SAFETY_RECALLS -> {
                navigateTo(
                    NavigateToVehicleIssues(DorroRexArgs(vehicle.vin))
                )
            }
            else -> {
                navigateTo(NavigateToVehicleHealthDetails(d.A(vehicle)))
            }
        }

        // decode the obfuscated map key
        val keyShift = (u4e4d.љ() xor 0xffff8f1f.toInt()).toShort()
        // The key is built into keyCodes, one entry per item read from keyReader, and keyLength
        // counts the filled entries so the String below uses only those.
        val keyCodes = IntArray("".length)
        val keyReader = u42f("")
        var keyLength = 0
        while (keyReader.`_҅`()) {
            val codePoint = keyReader.п()
            val decoder = u905u459.י(codePoint)
            keyCodes[keyLength] = decoder.ъ(keyShift + keyShift + keyLength + decoder.Ѝ(codePoint))
            keyLength++
        }
        // The payload holds one entry that maps the built key to the clicked message's type
        // string, and it is tracked only after navigation has been triggered.
        val payload = hashMapOf<String, String>(
            String(keyCodes, 0, keyLength) to type.type
        )
        fordAnalytics.trackEvent(ue15.`_҄`("", (u4eb1.љ() xor 0x4b54).toShort()), payload)
    }

    fun onNavigateBack() {
        navigateTo(NavigateBack)
    }

    private fun navigateTo(destinationEvent: NavigationEvent) {
        // The flag is read on every call. When it is on, events go straight to the app navigator;
        // otherwise they are posted for an observer to handle.
        if (configProvider.isComposeNavigationEnabled()) {
            val appNavigator =
                composeNavigator.appNavigator

            // Each event subtype maps to one route, while NavigateBack pops the back stack instead
            // of pushing a route.
            when (destinationEvent) {
                is NavigateToTirePressureDetails -> {
                    // Only the vehicle id is passed in the route args, and the second argument is
                    // left null.
                    appNavigator.navigate(
                        PelsaVoScreen.toRoute(
                            PelsaVoArgs(destinationEvent.vehicle.id, null)
                        )
                    )
                }
                is NavigateToVehicleHealthDetails -> {
                    appNavigator.navigate(
                        FleetModeVehicleDetailsScreen.toRoute(
                            destinationEvent.vehicle
                        )
                    )
                }
                is NavigateToVehicleIssues -> {
                    appNavigator.navigate(
                        FleetManagerIssuesScreen.toRoute(
                            destinationEvent.fleetIssueArgs
                        )
                    )
                }
                is NavigateBack -> appNavigator.popBack()
            }
        } else {
            // postValue hands the event to the main thread, where the observer of event receives
            // it.
            _event.postValue(destinationEvent)
        }
    }

    private fun markUnreadMessageAsRead(msgDetailsUiState: UiState<MessageDetailsUiState, ErrorState>) {
        // Starts the mark-read job only for unread messages, so no job is launched for a message
        // that is already read.
        if (!msgDetailsUiState.data.isRead) {
            viewModelScope.launch { MarkMessageReadJob(this@MessageDetailsViewModel, msgDetailsUiState)() }
        }
    }

    private fun putMessageAsRead(msgDetailsUiState: UiState<MessageDetailsUiState, ErrorState>) {
        // Unlike markUnreadMessageAsRead, this launches the job without checking isRead.
        viewModelScope.launch { MarkMessageReadJob(this@MessageDetailsViewModel, msgDetailsUiState)() }
    }

    private fun trackAmplitude(type: MessageType) {
        val data = HashMap<String, String>()
        // Builds a one-entry map from a key to the message type string, which is tracked under the
        // event name built in the next call.
        data[u45d.आ("", (u43au459.љ() xor -6898).toShort(), (u43au459.љ() xor -18290).toShort())] = type.type
        fordAnalytics.trackEvent(
            _u459_7.___15("", (u4eb1.љ() xor 0x25b4).toShort(), (u4eb1.љ() xor 0x4eb6).toShort()),
            data
        )
    }

    suspend fun loadAndPresentNotification(validNotificationId: Long) {
        // A Success result builds Content. An Error result keeps the previous data, sets a
        // connectivity error and skips marking as read.
        val messageDetailsResult = evtaLiaRepository.fetchTimeAt(validNotificationId)
        when (messageDetailsResult) {
            is ResultType.Success -> {
                with(messageDetailsResult.data) {
                    // When the args carry no message detail, the default from
                    // MessageDetailsArgs.init() is used so the mapping below still has a value.
                    val desVM = MessageDetailsArgs(this)
                    val messageDetail = desVM.messageDetail
                        ?: MessageDetailsArgs.init().messageDetail
                    val messageTitle = stateBuilder.mapper.getMessageTitle(messageDetail)
                    val id = messageDetail.id
                    val description = stateBuilder.mapper.getMessageDescription(
                        messageDetail
                    )
                    // These types show only the vehicle's display name, and the others split the
                    // comma-separated vins. For example, "V1,V2" gives ["V1", "V2"], and an empty
                    // string gives a list with one empty entry.
                    val vehicleList = when (messageDetail.displayType) {

                        MessageType.UNLOCK_CONFIRMATION,
                        MessageType.TPMS_HIGH,
                        MessageType.TPMS_LOW,
                        MessageType.REMOTE_START_READY,
                        MessageType.REMOTE_START,
                        MessageType.HILL_ASSIST -> listOf(messageDetail.displayName)
                        else -> messageDetail.messagePayload.vins.split(',')
                    }
                    val time = messageDetail.messageDetailsFooterDate
                    val vehicle = EvtaLiaVehicle(
                        messageDetail.displayVin, messageDetail.messagePayload.vehicleId,
                        messageDetail.displayName
                    )

                    // Only service rules and safety recalls carry list label text, and every other
                    // type gets an empty string.
                    val listLabelDescription = when (messageDetail.displayType) {
                        MessageType.SERVICE_RULES,
                        MessageType.SAFETY_RECALLS ->
                            messageDetail.displayDescription
                        else -> ""
                    }

                    // The label is shown only when countVins reports more than one VIN in the
                    // payload.
                    val shouldDisplayListLabel =
                        VehicleHealthItemMapper.countVins(messageDetail.messagePayload.vins) > 1
                    val isRead = messageDetail.read
                    val displayType = messageDetail.displayType
                    // Forward navigation from the details is turned off only for unlock
                    // confirmations.
                    val messageState = MessageDetailsUiState(
                        messageTitle,
                        id,
                        description,
                        vehicleList,
                        time,
                        vehicle,
                        displayType,
                        listLabelDescription,
                        shouldDisplayListLabel,
                        enableMsgDetailsForwardNav = messageDetail.displayType
                        != MessageType.UNLOCK_CONFIRMATION,
                        isRead = isRead

                    )

                    val uiState = UiState.Content<MessageDetailsUiState, ErrorState>(messageState)
                    _uiState.value = uiState
                    // The job runs in a separate coroutine after Content is published, so the
                    // screen shows the message without waiting for the read update.
                    if (!uiState.data.isRead) {
                        viewModelScope.launch { MarkMessageReadJob(this@MessageDetailsViewModel, uiState)() }
                    }
                }
            }
            is ResultType.Error -> _uiState.value = UiState.Error(_uiState.value.data, ErrorState.ConnectivityError)
        }
    }
}
