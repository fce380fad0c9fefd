package com.melbevan.weldevex.feature.checklist.report.issue.viewmodel

import comparators.IssueSortComparator
import app.checklist4.IssueChecks
import app.issue.CreateImageFileUseCase
import app.issue.IssueReporter
import app.issue.StreamToFileWriter
import reportissueerrors.ReportIssueErrorMapper
import app.resources.Drawables
import app.resources.StringResources
import app.reportissue.ReportIssueImageAdder
import app.reportissue.ReportIssuesAccessor
import app.reportissue.ReportIssuesBinder
import app.reportissue.ReportIssuesConnector
import app.reportissue.ReportIssuesDelegate
import app.reportissue.ReportIssuesGateway
import app.reportissue.ReportIssuesHolder
import app.reportissue.ReportIssuesRelay
import app.reportissue.ReportIssuesWrapper
import app.report.issues.ReportIssueScreenState
import app.report.issues.confirmReportedIssuesLambda
import app.report.issues.fetchAuthorizationCoroutine
import app.report.issues.resolveGalleryImageCoroutine
import app.report.issues.removeImageFromIssueLambda
import app.report.issues.loadReportIssueStateCoroutine
import app.report.issues.replaceReportIssueCoroutine
import app.report.issues.updateReportedIssueCoroutine
import app.bottomsheet.BottomSheetController
import app.util.AppUtils
import app.util.NavigationHelper
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import analytics3.FordAnalytics
import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.checklist.base.state.model.ReportIssueResult
import com.melbevan.weldevex.feature.checklist.report.issue.model.DialogInfo
import com.melbevan.weldevex.feature.checklist.report.issue.model.DialogType
import com.melbevan.weldevex.feature.checklist.report.issue.model.ReportIssueType
import com.melbevan.weldevex.feature.checklist.report.issue.state.model.Event
import com.melbevan.weldevex.feature.checklist.report.issue.state.model.ReportIssueState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import app.auth.AuthorizationRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.IOException
import app.navigation5.AppNavigator
import app.navigation5.DriverVehicleDetailsScreen
import app.navigation5.EvmeTecScreen
import app.navigation5.NavArgsDecoder
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import logout.LogoutEvent
import logout.LogoutViewModel
import app.injection.ImageRepositoryHolder
import app.injection.ImageRepositoryWrapper
import app.vehicle4.VehicleUrls
import app.checklist.error.ImageUploadError
import app.checklist.error.ImageUploadErrors
import app.checklist.error.OverlayErrorState

class ReportIssueViewModel(
    private val bottomSheetViewModel: BottomSheetController,
    internal val coroutineDispatchers: CoroutineContextProvider,
    internal val loadReportIssuesDetailsUseCase: ReportIssuesHolder,
    private val observeReportIssuesStateUseCase: ReportIssuesDelegate,
    internal val confirmReportedIssuesUseCase: ReportIssuesBinder,
    internal val deleteReportedIssueUseCase: ReportIssuesWrapper,
    internal val setReportIssuesForQuestionUseCase: ReportIssuesGateway,
    internal val updateReportedIssuesUseCase: ReportIssuesConnector,
    private val createImageFileUseCase: CreateImageFileUseCase,
    internal val createTempFileFromGalleryPickUseCase: StreamToFileWriter,
    internal val addImageToIssueUseCase: ReportIssueImageAdder,
    internal val removeImageFromIssueUseCase: ReportIssuesRelay,
    internal val issueSeverityChecker: IssueChecks,
    internal val imageUploadUseCase: ImageRepositoryWrapper,
    internal val deleteServerImagesUseCase: ImageRepositoryHolder,
    internal val sendIssueSubmittedAmplitudeUseCase: IssueReporter,
    internal val logoutViewModel: LogoutViewModel,
    internal val setReportIssuesUseCase: ReportIssuesAccessor,
    internal val authorizationRepository: AuthorizationRepository,
    private val fordAnalytics: FordAnalytics,
    private val reportIssueErrorMapper: ReportIssueErrorMapper,
    private val addVehicleIdToImagesMapper: VehicleUrls,
    val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
    navArgsDecoder: NavArgsDecoder,
) : ViewModel(),
    LogoutViewModel,
    BottomSheetController {

    // Event for full-screen dialog types
    internal val _event = SingleEventLiveData<Event>()

    // Function to get the event as a LiveData object
    val event: LiveData<Event> get() = _event

    // StateFlow variable for render report issue screen component
    internal val _uiState = MutableStateFlow<UiState<ReportIssueScreenState, ErrorState>>(
        UiState.Initial(
            ReportIssueScreenState(
                "",
                "",
                emptyList(),
                emptyList(),
                false,
                false,
                false,
                DialogType.NoDialog,
            ),
        ),
    )

    // Function to retrieve the UI state as a StateFlow
    val uiState: StateFlow<UiState<ReportIssueScreenState, ErrorState>> get() = _uiState

    // LiveData of enum value to determine if report issues should show alert on back
    internal val _showAlertOnBack = MutableLiveData<ReportIssueType>()
    val showAlertOnBack: LiveData<ReportIssueType> get() = _showAlertOnBack

    // Variable of list type ImageInfo which hold the images shown in the preview
    private var images: List<ImageInfo> = listOf()

    // Navigation arguments to the current screen
    internal var reportIssueArgs = ReportIssueArgs(
        ReportIssueOrigin.CHECKLIST,
        -1,
        -1,
        "",
        -1,
        -1,
        emptyList(),
        "",
    )

    // Bottom sheet visibility state
    override fun getShouldShowBottomSheet(): State<*> = bottomSheetViewModel.shouldShowBottomSheet

    // Logout events of the shared logout view model
    override val logoutEvent: LiveData<LogoutEvent> get() = logoutViewModel.logoutEvent

    // Optional image created from camera or gallery
    internal var image: File? = null

    // Screen title, depending on where the report issue screen was opened from
    val screenName: String
        get() = when (reportIssueArgs.origin) {
            ReportIssueOrigin.CHECKLIST -> CHECKLIST_SCREEN_NAME
            else -> ISSUE_SCREEN_NAME
        }

    private var disposable: Disposable? = null
    private var numberOfIssues: Int = 0
    private var vehicleId: String? = null

    init {
        // Parse the Base64 encoded JSON string into navigation arguments
        savedStateHandle.get<String>(NAV_ARGS_KEY)?.let { encodedData ->
            val decodedData = Base64.decode(encodedData, Base64.URL_SAFE)
            val reportIssueDto = AppUtils.fromJson(String(decodedData, Charsets.UTF_8), ReportIssueArgs::class.java)
            if (reportIssueDto != null) {
                // initialize the viewmodel
                viewModelScope.launch {
                    initState(reportIssueDto)
                }
            }
        }

        // Listen for logout events
        viewModelScope.launch {
            logoutViewModel.logoutEvent.asFlow().collect {
                NavigationHelper.navigateBack(appNavigator)
            }
        }
    }

    // Current UI state
    internal val currentState get() = uiState.value

    // Handle back press event based on the type of report issue screen
    fun onBackPressed() {
        when (_showAlertOnBack.value) {
            ReportIssueType.DELETABLE -> {
                val currentDialog = DialogType.Dialog(
                    DialogInfo.OnBackPressedDeletable,
                    onConfirmClicked = {
                        dismissDialog()
                    },
                    onDismissClicked = {
                        confirmDeleteIssue()
                    },
                )
                _uiState.value = currentState.showData(
                    currentState.data.copy(
                        dialog = currentDialog,
                    ),
                )
                return
            }
            ReportIssueType.UNDELETABLE -> {
                val currentDialog = DialogType.Dialog(
                    DialogInfo.OnBackPressed,
                    onConfirmClicked = {
                        dismissDialog()
                    },
                    onDismissClicked = {
                        NavigationHelper.navigateBack(appNavigator)
                    },
                )
                _uiState.value = currentState.showData(
                    currentState.data.copy(
                        dialog = currentDialog,
                    ),
                )
                return
            }
            else -> {}
        }
        // SKIP CONFIRMATION on back
        if (isIssueSubmittable()) {
            navigateTo()
        } else {
            NavigationHelper.navigateBack(appNavigator)
        }
    }

    // Delete image to local and server both
    fun deleteImage(imagePath: String) {
        // Delete the image specified
        viewModelScope.launch {
            removeImageFromIssueLambda(imagePath)
        }
    }

    // Function to update the reported issue for editable origins, otherwise confirm it
    fun onConfirmSelected() {
        val origin = reportIssueArgs.origin
        val templateId = reportIssueArgs.templateId
        val (_, _, questionId, _, issueId) = reportIssueArgs

        when (origin) {
            ReportIssueOrigin.EXISTING_ISSUES, ReportIssueOrigin.STANDALONE_ISSUE -> {
                // Update the reported issue for editable questions
                updateIssue(templateId, questionId, issueId)
            }
            else -> {
                confirmIssue(questionId)
            }
        }
    }

    // Function to delete an issue from active issues once the deletion is confirmed
    fun confirmDeleteIssue() {
        val (_, _, questionId, _, issueId) = reportIssueArgs

        // Launch a coroutine within the viewModelScope for asynchronous execution
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            deleteReportedIssueUseCase(questionId, issueId)
        }
    }

    // Function to ask for deleting the whole issue with confirmation
    fun onDeleteIssue() {
        val currentDialog = DialogType.Dialog(
            DialogInfo.OnDeleteIssue,
            onConfirmClicked = {
                confirmDeleteIssue()
            },
            onDismissClicked = {
                dismissDialog()
            },
        )
        _uiState.value = currentState.showData(
            currentState.data.copy(
                dialog = currentDialog,
            ),
        )
    }

    // Function called when an attach photo is selected
    fun onAttachPhotoSelected() {
        // If the number of images reached 5, show alert
        val maxImagesForQuestion = 5
        if (images.size >= maxImagesForQuestion) {
            _uiState.value = currentState.showData(
                currentState.data.copy(
                    dialog = DialogType.Dialog(
                        DialogInfo.TooManyImages,
                        onConfirmClicked = {
                            dismissDialog()
                        },
                    ),
                ),
            )
        } else {
            // Otherwise show the camera bottom sheet
            showBottomSheet()
        }
    }

    // Function triggered when an issue error is confirmed
    fun onErrorConfirmSelected() {
        if (isIssueSubmittable()) {
            onConfirmSelected()
        }
    }

    // Function triggered when the retry of a failed image upload is cancelled
    fun onCancelRetryUploadClick(hasHighOrUnknownSeverity: Boolean) {
        if (!hasHighOrUnknownSeverity) {
            navigateTo()
        }
    }

    // Function to handle changes in issue input text for a question
    fun onIssueQuestionInputChanged(question: ChecklistStateReportIssue, answer: String) {
        viewModelScope.launch {
            replaceReportIssueCoroutine(question, answer)
        }
    }

    // Function to handle permission denial for specific actions
    fun onPermissionDenied(permission: String) {
        when (permission) {
            GALLERY_PERMISSION -> updateEvent(Event.GalleryPermissionToast)
            CAMERA_PERMISSION -> updateEvent(Event.CameraPermissionToast)
        }
    }

    fun onCameraPermissionDenied() = onPermissionDenied(CAMERA_PERMISSION)

    fun onGalleryPermissionDenied() = onPermissionDenied(GALLERY_PERMISSION)

    // Function to logout a user
    override fun logout() = logoutViewModel.logout()

    // Function to show the bottom sheet
    override fun showBottomSheet() = bottomSheetViewModel.showBottomSheet()

    // Function to hide the bottom sheet
    override fun hideBottomSheet() = bottomSheetViewModel.hideBottomSheet()

    // Function to prepare a temporary URI for capturing images, null if the file can't be created
    fun prepareTempFile(): Pair<Uri, File>? {
        return try {
            // Create a temporary image file
            val file = createImageFileUseCase.createImageFile()

            // Context used to resolve the content URI
            val context = createImageFileUseCase.context

            // Obtain a content URI for the image file using the FileProvider
            FileProvider.getUriForFile(context, AUTHORITY, file) to file
        } catch (e: IOException) {
            null
        }
    }

    // Function to initialize the UI state with navigation parameters
    fun initState(args: ReportIssueArgs) {
        vehicleId = args.vehicleId
        c_2.q(fordAnalytics, SCREEN_TRACKING_NAME)
        reportIssueArgs = args

        loadUserTokenAndReportIssueDetails(args.questionCategory)
    }

    // Load the user token and the reported issues details
    private fun loadUserTokenAndReportIssueDetails(questionCategory: String) {
        _uiState.value = currentState.showLoading()
        viewModelScope.launch {
            fetchAuthorizationCoroutine(questionCategory)
        }
        loadReportIssuesDetails()
    }

    // Function to load details related to reported issues
    fun loadReportIssuesDetails() {
        _uiState.value = currentState.showLoading()
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            loadReportIssueStateCoroutine()
        }
    }

    // Function to map an error to the dialog or overlay shown to the user
    internal fun handleErrorResponse(errorState: ErrorState) {
        val onConfirm = {
            _uiState.value = currentState.showData(currentState.data)
        }
        val onRetryUpload: (ImageUploadErrors) -> Unit = { error ->
            retryImagesUpload(error.issueId, error.imageInfo, error.hasHighOrUnknownSeverity)
        }
        val onChooseVehicle = {
            NavigationHelper.navigateBack(appNavigator)
        }
        val onClose = {
            _uiState.value = currentState.showData(currentState.data)
        }

        val mappedState: ErrorState = when (errorState) {
            is ErrorState.NetworkError -> when (errorState.errorCode) {
                ApiErrorCode.MISSING_TEMPLATE,
                ApiErrorCode.MISSING_QUESTION,
                ApiErrorCode.MISSING_ISSUE,
                ApiErrorCode.MISSING_ANSWERS,
                ApiErrorCode.INVALID_TIMEZONE_OFFSET,
                ApiErrorCode.ANSWER_TYPE_MISMATCH,
                -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        title = StringResources.your_issue_could_not_be_submitted_please_try_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = onConfirm,
                    ),
                )
                ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE,
                ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_ANY_VEHICLE,
                -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        title = StringResources.current_vehicle_unavailable,
                        message = StringResources.it_seems_that_somebody_else_is_using_this_desc,
                        confirmButtonText = StringResources.choose_vehicle,
                        confirmAction = onChooseVehicle,
                    ),
                )
                else -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        title = StringResources.it_seems_that_we_can_not_log_you_desc,
                        message = StringResources.it_seems_that_we_can_not_perform_this_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = onConfirm,
                    ),
                )
            }
            is OverlayErrorState -> APIError.APIErrorOverlay(
                APIError.APIErrorOverlay.OverlayErrorInfo(
                    mainIcon = Drawables.ic_warning,
                    title = StringResources.warning,
                    body = StringResources.it_seems_that_your_vehicle_is_not_fit_desc,
                    buttonTextPositive = StringResources.close,
                    positiveAction = onClose,
                ),
            )
            is ImageUploadErrors -> APIError.APIErrorOverlay(
                APIError.APIErrorOverlay.OverlayErrorInfo(
                    mainIcon = Drawables.defect,
                    title = StringResources.image_failed,
                    body = StringResources.your_inspection_has_been_submitted_but_at_least_desc,
                    buttonTextPositive = StringResources.try_again,
                    buttonTextNegative = StringResources.close,
                    positiveAction = { onRetryUpload(errorState) },
                ),
            )
            else -> errorState
        }

        _uiState.value = currentState.showError(mappedState)
    }

    // Function to handle result states related to report issues
    internal fun handleReportIssuesResult(result: ResultType<ReportIssueState>) {
        if (result is ResultType.Success) {
            val reportIssueState = result.data
            showImagesAndEnableConfirm(reportIssueState)
            setOnBackPress(reportIssueState)
        } else {
            handleErrorResponse(ErrorState.GenericError(Exception()))
        }
    }

    // Function to show the loaded issues and start observing their state
    internal fun handleResultType(reportIssueState: ReportIssueState) {
        if (reportIssueState.issues.isEmpty()) {
            _uiState.value = currentState.showError(ErrorState.GenericError(Exception()))
            return
        }
        numberOfIssues = reportIssueState.issues.size

        val sortedIssues = reportIssueState.issues.sortedWith(IssueSortComparator(4))

        _uiState.value = currentState.showData(
            currentState.data.copy(
                issues = sortedIssues,
                isDeletable = isDeletable(),
            ),
        )
        if (null == disposable) observeState()
    }

    // Function to observe state
    private fun observeState() {
        val repository = observeReportIssuesStateUseCase.reportIssuesProxy
        val disposableState = (repository.reportIssuesCache.second as BehaviorSubject<ReportIssueState>).hide()
            .map { state -> ResultType.Success(state) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        disposable = disposableState.subscribe { serviceResult ->
            handleReportIssuesResult(serviceResult)
        }
    }

    private fun setOnBackPress(reportIssueState: ReportIssueState) {
        val editingScreenType = if (reportIssueState.isEdited) {
            when {
                reportIssueState.issues.none { it.isNonExistingIssue } -> ReportIssueType.DELETABLE
                else -> ReportIssueType.UNDELETABLE
            }
        } else {
            ReportIssueType.SKIP_CONFIRMATION // hide alert on back
        }
        _showAlertOnBack.value = editingScreenType
    }

    // Function to show the issue images and enable confirm when every issue has an answer
    private fun showImagesAndEnableConfirm(reportIssueState: ReportIssueState) {
        images = reportIssueState.issues.first().images
            .filterNot { it.isDeleted }
            .map { imageInfo ->
                imageInfo.copy(
                    url = addVehicleIdToImagesMapper.appendVehicleId(imageInfo.url, vehicleId ?: ""),
                )
            }

        val isConfirmEnabled = reportIssueState.issues.size == numberOfIssues &&
            reportIssueState.issues.all { it.answer.isNotEmpty() }

        _uiState.value = currentState.showData(
            currentState.data.copy(
                images = images,
                isConfirmEnabled = isConfirmEnabled,
            ),
        )
    }

    // Function to handle different image upload results and update the UI state or navigate back
    internal fun handleUploadResultTypes(
        resultTypes: List<ResultType<*>>,
        issueId: String,
        hasHighOrUnknownSeverity: Boolean,
    ) {
        val fileUploadErrors = resultTypes.mapNotNull {
            (it as? ResultType.Error)?.state as? ImageUploadError
        }
        val imageInfos = fileUploadErrors.map { it.imageInfo }

        // Show the upload error when at least one image failed
        if (fileUploadErrors.isNotEmpty()) {
            handleErrorResponse(ImageUploadErrors(issueId, imageInfos, hasHighOrUnknownSeverity))
            return
        }

        // Navigate back if image upload succeeded and hasHighOrUnknownSeverity is false; otherwise
        // back skips confirmation and the high-severity warning overlay is shown
        if (!hasHighOrUnknownSeverity) {
            navigateTo()
        } else {
            _showAlertOnBack.value = ReportIssueType.SKIP_CONFIRMATION
            handleErrorResponse(OverlayErrorState.Upload)
        }
    }

    // Function to handle the result of an issue submission
    internal fun handleResultType(
        result: ResultType<*>,
        issueId: Int,
        questionId: Int,
    ) {
        // Check if the result is of type Success
        if (result is ResultType.Success) {
            val responses = (result.data as ReportIssueResult).questionResponse.issues
            val screenName = screenName

            val issue = responses.firstOrNull { it.issueId == issueId }
            val answer = responses.firstOrNull { it.issueId == issueId && it.responseText.isNotEmpty() }?.responseText ?: ""
            val questionAnswer = responses.firstOrNull { it.issueId == issueId && it.responseOption.isNotEmpty() }?.responseOption

            val isOtherType = sendIssueSubmittedAmplitudeUseCase.reportIssuesProxy.checklistCache.checklistState
                .sections
                .mapNotNull { section ->
                    section.sectionQuestions.firstOrNull { it.questionID == questionId }?.isOtherType
                }
                .firstOrNull() ?: false

            val imageSize = issue?.images?.size ?: 0

            val params = IssueReporter.buildReportParams(
                screenName,
                answer,
                IssueReporter.getSeverityType(questionAnswer),
                isOtherType,
                imageSize,
            )

            sendIssueSubmittedAmplitudeUseCase.analytics.trackEvent(EVENT_NAME, params)

            // Check if the submitted issue has high or unknown severity
            checkSubmittedIssueForSeverity(result.data as ReportIssueResult)
        } else if (result is ResultType.Error) {
            // Handle error response
            handleErrorResponse(result.state)
        }
    }

    // Function to check if the issue is submittable
    private fun isIssueSubmittable(): Boolean = uiState.value.data.isConfirmEnabled

    // Screen navigation based on the origin of the screen
    internal fun navigateTo() {
        when (reportIssueArgs.origin) {
            ReportIssueOrigin.EXISTING_ISSUES -> {
                val destination = EvmeTecScreen.INSTANCE.route
                NavigationHelper.navigate(appNavigator, destination, destination, true)
            }
            ReportIssueOrigin.STANDALONE_ISSUE -> {
                val destination = DriverVehicleDetailsScreen.INSTANCE.route
                NavigationHelper.navigate(appNavigator, destination, destination, true)
            }
            ReportIssueOrigin.CHECKLIST -> NavigationHelper.navigateBack(appNavigator)
            else -> {}
        }
    }

    // Function to check the severity of the submitted issue and upload its images
    private fun checkSubmittedIssueForSeverity(response: ReportIssueResult) {
        viewModelScope.launch {
            val hasHighOrUnknownSeverity = issueSeverityChecker.hasOpenHighSeverityIssue(listOf(response.questionResponse))
            val issueId = reportIssueArgs.issueId.toString()
            val uploadResults = imageUploadUseCase.imageRepository.uploadImageList(issueId, images)
            handleUploadResultTypes(uploadResults, issueId, hasHighOrUnknownSeverity)
        }
    }

    // Function to confirm the reported issue of the given question
    private fun confirmIssue(questionId: Int) {
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            confirmReportedIssuesLambda(questionId)
        }
    }

    // Function to update an existing reported issue based on the provided IDs
    private fun updateIssue(
        templateId: Int,
        questionId: Int,
        issueId: Int,
    ) {
        _uiState.value = currentState.showLoading()

        viewModelScope.launch {
            updateReportedIssueCoroutine(templateId, questionId, issueId)
        }
    }

    // Function to dismiss the currently displayed dialog
    internal fun dismissDialog() {
        _uiState.value = currentState.showData(
            currentState.data.copy(
                dialog = DialogType.NoDialog,
            ),
        )
    }

    // Function to check if the issue is deletable
    private fun isDeletable(): Boolean =
        reportIssueArgs.issueId != 0 && reportIssueArgs.existingIssueId == 0

    // Function to ask for deleting an existing image with confirmation
    fun askToDeleteImage(imagePath: ImageInfo) {
        val currentDialog = DialogType.Dialog(
            DialogInfo.OnDeleteImage,
            onConfirmClicked = {
                viewModelScope.launch {
                    deleteImage(imagePath.url)
                }
            },
            onDismissClicked = {
                dismissDialog()
            },
        )

        _uiState.value = currentState.showData(
            currentState.data.copy(
                dialog = currentDialog,
            ),
        )
    }

    // Function to handle the selection of an image from the gallery
    fun addImageFromGallery(uri: Uri) {
        viewModelScope.launch {
            // Resolves the gallery file and attaches it if available
            resolveGalleryImageCoroutine(this@ReportIssueViewModel, uri)
        }
    }

    // Function to attach the image captured by the camera
    fun imageCaptured(path: String) {
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            val capturedImage = File(path)
            image = capturedImage
            addImageToIssueUseCase.addImage(capturedImage.absolutePath)
        }
    }

    // Function to upload the images of an issue again
    fun retryImagesUpload(issueId: String, images: List<ImageInfo>, hasHighOrUnknownSeverity: Boolean) {
        _uiState.value = currentState.showLoading()
        viewModelScope.launch {
            val uploadResults = imageUploadUseCase.imageRepository.uploadImageList(issueId, images)
            handleUploadResultTypes(uploadResults, issueId, hasHighOrUnknownSeverity)
        }
    }

    // Function to show snack bar
    private fun updateEvent(event: Event) {
        _event.value = event
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    companion object {
        private const val NAV_ARGS_KEY = ""
        private const val GALLERY_PERMISSION = ""
        private const val CAMERA_PERMISSION = ""
        private const val AUTHORITY = ""
        private const val EVENT_NAME = ""
        private const val SCREEN_TRACKING_NAME = ""
        private const val CHECKLIST_SCREEN_NAME = ""
        private const val ISSUE_SCREEN_NAME = ""
    }
}
