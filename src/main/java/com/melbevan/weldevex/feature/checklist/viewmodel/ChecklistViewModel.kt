package com.melbevan.weldevex.feature.checklist.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthorizationRepository
import app.checklist.viewmodel.ObserveChecklistStateUseCase
import app.checklist.viewmodel.SubmitChecklistAction
import app.checklist.viewmodel.UpdateReportedIssueStateAction
import app.checklist.viewmodel.logoutObserver
import app.checklist.viewmodel.observeChecklist
import app.checklist.images.ImageRepository
import app.checklist5.ChecklistUiState
import app.coroutines.provider.CoroutineContextProvider
import app.navigation5.AppNavigator
import app.util.NavigationHelper
import app.injection.ChecklistRepositoryHolder
import checklist.proxy.ChecklistProxyHolder
import checklist2.ChecklistStateBuilder
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateSection
import com.melbevan.weldevex.lib.model.checklist.ChecklistStatus
import com.melbevan.weldevex.lib.model.checklist.IssueState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import logout.LogoutViewModel

/**
 * Checklist screen: the checklist sections with the progress of the answers, the submit state and
 * the navigation away from the screen.
 *
 * The parameters keep the relative order in which the view model provider passes them.
 */
class ChecklistViewModel(
    val imageRepository: ImageRepository,
    val coroutineDispatchers: CoroutineContextProvider,
    // Submits the answers through the checklist repository
    val submitChecklistUseCase: ChecklistRepositoryHolder,
    // Changes the state of a reported issue in the checklist state
    val updateReportedIssueStateUseCase: ChecklistProxyHolder,
    val fordAnalytics: FordAnalytics,
    // Context of the coroutines that store the answers (a SupervisorJob on the default dispatcher)
    val coroutineContext: CoroutineContext,
    val logoutViewModel: LogoutViewModel,
    val authorizationRepository: AuthorizationRepository,
    val checklistStateMapper: ChecklistStateBuilder,
    @JvmField val appNavigator: AppNavigator,
) : ViewModel(),
    LogoutViewModel by logoutViewModel {

    // StateFlow of the checklist screen content
    val _uiState = MutableStateFlow<UiState<ChecklistUiState, ErrorState>>(
        UiState.Initial(ChecklistUiState(emptyList(), false)),
    )
    val uiState: StateFlow<UiState<ChecklistUiState, ErrorState>> get() = _uiState

    // Current UI state
    val currentState get() = uiState.value

    // Stores the section answers; the provider passes one checklist proxy holder for both use cases
    val setChecklistSectionQuestionUseCase: ChecklistProxyHolder get() = updateReportedIssueStateUseCase
    // Loads the checklist status through the same checklist repository holder as the submit
    val checklistStatusUseCase: ChecklistRepositoryHolder get() = submitChecklistUseCase
    // Loads the checklist state through the same checklist proxy holder
    val loadChecklistStateUseCase: ChecklistProxyHolder get() = updateReportedIssueStateUseCase
    // Follows the checklist state kept in the checklist proxy's store
    val observeChecklistStateUseCase get() = ObserveChecklistStateUseCase(updateReportedIssueStateUseCase.checklistProxy.checklistCache)

    // Access token of the user, used to load the issue images
    val _userToken = MutableStateFlow("")
    val userToken: StateFlow<String> get() = _userToken

    // Answered questions and the number of questions to answer
    val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> get() = _progress
    val _maxProgress = MutableStateFlow(0)
    val maxProgress: StateFlow<Int> get() = _maxProgress
    val _showProgress = MutableStateFlow(false)

    // True once every question is answered
    val _isSubmittable = MutableStateFlow(false)
    val isSubmittable: StateFlow<Boolean> get() = _isSubmittable

    // True while the checklist is being submitted
    val _isChecklistBeingSubmitted = MutableStateFlow(false)
    val isChecklistBeingSubmitted: StateFlow<Boolean> get() = _isChecklistBeingSubmitted

    // True when no issue image is waiting for upload
    val _isImageUploadCompleted = MutableStateFlow(false)
    val isImageUploadCompleted: StateFlow<Boolean> get() = _isImageUploadCompleted

    // Template of the loaded checklist and the vehicle it belongs to
    var templateId = 0
    var vehicleId = ""

    // Subscriptions to the checklist state, disposed with the view model
    val disposable = CompositeDisposable()

    init {
        // A confirmed logout leaves for the login route
        viewModelScope.launch { logoutObserver(this@ChecklistViewModel) }
    }

    override fun onCleared() {
        disposable.clear()
    }

    // Tracked each time the user starts answering or reporting, not only the first time
    fun checklistStarted() {
        fordAnalytics.trackEvent("checklist started")
    }

    // Shows the loading state, then loads the vehicle's checklist and follows its state
    fun loadChecklist(vehicleId: String) {
        this.vehicleId = vehicleId
        _uiState.value = currentState.showLoading()
        viewModelScope.launch { observeChecklist(this@ChecklistViewModel, vehicleId) }
    }

    // Submits the answers of the vehicle's checklist off the main thread
    fun submitChecklist() {
        _isChecklistBeingSubmitted.value = true
        viewModelScope.launch(coroutineDispatchers.ioContext) { SubmitChecklistAction(this@ChecklistViewModel).invoke() }
    }

    // Stores the new state of a reported issue, on the context that stores the answers
    fun resolved(issueState: IssueState, issue: ChecklistStateReportIssue) {
        CoroutineScope(coroutineContext).launch {
            UpdateReportedIssueStateAction(this@ChecklistViewModel, issue, issueState).invoke()
        }
    }

    fun navigateUp() {
        NavigationHelper.navigateBack(appNavigator)
    }

    // Shows the submitted message when today's checklist is already completed, or the error
    fun handleChecklistStatusResponse(resultType: ResultType<*>) {
        when (resultType) {
            is ResultType.Success -> if ((resultType.data as ChecklistStatus).completed) {
                _uiState.value = currentState.showData(
                    currentState.data.copy(showChecklistSubmitted = true),
                )
            }
            is ResultType.Error -> _uiState.value = currentState.showError(resultType.state)
        }
    }

    // Marks the image upload completed when every image was uploaded, else shows the first failure
    fun handleUploadResultTypes(resultTypes: List<ResultType<*>>) {
        val firstError = resultTypes.firstOrNull { it is ResultType.Error } as ResultType.Error?
        _isImageUploadCompleted.value = firstError == null
        if (firstError != null) {
            _uiState.value = currentState.showError(firstError.state)
        }
    }

    // Ends the submission: shows the submitted message, or the error of the submit
    fun handleSubmitResultType(resultType: ResultType<Boolean>) {
        _isChecklistBeingSubmitted.value = false
        _uiState.value = when (resultType) {
            is ResultType.Success -> currentState.showData(currentState.data.copy(showChecklistSubmitted = true))
            is ResultType.Error -> currentState.showError(resultType.state)
        }
    }

    // Shows the error of a checklist state that failed to load; a loaded state arrives through the store
    fun handleChecklistResponse(resultType: ResultType<*>) { if (resultType is ResultType.Error) _uiState.value = currentState.showError(resultType.state) }

    // Shows the checklist sections, or the error of the checklist state
    fun handleResultType(resultType: ResultType<List<ChecklistStateSection>>) {
        _uiState.value = when (resultType) {
            is ResultType.Success -> currentState.showData(currentState.data.copy(items = resultType.data))
            is ResultType.Error -> currentState.showError(resultType.state)
        }
    }
}
