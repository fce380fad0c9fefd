/*
 * Holds the notification settings screen state as a UiState flow and starts repository reads and
 * writes on the background dispatcher. Preference and error-handler calls go to the injected
 * implementations. loadNotifications and updateNotification both switch the current state to
 * loading before launching their request. handleError sorts error states into reporting, a
 * retryable connectivity error, or the caller's fallback. events is the LiveData the fragment
 * observes to leave the screen.
 */
package com.melbevan.weldevex.feature.settings.notifications.viewmodel

import analytics.Analytics
import analytics.AnalyticsImpl
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import contracts.PreferencesContract
import contracts.PreferencesContractImpl
import dispatch.DispatcherProvider
import errors.ErrorHandler
import errors.ErrorHandlerImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import messages.connectivityError
import notificationdata.ApiRepository
import notificationdata.ApiRepositoryImpl
import notificationmodel.NotificationSettings
import notificationmodel.NotificationToggle
import notifications.NotificationsViewModel
import uistate.FailedState
import uistate.IdleState
import uistate.UiState

class NotificationsViewModelImpl(
    private val dispatchers: DispatcherProvider,
    notificationsRepository: ApiRepositoryImpl,
    preferencesRepository: PreferencesContractImpl,
    apiRepository: ErrorHandlerImpl,
    analytics: AnalyticsImpl,
) : ViewModel(), NotificationsViewModel,
    PreferencesContract by preferencesRepository,
    ErrorHandler by apiRepository {

    /**
     * Kept under the interface types, while the constructor takes the concrete implementations.
     */
    private val notificationsRepository: ApiRepository = notificationsRepository
    private val analytics: Analytics = analytics

    private val mutableEvents = MutableLiveData<FailedState>()
    /**
     * Exposes the same MutableLiveData object, so holders of events can also set values on it.
     */
    val events: MutableLiveData<FailedState> = mutableEvents

    /**
     * Starts idle, with both notification toggles false.
     */
    private val uiState = MutableStateFlow<UiState>(IdleState(NotificationSettings(false, false)))
    /**
     * Reads the current flow value; toLoading and toError build the next state from it.
     */
    val state: UiState get() = uiState.value

    /**
     * An authorization error reports its errorCode. A connectivity error replaces the state with
     * an error carrying a retry that calls loadNotifications. Any other state runs onOtherError.
     */
    fun handleError(state: ErrorState, onOtherError: () -> Unit) {
        when (state) {
            is ErrorState.AuthorizationError -> reportError(state.errorCode)
            // Offer a retry that reloads the notification settings
            is ErrorState.ConnectivityError ->
                uiState.value = this.state.toError(connectivityError { loadNotifications() })
            else -> onOtherError()
        }
    }

    fun loadNotifications() {
        uiState.value = this.state.toLoading()
        // Returns as soon as the coroutine is launched, before getPreferences completes.
        viewModelScope.launch(dispatchers.background()) { notificationsRepository.getPreferences() }
    }

    fun updateNotification(setting: NotificationToggle) {
        // As in loadNotifications, the state becomes loading before the update is launched in the
        // background.
        uiState.value = this.state.toLoading()
        viewModelScope.launch(dispatchers.background()) {
            notificationsRepository.updatePreferences(setting)
        }
    }
}
