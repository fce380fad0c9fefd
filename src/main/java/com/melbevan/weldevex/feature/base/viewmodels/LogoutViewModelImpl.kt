package com.melbevan.weldevex.feature.base.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import dispatchers.DefaultCoroutineDispatchers
import kotlinx.coroutines.launch
import logout.LogoutEvent
import logout.LogoutViewModel
import app.logout.LogoutUseCase

class LogoutViewModelImpl(
    private val coroutineDispatchers: CoroutineContextProvider,
    private val logoutUseCase: LogoutUseCase
) : ViewModel(), LogoutViewModel {

    private val _logoutEvent = MutableLiveData<LogoutEvent>()
    override val logoutEvent: LiveData<LogoutEvent>
        get() = _logoutEvent

    override fun logout() {
        // The provider is expected to be the concrete dispatcher holder; its lazily created context runs the logout.
        viewModelScope.launch((coroutineDispatchers as DefaultCoroutineDispatchers).defaultDispatcher.value) {
            logoutUseCase.invoke()
            // Once the caches are cleared, the screens that observe the event leave for the login.
            _logoutEvent.postValue(LogoutEvent.GoToLogin)
        }
    }

}
