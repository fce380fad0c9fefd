/*
 * Backs the issues screen. fetchChecklist and loadIssueSummary clear state, run the network call
 * on the IO dispatcher and route failures into handleError. handleError turns each ErrorState into
 * a dialog model, a reported code or an event. Events from postState and openChecklist go to
 * errorEvents, while fetched issue data goes to stateEvents, and the fragment observes both. The
 * checklist and issueSummary fields let initialize decide what to reload after it dismisses the
 * dialog, and state clearing, dialogs and error reporting come from the delegated interfaces.
 */
package com.melbevan.weldevex.feature.existing.issues.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.viewModelScope

import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

import coroutines.CoroutineDispatchers

import errordialog.ErrorDialogHandler as ErrorDialogController
import errordialog.ErrorDialogHandlerImpl as ErrorDialogControllerImpl
import errordialog.ErrorDialogModels

import errorsource.ErrorSource
import errorsource.ErrorSourceImpl

import evmetec.ChecklistErrorEvent
import evmetec.DriverNotAssignedEvent
import evmetec.EvmeTecEvent
import evmetec.EvmeTecViewModel
import evmetec.GenericErrorEvent
import evmetec.OpenChecklistEvent
import evmetec.OpenIssueEvent

import issuedata.IssueMapper
import issuedata.NetworkMonitor

import issuesummary.IssueSummary

import javax.inject.Inject

import kotlinx.coroutines.launch

import liveevent.LiveEvent

import routing.Navigator
import routing.NavigatorImpl

import session.SessionStore

import statehandling.ApiErrorReporter
import statehandling.ApiErrorReporterImpl
import statehandling.ChecklistStateHolder
import statehandling.ChecklistStateHolderImpl

import tracking.TrackingService

/**
 * Interface members not declared here come from the injected delegates. Examples are clearState,
 * setModel, reportError and currentModel.
 */
class EvmeTecViewModelImpl @Inject constructor(
    checklistRepository: ChecklistStateHolderImpl,
    issueRepository: ErrorDialogControllerImpl,
    val coroutineDispatchers: CoroutineDispatchers,
    val issueMapper: IssueMapper,
    val trackingService: TrackingService,
    val sessionStore: SessionStore,
    val networkMonitor: NetworkMonitor,
    errorHandler: ApiErrorReporterImpl,
    vehicleRepository: ErrorSourceImpl,
    navigator: NavigatorImpl
) : ViewModel(),
    EvmeTecViewModel,
    ChecklistStateHolder by checklistRepository,
    ErrorDialogController by issueRepository,
    ApiErrorReporter by errorHandler,
    ErrorSource by vehicleRepository {

    val navigator: Navigator = navigator

    /**
     * Stays null until a fetch returns a checklist; initialize fetches again while it is null.
     */
    var checklist: Checklist? = null
    /**
     * Set only by onIssueSelected; reading it before that, as initialize does when checklist is
     * non-null, throws.
     */
    lateinit var issueSummary: IssueSummary
    val errorEvents = LiveEvent<EvmeTecEvent>()
    val secondaryEvents = LiveEvent<EvmeTecEvent>()
    val stateEvents = LiveEvent<EvmeTecEvent>()
    val loading = d0_2(false)

    /**
     * Does nothing unless currentModel() is non-null. In that case it calls dismissDialog, then reloads
     * either the checklist or the last selected issue.
     */
    override fun initialize() {
        if (currentModel() != null) {
            dismissDialog()
            if (checklist == null) {
                fetchChecklist()
            } else {
                loadIssueSummary(issueSummary)
            }
        }
    }

    override fun onIssueSelected(issueSummary: IssueSummary) {
        // The event goes out through the error stream; the summary is then kept so initialize can
        // reload it.
        postState(OpenIssueEvent(issueSummary))
        this.issueSummary = issueSummary
    }

    override fun openChecklist() {
        // checklist may still be null here, and that null is passed in the event.
        errorEvents.k(OpenChecklistEvent(checklist))
    }

    override fun onSelectionChanged(first: Int, second: Int, third: Int) {
        // Only first and third are saved, with third as the first argument; second is ignored.
        viewModelScope.launch(coroutineDispatchers.main()) {
            sessionStore.saveSelection(third, first)
        }
    }

    fun fetchChecklist() {
        clearState()
        viewModelScope.launch(coroutineDispatchers.io()) {
            // The result is stored from the IO coroutine; a null result leaves checklist null, so
            // a later initialize fetches again.
            checklist = networkMonitor.fetchChecklist(::handleError)
        }
    }

    fun loadIssueSummary(issueSummary: IssueSummary) {
        clearState()
        viewModelScope.launch(coroutineDispatchers.io()) {
            // A null result posts nothing to stateEvents.
            issueMapper.fetchIssue(issueSummary, ::handleError)?.let { stateEvents.k(it) }
        }
    }

    /**
     * Authorization errors are reported by their code. Connectivity errors show the
     * no-connection dialog. Network errors become a UI event chosen by code.
     */
    fun handleError(errorState: ErrorState) {
        when (errorState) {
            is ErrorState.AuthorizationError -> reportError(errorState.errorCode)
            // ConnectivityError is matched by equality with a single object rather than by type.
            ErrorState.ConnectivityError -> setModel(ErrorDialogModels.noConnection, null)
            is ErrorState.NetworkError -> {
                when (errorState.errorCode) {
                    // For example, a NetworkError with MISSING_ISSUE lands here and posts
                    // ChecklistErrorEvent to errorEvents.
                    ApiErrorCode.MISSING_TEMPLATE,
                    ApiErrorCode.MISSING_ISSUE,
                    ApiErrorCode.INVALID_TIMEZONE_OFFSET,
                    ApiErrorCode.MISSING_QUESTION,
                    ApiErrorCode.ANSWER_TYPE_MISMATCH,
                    ApiErrorCode.MISSING_ANSWERS -> postState(ChecklistErrorEvent)
                    ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE,
                    ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_ANY_VEHICLE -> postState(DriverNotAssignedEvent)
                    else -> postState(GenericErrorEvent)
                }
            }
            else -> {
                // Any other ErrorState subtype falls back to the generic event.
                postState(GenericErrorEvent)
            }
        }
    }

    fun postState(state: EvmeTecEvent) {
        // Every event posted here, including OpenIssueEvent, shares the errorEvents stream with
        // openChecklist.
        errorEvents.k(state)
    }
}
