/*
 * Drives the Compose inspection screen with mutableStateOf flags, a DialogState flow and a
 * one-shot event stream. submitChecklist and completeChecklist first put a loading dialog into
 * dialogFlow, then hand task objects with viewModelScope to f_2.K0; outcomes come back through
 * onItemsLoaded and handleErrorState. Every dialog change is computed from the current value via
 * dialogBuilder and written back into dialogFlow. Dialog buttons carry ChecklistDialogAction with
 * this ViewModel and an integer code, and API errors and back presses go to the injected
 * delegates.
 */
package com.melbevan.weldevex.feature.checklist.viewmodel

import analytics.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import backpress.BackPressHandler
import checklist.ChecklistAlreadySavedEvent
import checklist.ChecklistDialogAction
import checklist.CompleteInspectionTask
import checklist.DriverUnassignedEvent
import checklist.NewChecklistEvent
import checklist.NewChecklistViewModel
import checklist.ReportDefectEvent
import checklist.SubmitInspectionTask
import checklist.TranslationNotFoundEvent
import checklist.UnexpectedErrorEvent
import com.bumptech.glide.f_2
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import dialogfactory.connectivityDialog
import dialogmodels.ConfirmationDialog
import dialogmodels.InfoDialog
import dialogstate.DialogState
import dialogstate.IdleDialogState
import dispatchers.CoroutineDispatchers
import errors.ErrorReporter
import events.SingleLiveEvent
import handlers.ApiErrorHandler
import inspection.InspectionProvider
import inspection.InspectionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import mapper.QuestionMapper
import repository.InspectionRepository
import subscriptions.SubscriptionBag
import timer.TimerSource
import trackingsettings.TrackingSettings
import usecase.ChecklistUseCase

/**
 * Inspection screen: submits and completes the inspection and shows result and error dialogs.
 */
class NewChecklistViewModelImpl(
    val repository: InspectionRepository,
    val coroutineDispatchers: CoroutineDispatchers,
    val inspectionDelegate: InspectionProvider,
    val answerStore: ChecklistUseCase,
    val formatter: InspectionUseCase,
    val checklistStore: ChecklistUseCase,
    val resourceFormatter: InspectionUseCase,
    val errorReporter: ErrorReporter,
    val navigator: ApiErrorHandler,
    val questionMapper: QuestionMapper,
    val featureFlags: TrackingSettings,
    val analytics: AnalyticsTracker,
    val clock: CoroutineScope,
    val draftStore: ChecklistUseCase,
    val submitStore: ChecklistUseCase,
    val issueRepository: BackPressHandler,
    val timerSource: TimerSource
) : ViewModel(),
    NewChecklistViewModel,
    ApiErrorHandler by navigator,
    BackPressHandler by issueRepository {

  /**
   * Passed unchanged into ReportDefectEvent; nothing in this class assigns it.
   */
  var reportId = 0
  val navigationEvents = SubscriptionBag(0)
  val messageEvents = SingleLiveEvent<NewChecklistEvent>()
  /**
   * Starts idle with an empty list; each update replaces the whole value instead of mutating it.
   */
  val dialogFlow = MutableStateFlow<DialogState>(IdleDialogState(emptyList()))
  val isLoadingFlag = mutableStateOf(false)
  val isSavingFlag = mutableStateOf(false)
  val isSyncedFlag = mutableStateOf(false)
  val isRetryingFlag = mutableStateOf(false)
  val isCompletingFlag = mutableStateOf(false)
  val answerCount = mutableStateOf(0)
  val pageIndex = mutableStateOf(1)
  val title = mutableStateOf("")
  /**
   * These properties are the same MutableState objects as the flags above, so writes to either
   * name are seen through both.
   */
  val loadingState = isLoadingFlag
  val savingState = isSavingFlag
  val completingState = isCompletingFlag
  val syncState = isSyncedFlag
  val answerCountState = answerCount
  val pageIndexState = pageIndex
  val titleState = title
  /**
   * A getter, so every access reads the latest dialogFlow value rather than one captured earlier.
   */
  val dialogBuilder: DialogState get() = dialogFlow.value

  /** Marks loading as done and shows the first image upload error, if there is one. */
  fun onItemsLoaded(result: List<ResultType.Error?>) {
    val results = result.filterNotNull()
    val hasErrors = !results.isEmpty()
    // Null when there are no errors, so the isNullOrEmpty check below covers both that case and
    // the case with errors but no image errors.
    val imageErrors =
        if (hasErrors) results.filter { it.error is ErrorState.ImageUploadError } else null
    isLoadingFlag.value = true
    // True only when every entry was null. Example: [null, ImageUploadError, NetworkError] gives
    // false, and only the ImageUploadError is handled; [NetworkError] alone shows nothing.
    isSavingFlag.value = !hasErrors
    if (!(isSavingFlag.value) && !imageErrors.isNullOrEmpty()) {
      handleErrorState(imageErrors.first().error)
    }
  }

  /**
   * Dialog outcomes go into dialogFlow, other outcomes go out as one-shot events, and
   * authorization errors go to the delegated reportApiError.
   */
  fun handleErrorState(errorState: ErrorState) {
    when (errorState) {
      is ErrorState.NetworkError -> when (errorState.errorCode) {
        // These codes all open the same retry/close dialog, with action codes 2 for retry and 3
        // for close.
        ApiErrorCode.MISSING_TEMPLATE,
        ApiErrorCode.MISSING_QUESTION,
        ApiErrorCode.MISSING_ISSUE,
        ApiErrorCode.MISSING_ANSWERS,
        ApiErrorCode.INVALID_TIMEZONE_OFFSET,
        ApiErrorCode.ANSWER_TYPE_MISMATCH ->
                dialogFlow.value =
                    dialogBuilder.showDialog(
                        ConfirmationDialog(
                            R.string.failed,
                            R.string.inspection_could_not_be_sent,
                            buttonPositive = R.string.try_again,
                            buttonNegative = R.string.close,
                            positiveAction = ChecklistDialogAction(this, 2),
                            negativeAction = ChecklistDialogAction(this, 3)))
        ApiErrorCode.CHECKLIST_ALREADY_SAVED -> emitEvent(ChecklistAlreadySavedEvent)
        ApiErrorCode.TRANSLATION_NOT_FOUND -> emitEvent(TranslationNotFoundEvent)
        ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE,
        ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_ANY_VEHICLE -> emitEvent(DriverUnassignedEvent)
        else -> emitEvent(UnexpectedErrorEvent)
      }
      is ErrorState.ConnectivityError -> dialogFlow.value =
          dialogBuilder.showDialog(
              connectivityDialog(ChecklistDialogAction(this, 0)))
      is ErrorState.AuthorizationError -> reportApiError(errorState.errorCode)
      is ErrorState.GenericError -> emitEvent(UnexpectedErrorEvent)
      is ErrorState.ImageUploadError -> dialogFlow.value =
          dialogBuilder.showDialog(
              ConfirmationDialog(
                  R.string.image_failed,
                  R.string.your_inspection_has_been_submitted_but_at_least_desc,
                  buttonPositive = R.string.try_again,
                  buttonNegative = R.string.close,
                  positiveAction = ChecklistDialogAction(this, 5),
                  negativeAction = ChecklistDialogAction(this, 6)))
      else -> {
      }
    }
  }

  override fun onBackPressed() {
    // Calls the same issueRepository that the class-level delegation uses.
    issueRepository.onBackPressed()
  }

  override fun onAnswerChanged(category: Int, question: Int, condition: Int) {
    emitEvent(ReportDefectEvent(ReportIssueOrigin.CHECKLIST, reportId, category, question, condition))
  }

  fun submitChecklist() {
    // The loading dialog is set before the task is handed over. This task uses the default
    // dispatcher, not io.
    dialogFlow.value = dialogBuilder.showLoading()
    f_2.K0(
        viewModelScope, coroutineDispatchers.default(), 0, SubmitInspectionTask(this, null), 2)
  }

  fun showCompletionDialog() {
    // Has a single OK button with action code 1.
    dialogFlow.value =
        dialogBuilder.showDialog(
            InfoDialog(
                R.string.submitted,
                R.string.you_have_completed_your_inspection_for_today_desc,
                buttonPositive = R.string.ok,
                positiveAction = ChecklistDialogAction(this, 1)))
  }

  fun completeChecklist() {
    dialogFlow.value = dialogBuilder.showLoading()
    // Set before the task is handed over; nothing in this class sets it back to false.
    isCompletingFlag.value = true
    f_2.K0(
        viewModelScope, coroutineDispatchers.io(), 0, CompleteInspectionTask(this, null), 2)
  }

  fun emitEvent(event: NewChecklistEvent) {
    // Every event from this ViewModel passes through here.
    messageEvents.value = event
  }
}
