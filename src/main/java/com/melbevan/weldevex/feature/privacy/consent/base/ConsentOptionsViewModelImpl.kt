/*
 * Keeps the consent options screen state in a StateFlow that starts from a ConsentOptionsState and
 * submits it through ConsentHandler. submitConsent switches the state to loading on the calling
 * thread, then sends the state on the IO dispatcher.
 */
package com.melbevan.weldevex.feature.privacy.consent.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fn.CoroutineDispatchersProvider
import events.SingleLiveEvent
import hn.ConsentOptionsState
import hn.ConsentUiState
import consentoptions.ConsentOptionsViewModel
import jj.ConsentHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lo.OptionsDelegate
import lo.OptionsDelegateImpl
import vm.ConsentStore
import vm.ConsentStoreImpl
import xd.UiStateDelegate
import xd.UiStateDelegateImpl

class ConsentOptionsViewModelImpl(
    private val coroutineDispatchersProvider: CoroutineDispatchersProvider,
    consentStore: ConsentStoreImpl,
    delegate: UiStateDelegateImpl,
    optionsDelegate: OptionsDelegateImpl,
    private val consentHandler: ConsentHandler
) : ViewModel(), ConsentOptionsViewModel, OptionsDelegate by optionsDelegate,
    UiStateDelegate by delegate {

    private val consentStore: ConsentStore = consentStore

    private val _consentSelection = SingleLiveEvent<Any>()
    val consentSelections: SingleLiveEvent<Any> = _consentSelection

    private val _consentStateFlow = MutableStateFlow<ConsentUiState>(ConsentOptionsState(Unit))
    val consentStateFlow: StateFlow<ConsentUiState> = _consentStateFlow

    fun submitConsent() {
        val currentState = consentStateFlow.value
        val newState = currentState.showLoading()
        _consentStateFlow.value = newState

        // The coroutine reads the flow again when it runs, so it sends whatever state is current
        // at that point, normally the loading state set just above. viewModelScope cancels the
        // coroutine if the view model is cleared first.
        viewModelScope.launch(context = coroutineDispatchersProvider.io()) {
            consentHandler.submitConsent(consentStateFlow.value)
        }
    }
}
