/*
 * Holds the productivity screen's state and one-shot events. API error handling, status and error
 * state come from injected objects through Kotlin interface delegation. ProductivityFragment reads
 * and writes uiState directly, posts to events and uses deeplinkCache, analytics and the
 * dispatcher provider.
 */
package com.melbevan.weldevex.feature.productivity.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsTracker

import apierror.ApiErrorHandler
import apierror.ApiErrorHandlerImpl

import com.bumptech.glide.f_2

import deeplink.DeeplinkCache

import dispatcher.DispatcherProvider

import errorstate.ErrorStateHolder
import errorstate.ErrorStateHolderImpl

import eventtracking.EventTracker
import eventtracking.EventTrackerImpl

import kotlinx.coroutines.flow.MutableStateFlow

import liveevent.LiveEvent

import productivitymodel.ProductivityLoadJob
import productivitymodel.ProductivityViewModel

import productivitystate.ProductivityStatus
import productivitystate.ProductivityUiState

import repository.ProductivityRepository

import status.StatusProvider
import status.StatusProviderImpl

class ProductivityViewModelImpl(
    val productivityRepository: ProductivityRepository,
    private val analyticsTracker: AnalyticsTracker,
    errorHandler: ErrorStateHolderImpl,
    val coroutineDispatcher: DispatcherProvider,
    apiErrorSink: ApiErrorHandlerImpl,
    delegate: StatusProviderImpl,
    analytics: EventTrackerImpl,
    val deeplinkCache: DeeplinkCache
) : ViewModel(), ProductivityViewModel,
    ApiErrorHandler by apiErrorSink,
    StatusProvider by delegate,
    ErrorStateHolder by errorHandler {

    /**
     * Exposes the injected tracker under its interface type.
     */
    val analytics: EventTracker = analytics

    /**
     * Starts with no loading, an empty vin, INITIAL status and no error. The fragment fills in vin
     * only when it receives a non-empty argument.
     */
    val uiState = MutableStateFlow(
        ProductivityUiState(
            isLoading = false,
            vin = "",
            status = ProductivityStatus.INITIAL,
            appError = null
        )
    )

    val events: LiveEvent<Any> = LiveEvent()

    fun loadProductivity() {
        // Clears any earlier error before the new job starts. The job runs in viewModelScope, so
        // it is cancelled when the view model is cleared.
        uiState.value = uiState.value.copy(appError = null)
        f_2.K0(viewModelScope, coroutineDispatcher.main(), 0, ProductivityLoadJob(this, null), 2)
    }
}
