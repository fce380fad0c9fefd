/*
 * Drives the checklist screen through LiveData fields and a one-shot event stream. Loading and
 * submitting are handed to task objects with viewModelScope and the io dispatcher, and their
 * outcomes come back through onItemsLoaded and handleErrorState. Loading indicators, dialog
 * models, API errors and back presses are delegated to the injected handlers, so showLoading,
 * hideLoading, setModel, currentModel, dismissDialog and reportApiError run on those objects.
 * Construction starts a load at once, so the delegates must be usable before init runs. onCleared
 * empties the cached checklist, cancels checklistScope and clears subscriptions.
 */
package com.melbevan.weldevex.feature.checklist.viewmodel

import analytics.AnalyticsTracker
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import backpress.BackPressHandler
import checklist.AlreadySavedEvent
import checklist.ChecklistEvent
import checklist.ChecklistLoadingState
import checklist.ChecklistSubmittingState
import checklist.ChecklistViewModel
import checklist.DriverNotAssignedEvent
import checklist.GenericErrorEvent
import checklist.LoadChecklistTask
import checklist.ReportIssueEvent
import checklist.ReportQuestionIssueEvent
import checklist.ScrollToQuestionEvent
import checklist.SubmissionFailedEvent
import checklist.SubmitChecklistTask
import checklist.TranslationMissingEvent
import com.bumptech.glide.f_2
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import dispatchers.CoroutineDispatchers
import errordialog.ConnectivityErrorDialog
import errordialog.ErrorDialogHandler
import errordialog.GeneralErrorDialog
import errors.ErrorReporter
import events.SingleLiveEvent
import handlers.ApiErrorHandler
import handlers.LoadingHandler
import inspection.InspectionProvider
import inspection.InspectionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import mapper.QuestionMapper
import model.Checklist
import model.QuestionItem
import repository.InspectionRepository
import state.ChecklistStateHolder
import subscriptions.SubscriptionBag
import trackingsettings.TrackingSettings
import usecase.ChecklistUseCase

/**
 * Checklist screen: loading and submitting the checklist, error handling and issue reporting.
 */
class ChecklistViewModelImpl(
    val repository: InspectionRepository,
    val checklistStore: LoadingHandler,
    val sessionState: ErrorDialogHandler,
    val coroutineDispatchers: CoroutineDispatchers,
    val answerStore: ChecklistUseCase,
    val checklistState: ChecklistStateHolder,
    val clock: ChecklistUseCase,
    val inspectionCache: ChecklistUseCase,
    val vehicleSource: InspectionProvider,
    val checklistScope: CoroutineScope,
    val questionMapper: QuestionMapper,
    val errorReporter: ErrorReporter,
    val formatter: InspectionUseCase,
    val validator: InspectionUseCase,
    val navController: ApiErrorHandler,
    val featureFlags: TrackingSettings,
    val analytics: AnalyticsTracker,
    val issueRepository: BackPressHandler
) : ViewModel(),
    ChecklistViewModel,
    LoadingHandler by checklistStore,
    ErrorDialogHandler by sessionState,
    ApiErrorHandler by navController,
    BackPressHandler by issueRepository {

  /**
   * Passed unchanged into both issue-report events; it starts at 0 and nothing in this class
   * assigns it.
   */
  var reportId = 0
  val navigationEvents = SubscriptionBag(0)
  val messageEvents = SingleLiveEvent<ChecklistEvent>()
  val isLoadingFlag = MutableLiveData<Boolean>()
  val hasNetworkError = MutableLiveData<Boolean>()
  val isSavingFlag = MutableLiveData<Boolean>()
  val isRefreshing = MutableLiveData<Boolean>()
  val isSubmitting = MutableLiveData<Boolean>()
  /**
   * These two start false and only onItemsLoaded sets them.
   */
  val isChecklistCompleted = MutableLiveData(false)
  val isValid = MutableLiveData(false)
  /**
   * Starts true, is cleared by retryLoad and is set back to true by onItemsLoaded, so it is false
   * only while a submit is in flight.
   */
  val canContinue = MutableLiveData(true)
  /**
   * Typed as Any so it can hold both ChecklistLoadingState and ChecklistSubmittingState.
   */
  val currentState = MutableLiveData<Any>(ChecklistLoadingState)

  init {
    // Loading starts during construction, before any observer is attached.
    loadChecklist()
  }

  override fun onCleared() {
    // Reset the cached checklist to an empty one
    val cache = inspectionCache.stateHolder.store
    cache.checklist = Checklist(0, 0, 0, false, emptyList())
    // Cancelling with a null cause stops any work still running in checklistScope; nothing here
    // restarts it afterwards.
    checklistScope.cancel(null)
    navigationEvents.clear()
  }

  /**
   * Only NetworkError is split by its code. For example, CHECKLIST_ALREADY_SAVED becomes
   * AlreadySavedEvent, while a code not listed in the inner when falls to GenericErrorEvent.
   */
  fun handleErrorState(errorState: ErrorState) {
    // hideLoading runs for every error kind, including the ones that only log or do nothing.
    hideLoading()
    when (errorState) {
      is ErrorState.NetworkError -> when (errorState.errorCode) {
        ApiErrorCode.MISSING_TEMPLATE,
        ApiErrorCode.MISSING_QUESTION,
        ApiErrorCode.MISSING_ISSUE,
        ApiErrorCode.MISSING_ANSWERS,
        ApiErrorCode.INVALID_TIMEZONE_OFFSET,
        ApiErrorCode.ANSWER_TYPE_MISMATCH -> emitEvent(SubmissionFailedEvent)
        ApiErrorCode.CHECKLIST_ALREADY_SAVED -> emitEvent(AlreadySavedEvent)
        ApiErrorCode.TRANSLATION_NOT_FOUND -> emitEvent(TranslationMissingEvent)
        ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE,
        ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_ANY_VEHICLE -> emitEvent(DriverNotAssignedEvent)
        else -> emitEvent(GenericErrorEvent)
      }
      is ErrorState.ConnectivityError -> setModel(ConnectivityErrorDialog, null)
      is ErrorState.AuthorizationError -> reportApiError(errorState.errorCode)
      is ErrorState.GenericError -> emitEvent(GenericErrorEvent)
      is ErrorState.ImageUploadError -> Log.d(
          "ChecklistViewModelImpl",
          "handleErrorResponse: Called with ImageUploadError")
      else -> {
      }
    }
  }

  override fun onChecklistStarted() {
    // Nothing is tracked while the tracking setting is off.
    if (featureFlags.isTrackingEnabled()) analytics.trackEvent("checklist started")
  }

  fun loadChecklist() {
    // postValue lets this run off the main thread; the state reaches observers later on the main
    // thread.
    currentState.postValue(ChecklistLoadingState)
    showLoading()
    // The task receives this ViewModel, and nothing here waits for its result.
    f_2.K0(
        viewModelScope, coroutineDispatchers.io(), 0,
        LoadChecklistTask(this, null), 2)
  }

  override fun onAnswerSelected(
      repairId: Int
  ) {
    // Unlike onAnswerChanged, this event carries only the repair id, with no category, question or
    // condition.
    emitEvent(ReportQuestionIssueEvent(ReportIssueOrigin.CHECKLIST, reportId, repairId))
  }

  fun retryLoad() {
    // Despite the method name, this posts the submitting state and hands over SubmitChecklistTask,
    // not a load task.
    currentState.postValue(ChecklistSubmittingState)
    showLoading()
    // Assigning value is setValue, which MutableLiveData allows only on the main thread.
    canContinue.value = false
    f_2.K0(viewModelScope, coroutineDispatchers.io(), 0, SubmitChecklistTask(this, null), 2)
  }

  override fun onAnswerChanged(category: Int, question: Int, condition: Int) {
    emitEvent(ReportIssueEvent(ReportIssueOrigin.CHECKLIST, reportId, category, question, condition))
  }

  override fun onQuestionAnswered(questionId: Int) {
    val checklist = checklistState.store.checklist
    // The items list can hold entries that are not questions, so the scroll target must be looked
    // up in items rather than in questions.
    val items = questionMapper.toItems(checklist)
    val questions = items.filterIsInstance<QuestionItem>()
    // If questionId is not found, indexOfFirst returns -1, so nextPosition becomes 0 and the first
    // question is checked instead.
    val nextPosition = questions.indexOfFirst { it.id == questionId } + 1
    // Scroll only when the following question is still unanswered
    if (nextPosition < questions.size && !questions[nextPosition].isAnswered) {
      // Example: with items [header, Q1, Q2] and Q1 answered, nextPosition is 1; if Q2 is
      // unanswered, index becomes 2, its position in the full list.
      val index = items.indexOfFirst { it is QuestionItem && it.id == questions[nextPosition].id }
      messageEvents.value = ScrollToQuestionEvent(index)
    }
  }

  fun emitEvent(event: ChecklistEvent) {
    messageEvents.value = event
  }

  override fun onModelChanged() {
    val model = currentModel()
    if (model != null) {
      // Any non-null model is dismissed first; GeneralErrorDialog then does nothing more.
      dismissDialog()
      when (model) {
        // Retries the same operation: resubmits when isSubmitting is true, otherwise reloads.
        ConnectivityErrorDialog -> if (isSubmitting.value == true) retryLoad() else loadChecklist()
        GeneralErrorDialog -> {
        }
      }
    }
  }

  companion object {
    @JvmStatic
    fun onItemsLoaded(checklistViewModel: ChecklistViewModelImpl, result: List<ResultType.Error?>) {
      // Any non-null entry counts as an error. For example, [null, null] gives isValid true, and
      // [null, error] gives false; completion is posted true either way.
      val hasErrors = !result.filterNotNull().isEmpty()
      checklistViewModel.isChecklistCompleted.postValue(true)
      checklistViewModel.isValid.postValue(!hasErrors)
      // This is a direct setValue, so callers must be on the main thread; loading is hidden last.
      checklistViewModel.canContinue.value = true
      checklistViewModel.hideLoading()
    }
  }
}
