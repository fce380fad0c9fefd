/*
 * Loads the terms or privacy text for the screen. reload marks the current UI state as loading,
 * then asks the store, on the background dispatcher, to fill that same state flow. API errors and
 * dialog events come through delegation, so those members belong to the injected handler and
 * source. termsPrivacyTypeArgs must be set before reload is called.
 */
package com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import apierror.ApiErrorHandler
import apierror.ApiErrorHandlerImpl

import com.melbevan.weldevex.lib.model.termsprivacy.TermsPrivacyType

import dialogs.DialogEventSource
import dialogs.DialogEventSourceImpl

import dispatchers.CoroutineDispatchers

import events.SingleLiveEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import termsprivacyvm.TermsPrivacyContent
import termsprivacyvm.TermsPrivacyViewModel

import termsrepo.TermsPrivacyStore

import uistate.InitialState
import uistate.UiState

class TermsPrivacyViewModelImpl(
    coroutineDispatchers: CoroutineDispatchers,
    store: TermsPrivacyStore,
    errorHandler: ApiErrorHandlerImpl,
    eventSource: DialogEventSourceImpl
) : ViewModel(), TermsPrivacyViewModel, ApiErrorHandler by errorHandler, DialogEventSource by eventSource {

    lateinit var termsPrivacyTypeArgs: TermsPrivacyType

    val coroutineDispatchers: CoroutineDispatchers = coroutineDispatchers
    val store: TermsPrivacyStore = store
    val errorHandler: ApiErrorHandler = errorHandler
    val eventSource: DialogEventSource = eventSource

    private val apiErrorEvents = errorHandler.errors

    /** The API errors reported to [errorHandler], each handed to the screen once. */
    fun apiErrors() = apiErrorEvents

    val mutableState = SingleLiveEvent<Any>()

    val state = mutableState
    val uiState = MutableStateFlow<UiState>(InitialState(TermsPrivacyContent(-1, "")))

    fun reload() {

        // Runs on the caller's thread before the coroutine starts, so the loading state is already
        // published when the store begins its work.
        uiState.value = uiState.value.asLoading()

        viewModelScope.launch(coroutineDispatchers.background()) {
            store.load(termsPrivacyTypeArgs, uiState)
        }
    }
}
