/*
 * Holds the terms-and-conditions screen state, one-shot screen events, error codes and a loading
 * flag derived from that state. Error handling and loading come from the injected errorHandler and
 * loader by delegation. loadTerms first marks the state as loading, then calls fetchTerms with
 * this view model on the IO dispatcher.
 */
package com.melbevan.weldevex.feature.terms.conditions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import dispatchers.CoroutineDispatchers
import errors.ErrorHandler
import errors.ErrorHandlerImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import termsviewmodel.TermsViewState as TermsConditionsViewModel

class TermsConditionsViewModelImpl @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val analytics: Analytics,
    errorHandler: ErrorHandlerImpl,
    loader: LoaderImpl,
) : ViewModel(), TermsConditionsViewModel, ErrorHandler by errorHandler, Loader by loader {

    private val _events = MutableLiveEvent<TermsConditionsEvent>()
    val liveEvents = _events

    /** The error codes reported to [errorHandler], each handed to the screen once. */
    val errorEvents = errorHandler.errors

    /**
     * Starts as Success with no consent and empty text and version, so the screen has a state
     * before the first load.
     */
    val uiState = MutableStateFlow<TermsConditionsUiState>(
        TermsConditionsUiState.Success(
            TermsConditions(
                userHasConsented = false,
                text = "",
                version = ""
            )
        )
    )

    /** Whether the terms are being loaded. */
    val loading: Flow<Boolean> = uiState.map { it is TermsConditionsUiState.Loading }

    fun postEvent(event: TermsConditionsEvent) {
        _events.value = event
    }

    fun loadTerms() {
        // The state changes on the caller's thread before the coroutine starts, so loading can
        // emit true at once.
        uiState.value = uiState.value.loading()
        viewModelScope.launch(coroutineDispatchers.io) {
            fetchTerms(this@TermsConditionsViewModelImpl)
        }
    }
}
