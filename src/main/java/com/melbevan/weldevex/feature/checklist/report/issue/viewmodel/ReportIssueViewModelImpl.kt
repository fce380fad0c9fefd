/*
 * Runs the report-issue screen for a checklist item. Screen state lives in a StateFlow. One-off
 * outcomes go out through a SingleLiveEvent. API errors, error state and dialogs are delegated to
 * injected implementations through Kotlin interface delegation. The origin in `args` decides the
 * analytics screen name, which completion event is emitted and which save block `reportIssue`
 * launches. Submission and saving run as coroutine blocks in `viewModelScope`, each given this
 * view model. Upload results come back through `onItemsLoaded`, which turns them into either an
 * upload-failure event or a completion event.
 */
package com.melbevan.weldevex.feature.checklist.report.issue.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin

import delegate.ApiErrorDelegate
import delegate.ApiErrorDelegateImpl
import delegate.DialogDelegate
import delegate.DialogDelegateImpl

import dispatcher.CoroutineDispatchers

import errorhandling.ErrorStateDelegate
import errorhandling.ErrorStateDelegateImpl

import issuedata.ReportIssueFormatter
import issuedata.ReportIssueQuestionMapper
import app.config.ReportIssueRepository
import issuedata.ReportIssueVehicleSource

import java.io.File

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import liveevent.SingleLiveEvent

import reportissue.ChecklistIssueReported
import reportissue.ExistingIssuesReported
import app.report.issues.ReportIssueScreenState as ReportIssueData
import reportissue.ReportIssueEvent
import reportissue.ReportIssueUpload
import reportissue.ReportIssueViewModel
import reportissue.SaveChecklistIssueBlock
import reportissue.SaveIssueBlock
import reportissue.StandaloneIssueReported
import reportissue.SubmitIssueBlock

import com.melbevan.weldevex.lib.core.model.UiState.Content as ContentState
import reportstate.ReportIssueUiState

import reportusecase.ReportIssueActions
import reportusecase.ReportIssueAnswerStore
import reportusecase.ReportIssueCache
import reportusecase.ReportIssueChecklistStore
import reportusecase.ReportIssueClock
import reportusecase.ReportIssueDraftStore
import reportusecase.ReportIssueErrorReporter
import reportusecase.ReportIssueSubmitStore
import reportusecase.ReportIssueTimerSource

import screen.ReportIssueNavigator

import config.ConfigProvider

import task.BackgroundTask

import taskutil.cancelTask

class ReportIssueViewModelImpl(
    dialogDelegate: DialogDelegateImpl,
    val coroutineDispatchers: CoroutineDispatchers,
    val draftStore: ReportIssueDraftStore,
    val submitStore: ReportIssueSubmitStore,
    val answerStore: ReportIssueAnswerStore,
    val checklistStore: ReportIssueChecklistStore,
    val actions: ReportIssueActions,
    val inspectionCache: ReportIssueCache,
    val vehicleSource: ReportIssueVehicleSource,
    val issueRepository: ReportIssueRepository,
    val timerSource: ReportIssueTimerSource,
    val clock: ReportIssueClock,
    val navigator: ReportIssueNavigator,
    val featureFlags: ConfigProvider,
    val analytics: ConfigProvider,
    apiErrorDelegate: ApiErrorDelegateImpl,
    val questionMapper: ReportIssueQuestionMapper,
    val formatter: ReportIssueFormatter,
    errorStateDelegate: ErrorStateDelegateImpl,
    val errorReporter: ReportIssueErrorReporter,
    analyticsTracker: AnalyticsTrackerImpl
) : ViewModel(),
    ReportIssueViewModel,
    ApiErrorDelegate by apiErrorDelegate,
    ErrorStateDelegate by errorStateDelegate,
    DialogDelegate by dialogDelegate {

    /**
     * Keeps the injected tracker but exposes it only through the `AnalyticsTracker` interface.
     */
    val analyticsTracker: AnalyticsTracker = analyticsTracker

    /**
     * Pending work, cancelled in `onCleared`; while it is null there is nothing to cancel.
     */
    var task: BackgroundTask? = null

    var imageFile: File? = null

    var selectedIndex: Int = 0

    /**
     * Starts as content with empty strings, empty lists and three false flags, so collectors get a
     * usable value before any data is loaded.
     */
    val state = MutableStateFlow<ReportIssueUiState>(
        ContentState(ReportIssueData("", "", emptyList(), emptyList(), false, false, false))
    )

    /**
     * One-shot channel for screen outcomes such as completion or upload failures, all sent through
     * `emitEvent`.
     */
    val events = SingleLiveEvent<ReportIssueEvent>()

    val resultEvent = MutableLiveData<Any>()

    var images: List<Any> = emptyList()

    /**
     * Placeholder arguments with origin CHECKLIST; until they are replaced, `screenName` reports
     * the checklist name.
     */
    var args = ReportIssueArgs(ReportIssueOrigin.CHECKLIST, -1, -1, "", -1, -1, emptyList(), "")

    /**
     * Only errors whose state is `ImageUploadError` count; any other result is ignored. For
     * example, with results [Success, Error(ImageUploadError "a.jpg")], it emits
     * `ReportIssueUpload(checklistItem, ["a.jpg"], hasUnlinkedImages)`.
     */
    fun onItemsLoaded(items: List<ResultType<*>>, checklistItem: String, hasUnlinkedImages: Boolean) {
        val error = items.mapNotNull { (it as? ResultType.Error)?.state as? ErrorState.ImageUploadError }
        if (error.isNotEmpty()) {
            emitEvent(ReportIssueUpload(checklistItem, error.map { it.imageName }, hasUnlinkedImages))
        } else if (!hasUnlinkedImages) {
            showCompletionDialog()
        }
    }

    override fun onCleared() {
        // Stops outstanding background work when the view model is destroyed, so it does not
        // outlive the screen.
        task?.let { cancelTask(it) }
    }

    fun currentState(): ReportIssueUiState = state.value

    /**
     * Only CHECKLIST maps to the checklist name; every other origin is reported as standalone.
     */
    fun screenName(): String = when (args.origin) {
        ReportIssueOrigin.CHECKLIST -> "report_checklist_issue"
        else -> "report_standalone_issue"
    }

    fun submitReport() {
        // Loading is shown before the launch, so the UI is already busy when the io-dispatched
        // submit block starts.
        state.value = currentState().showLoading()
        viewModelScope.launch(coroutineDispatchers.io, block = SubmitIssueBlock(this, null))
    }

    fun showCompletionDialog() {
        // Any origin without a branch below finishes silently, with no completion event.
        when (args.origin) {
            ReportIssueOrigin.EXISTING_ISSUES -> emitEvent(ExistingIssuesReported)
            ReportIssueOrigin.STANDALONE_ISSUE -> emitEvent(StandaloneIssueReported)
            ReportIssueOrigin.CHECKLIST -> emitEvent(ChecklistIssueReported)
            else -> Unit
        }
    }

    fun reportIssue() {
        // Takes a snapshot of the current args, so reassigning the property later cannot mix
        // values from two argument sets.
        val args = args
        val origin = args.origin
        val checklistId = args.templateId
        val itemId = args.questionId
        val itemName = args.questionCategory
        val sectionId = args.issueId
        // An issue counts as new only when existingIssueId is exactly 0.
        val isNewIssue = args.existingIssueId == 0
        val dispatchers = coroutineDispatchers
        // Origins at positions 1 and 2 show the loading state before saving
        when (origin.ordinal) {
            // This branch depends on the declaration order of `ReportIssueOrigin`, so reordering
            // that enum changes which save path runs. It passes template, question and issue ids
            // on the main dispatcher. The other branch shows no loading and passes only the
            // question id and category on io.
            1, 2 -> {
                state.value = currentState().showLoading()
                viewModelScope.launch(
                    dispatchers.main(),
                    block = SaveIssueBlock(this, checklistId, itemId, sectionId, itemName, isNewIssue, null)
                )
            }
            else -> viewModelScope.launch(
                dispatchers.io,
                block = SaveChecklistIssueBlock(this, itemId, itemName, isNewIssue, null)
            )
        }
    }

    fun emitEvent(action: ReportIssueEvent) {
        events.value = action
    }
}
