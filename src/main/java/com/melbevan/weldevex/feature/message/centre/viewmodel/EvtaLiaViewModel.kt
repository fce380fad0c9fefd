package com.melbevan.weldevex.feature.message.centre.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import app.evtalia.DateFormatterWrapper
import app.evtalia.FetchMessagesJob
import app.evtalia.MessageCardBase
import app.evtalia.NavigateToMessageDetails
import app.evtalia.NavigateToMessageMapDetails
import app.livedata.SingleEventLiveData
import app.navigation5.AppNavigator
import app.navigation5.EvtaLiaMapScreen
import app.navigation5.EvtaLiaMessageDetailsScreen
import com.melbevan.weldevex.feature.message.centre.model.EvtaLiaUiState
import com.melbevan.weldevex.feature.message.centre.model.EvtaLiaUiStateBuilder
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.navigation.MessageDetailsArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import messagerepository.MessageCentreRepository

/**
 * Holds the message list: loads the messages, filters them by the show all / unread chips and
 * opens a message's details.
 */
class EvtaLiaViewModel(
    val configProvider: ConfigProvider,
    private val fordAnalytics: FordAnalytics,
    val evtaLiaRepository: MessageCentreRepository,
    private val dateFormatter: DateFormatterWrapper,
    val stateBuilder: EvtaLiaUiStateBuilder,
    val appNavigator: AppNavigator,
) : ViewModel() {

    private val _event = SingleEventLiveData<MessageCardBase>()
    val event: SingleEventLiveData<MessageCardBase> = _event

    /* All loaded messages, before the unread filter */
    private var messages: List<MessageDetails> = emptyList()

    val _uiState: MutableStateFlow<UiState<EvtaLiaUiState, ErrorState>> =
        MutableStateFlow(
            UiState.Loading(
                stateBuilder.initial(
                    showAllAction = { showAllNotifications() },
                    showUnreadAction = { showUnreadNotifications() },
                )
            )
        )

    val state: StateFlow<UiState<EvtaLiaUiState, ErrorState>> = _uiState

    init {
        fetchMessages()
    }

    fun fetchMessages() {
        viewModelScope.launch { FetchMessagesJob(this@EvtaLiaViewModel).invoke() }
    }

    /* Reloads the messages and keeps the current data on screen while loading */
    fun refreshScreen() {
        _uiState.value = _uiState.value.showLoading(isRefreshing = true)
        fetchMessages()
    }

    fun onRefresh() = refreshScreen()

    fun retry() {
        _uiState.value = _uiState.value.showLoading()
        fetchMessages()
    }

    fun showAllNotifications() = toggleFilter(showOnlyUnread = false)

    fun showUnreadNotifications() = toggleFilter(showOnlyUnread = true)

    private fun toggleFilter(showOnlyUnread: Boolean) {
        val current = _uiState.value
        _uiState.value = current.copy(stateBuilder.copyStateWithToggledChips(current.data, showOnlyUnread))
    }

    fun handleMessageResponse(resultType: ResultType<*>) {
        when (resultType) {
            is ResultType.Success -> {
                @Suppress("UNCHECKED_CAST")
                messages = (resultType.data as? List<MessageDetails>) ?: emptyList()
                _uiState.value = UiState.Content(
                    stateBuilder.buildWithRefreshedContents(_uiState.value.data, messages)
                )
            }
            is ResultType.Error -> _uiState.value = _uiState.value.showError(resultType.state)
        }
    }

    /**
     * Opens the message: messages tied to a vehicle position open on the map, the rest in the
     * details screen. The message is shown as read at once.
     */
    fun showNotificationDetails(messageDetails: MessageDetails) {
        if (!messageDetails.read) {
            messages = stateBuilder.markMessageAsRead(messages, messageDetails.id)
            _uiState.value = _uiState.value.copy(
                stateBuilder.buildWithRefreshedContents(_uiState.value.data, messages)
            )
        }
        val args = MessageDetailsArgs(messageDetails)
        val onMap = isMapMessage(messageDetails.displayType)
        if (configProvider.isComposeNavigationEnabled()) {
            appNavigator.navigateTo(
                if (onMap) EvtaLiaMapScreen.toRoute(args) else EvtaLiaMessageDetailsScreen.toRoute(args)
            )
        } else {
            _event.postValue(
                if (onMap) NavigateToMessageMapDetails(messageDetails) else NavigateToMessageDetails(messageDetails)
            )
        }
    }

    fun showMessageDetailsDialog(messageDetails: MessageDetails) = showNotificationDetails(messageDetails)

    private fun isMapMessage(type: MessageType): Boolean = when (type) {
        MessageType.MISUSE,
        MessageType.IMPACT,
        MessageType.NOT_PLUGGED_IN,
        MessageType.CHARGE_FAULT,
        MessageType.LOW_RANGE,
        MessageType.LOW_CHARGE -> true
        else -> false
    }
}
