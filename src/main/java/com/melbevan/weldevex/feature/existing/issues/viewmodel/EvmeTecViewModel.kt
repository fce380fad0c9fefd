/*
 * Drives an existing-issues screen: it loads a checklist, shows its issues as grouped summaries,
 * lets the user resolve or edit an issue, and turns results and errors into UI state or
 * navigation. Loading and resolving each set isLoading, then launch a lambda that is handed this
 * view model; handleResult and handleReportIssueResultType clear the flag and store the outcome.
 * The checklist and issueSummary fields are shared state, and retry reads them to pick what to
 * repeat. Every navigation request goes through updateNavigationEvent to the app navigator, and
 * logout events from the delegated LogoutViewModel also close the screen.
 */
package com.melbevan.weldevex.feature.existing.issues.viewmodel

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.auth.AuthorizationRepository
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import com.melbevan.weldevex.lib.model.navigation.ReportedIssueState
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import errormapper.ExistingIssuesErrorMapper
import issuemapper.ExistingIssueMapper
import issuestate.CategoryEffectLambda
import issues.ui.NavigationEvent as EvmeTecNavigationEvent
import issues.ui.EvmeTecUiEvent
import issues.ui.EvmeTecUiState
import issues.ui.NavigateAndCloseScreen
import issues.ui.NavigateBack
import issues.ui.NavigateEvent
import issues.ui.NavigateToChooseVehicle
import issues.ui.NavigateToEditIssue as NavigateToReportIssue
import issues.ui.NavigateToVehicleHistory
import issues.ui.RetryEvent
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import app.navigation5.AppNavigator
import navigation.ChooseVehicleScreen
import app.navigation5.EvmeTecScreen
import app.navigation5.NavigationRoute
import app.navigation5.ReportIssueScreen
import app.navigation5.VehicleHistoryScreen
import app.util.AppUtils.buildRoute
import navutils.encodeArgument
import util.navigate
import util.navigateBack
import app.registry._u487
import app.registry.u1d7
import app.registry.u40du459
import app.registry.u41f
import app.registry.u42f
import app.registry.u43a
import app.registry.u43du459
import app.registry.u4e4d
import app.registry.u5da
import app.registry.u905u459
import app.registry.u908u459
import app.registry.u909u459
import app.resources.StringResources as Strings
import tracking.Analytics
import app.evmetec.LoadChecklistLambda
import app.evmetec.ReportIssueLambda
import app.injection.ChecklistSourceHolder
import app.injection.ReportIssueRepositoryHolder
import vehicle2.VehicleDetailsFetcher

/**
 * Starts with no items, an empty user token, no loading and no error, and exposes the logout
 * behaviour by delegating to the injected LogoutViewModel.
 */
class EvmeTecViewModel internal constructor(
    internal val loadChecklistUseCase: ChecklistSourceHolder,
    internal val existingIssueMapper: ExistingIssueMapper,
    private val reportedIssueStateMapper: CategoryEffectLambda,
    internal val reportIssueUseCase: ReportIssueRepositoryHolder,
    internal val authorizationRepository: AuthorizationRepository,
    internal val getVehicleDetailsUseCase: VehicleDetailsFetcher,
    internal val logoutViewModel: LogoutViewModel,
    private val analytics: Analytics,
    private val evmeTecErrorMapper: ExistingIssuesErrorMapper,
    private val appNavigator: AppNavigator,
) :
    BaseViewModel<EvmeTecUiState, EvmeTecUiEvent>(
            EvmeTecUiState(emptyMap<String, List<IssueSummary>>(), "", false, ErrorState.NoError),
        ),
    LogoutViewModel by logoutViewModel {

    /**
     * Holds the last loaded checklist, and is null until a load succeeds and again after a load
     * fails; retry and onEditIssueClicked both check it.
     */
    internal var checklist: Checklist? = null

    /**
     * Set only by onResolveIssueClicked; retry reads it whenever a checklist is loaded, so a
     * summary must have been assigned before a retry happens with a non-null checklist, or reading
     * it throws.
     */
    internal lateinit var issueSummary: IssueSummary

    /**
     * Loading starts as soon as the view model is built, so no caller has to request the first
     * load.
     */
    init {
        loadChecklist()

        // The collector runs for the lifetime of viewModelScope, and each logout event navigates
        // away and closes this screen.
        viewModelScope
            .launch {
                logoutViewModel
                    .logoutEvent
                    .asFlow()
                    .collect {
                        updateNavigationEvent(NavigateAndCloseScreen)
                    }
            }
    }

    /**
     * Only NavigateEvent and RetryEvent are handled; any other event is ignored.
     */
    override fun reduce(event: EvmeTecUiEvent) {
        if (event is NavigateEvent) {
            updateNavigationEvent(event.navigationEvent)
        } else if (event is RetryEvent) {
            // The error is cleared before retrying so a new failure can replace the old dialog
            // instead of stacking on it.
            setState {
                copy(errorState = ErrorState.NoError)
            }
            retry()
        }
    }

    fun onReportIssueClicked() = updateNavigationEvent(NavigateToChooseVehicle)

    /**
     * Goes through the base event entry point, so the retry follows the same path as a RetryEvent
     * sent by the UI.
     */
    fun retryGetData() = onEvent(RetryEvent)

    fun onErrorDismissed() = setState { copy(errorState = ErrorState.NoError) }

    fun loadChecklist() {
        com.bumptech.glide.c_2.q(analytics, _u487.י("", (u4e4d.љ() xor -2838).toShort()))
        // The flag is cleared later by handleResult or handleReportIssueResultType, not here.
        setState { copy(isLoading = true) }
        viewModelScope
            .launch {
                LoadChecklistLambda(this@EvmeTecViewModel)()
            }
    }

    /**
     * Does not store issueSummary, so a later retry repeats the summary last saved by
     * onResolveIssueClicked, not this argument.
     */
    fun confirmResolveIssue(
        issueSummary: IssueSummary,
    ) {
        setState { copy(isLoading = true) }
        viewModelScope
            .launch {
                ReportIssueLambda(this@EvmeTecViewModel, issueSummary)()
            }
    }

    fun onResolveIssueClicked(
        issueSummary: IssueSummary,
    ) {
        // Saved first so that a failed submission can be retried with the same summary.
        this.issueSummary = issueSummary
        confirmResolveIssue(issueSummary)
    }

    fun onEditIssueClicked(
        issueSummary: IssueSummary,
    ) {
        // Without a loaded checklist the click does nothing.
        val checklist = checklist ?: return
        val existingIssueId = issueSummary.existingIssueId
        // Unresolved issues are searched before previous ones and the first id match wins; if
        // neither list has the id, a NoSuchElementException is thrown.
        val issue =
            (checklist.unresolvedIssues + checklist.previousIssues)
                .firstOrNull { it.issueId == existingIssueId }
                ?: throw NoSuchElementException(u43a.э("", (u40du459.љ() xor 0x61be).toShort()))
        // The issue's images are copied as url and id pairs and attached to every reported state
        // built below.
        val images = issue.images.map { image -> ImageInfo(image.url, image.id) }
        // Each issue response becomes one ReportedIssueState with a fixed 0 as its third argument;
        // the answer is the text response when it is non-empty, otherwise the option response, and
        // the string before it is also chosen by whether the text response is empty.
        val reportedIssueStates =
            issue.issueResponses.map { response ->
                ReportedIssueState(
                    issue.templateId,
                    response.questionId,
                    0,
                    response.questionText,
                    if (response.textResponse.isEmpty()) {
                        u43du459.ל(
                            "",
                            (u40du459.љ() xor 0x3196).toShort(),
                            (u40du459.љ() xor 0x47ca).toShort(),
                        )
                    } else {
                        val key = (u908u459.љ() xor 0x5753).toShort()
                        val codes = IntArray("".length)
                        val source = u42f("")
                        var index = 0
                        while (source.`_҅`()) {
                            val codePoint = source.п()
                            val decoder = u905u459.י(codePoint)
                            codes[index] = decoder.ъ(decoder.Ѝ(codePoint) - (key + key + key + index))
                            index++
                        }
                        String(codes, 0, index)
                    },
                    if (response.textResponse.isNotEmpty()) response.textResponse else response.optionResponse,
                    images,
                )
            }

        // The vehicle id falls back to an empty string if the checklist field is null when it is
        // read again here.
        updateNavigationEvent(
            NavigateToReportIssue(
                mapArgs(
                    issueSummary = issueSummary,
                    reportedIssueState = reportedIssueStates,
                    vehicleId = this.checklist?.vehicleId ?: "",
                ),
            ),
        )
    }

    /**
     * The template id comes from the first reported state, or 0 when there are none; for example
     * an issue with no responses gives an empty list and template id 0. The origin is always
     * EXISTING_ISSUES.
     */
    private fun mapArgs(
        issueSummary: IssueSummary,
        reportedIssueState: List<ReportedIssueState>,
        vehicleId: String,
    ): ReportIssueArgs =
        ReportIssueArgs(
            ReportIssueOrigin.EXISTING_ISSUES,
            reportedIssueState.firstOrNull()?.templateId ?: 0,
            issueSummary.questionId,
            "",
            0,
            issueSummary.existingIssueId,
            reportedIssueState,
            vehicleId,
        )

    /**
     * A null checklist means the last load failed or never finished, so the load is repeated;
     * otherwise the failure is taken to come from resolving an issue and that submission is sent
     * again.
     */
    private fun retry() {
        if (checklist == null) {
            loadChecklist()
            return
        }
        confirmResolveIssue(issueSummary)
    }

    /**
     * Loading is cleared for every result type, but only Success and Error do anything more.
     */
    internal fun handleReportIssueResultType(
        resultType: ResultType<Any>,
    ) {
        setState { copy(isLoading = false) }
        if (resultType is ResultType.Success) {
            com.bumptech.glide.c_2.q(
                analytics,
                u41f.亱("", (u909u459.љ() xor -18406).toShort(), (u909u459.љ() xor -11791).toShort()),
            )
            // After a successful resolve the checklist is fetched again so the list drops the
            // resolved issue; this sets isLoading back to true.
            loadChecklist()
        } else if (resultType is ResultType.Error) {
            handleError(resultType.state)
        }
    }

    /**
     * On success the checklist is cached and the items and token replace the old state in one
     * update.
     */
    internal fun handleResult(
        resultType: ResultType<Checklist>,
        userToken: String,
    ) {
        setState { copy(isLoading = false) }
        if (resultType is ResultType.Success) {
            checklist = resultType.data
            setState {
                copy(
                    items = existingIssueMapper.map(resultType.data),
                    userToken = userToken,
                )
            }
        } else if (resultType is ResultType.Error) {
            // A failed load keeps no checklist, so a retry loads it again
            checklist = null
            handleError(resultType.state)
        }
    }

    /**
     * Only NetworkError is turned into a dialog chosen by its API error code; every other error
     * state is shown as given.
     */
    private fun handleError(errorState: ErrorState) {
        // The confirm actions lead to three outcomes: choosing another vehicle, logging out, or
        // just clearing the error.
        val onChooseVehicle = { updateNavigationEvent(NavigateToChooseVehicle) }
        val onGeneralError = { logout() }
        val onAccessRevoked = { logout() }
        val onIssueRejected = { setState { copy(errorState = ErrorState.NoError) } }

        // Network errors are turned into dialogs depending on the API error code
        val state =
            if (errorState is ErrorState.NetworkError) {
                when (errorState.errorCode) {
                    // Wrong-role and fleet-disabled errors both log the user out on confirm.
                    ApiErrorCode.WRONG_ROLE ->
                        APIError.APIErrorDialog(
                            APIError.APIErrorDialog.DialogInfo(
                                message = Strings.you_are_not_currently_part_desc,
                                confirmButtonText = Strings.ok,
                                confirmAction = onAccessRevoked,
                            ),
                        )

                    ApiErrorCode.APP_DISABLED_FOR_FLEET ->
                        APIError.APIErrorDialog(
                            APIError.APIErrorDialog.DialogInfo(
                                message = Strings.your_company_has_disabled_the_use_of_the_desc,
                                confirmButtonText = Strings.ok,
                                confirmAction = onAccessRevoked,
                            ),
                        )

                    // Request-validation codes only dismiss the dialog, for example
                    // MISSING_ANSWERS shows the could-not-be-submitted message and confirming
                    // clears the error so the user can try again.
                    ApiErrorCode.MISSING_TEMPLATE,
                    ApiErrorCode.MISSING_QUESTION,
                    ApiErrorCode.MISSING_ISSUE,
                    ApiErrorCode.MISSING_ANSWERS,
                    ApiErrorCode.INVALID_TIMEZONE_OFFSET,
                    ApiErrorCode.ANSWER_TYPE_MISMATCH,
                    ->
                        APIError.APIErrorDialog(
                            APIError.APIErrorDialog.DialogInfo(
                                message = Strings.your_issue_could_not_be_submitted_please_try_desc,
                                confirmButtonText = Strings.ok,
                                confirmAction = onIssueRejected,
                            ),
                        )

                    // When the driver is not assigned to the vehicle, confirming opens vehicle
                    // selection instead of logging out.
                    ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE,
                    ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_ANY_VEHICLE,
                    ->
                        APIError.APIErrorDialog(
                            APIError.APIErrorDialog.DialogInfo(
                                title = Strings.current_vehicle_unavailable,
                                message = Strings.it_seems_that_somebody_else_is_using_this_desc,
                                confirmButtonText = Strings.choose_vehicle,
                                confirmAction = onChooseVehicle,
                            ),
                        )

                    else ->
                        APIError.APIErrorDialog(
                            APIError.APIErrorDialog.DialogInfo(
                                title = Strings.it_seems_that_we_can_not_log_you_desc,
                                message = Strings.it_seems_that_we_can_not_perform_this_desc,
                                confirmButtonText = Strings.ok,
                                confirmAction = onGeneralError,
                            ),
                        )
                }
            } else {
                errorState
            }

        setState { copy(errorState = state) }
    }

    /**
     * Single entry point for navigation, used by the UI, by reduce, by handleError actions and by
     * the logout collector.
     */
    fun updateNavigationEvent(
        navigationEvent: EvmeTecNavigationEvent,
    ) {
        navigateWithAppNavigator(navigationEvent)
    }

    private fun navigateWithAppNavigator(
        navigationEvent: EvmeTecNavigationEvent,
    ) {
        // Navigation events not matched here are ignored.
        when (navigationEvent) {
            is NavigateToReportIssue ->
                appNavigator.navigate(ReportIssueScreen.toRoute(navigationEvent.reportIssueArgs))

            is NavigateToChooseVehicle -> {
                // The origin is encoded and added to the route under a computed argument key so
                // the vehicle chooser knows the request came from this screen.
                val encodedOrigin = encodeArgument(ReportIssueOrigin.EXISTING_ISSUES)
                appNavigator.navigate(
                    buildRoute(
                        ChooseVehicleScreen.route,
                        u5da.щ("", (u1d7.љ() xor -16872).toShort()) to encodedOrigin,
                    ),
                )
            }

            is NavigateToVehicleHistory ->
                appNavigator.navigate(
                    VehicleHistoryScreen.toRoute(
                        VehicleHistoryArgs.init().copy(comingFromVehicleHealth = false),
                    ),
                )

            // Passes this screen's route together with true to the navigator when closing it after
            // logout.
            NavigateAndCloseScreen ->
                appNavigator.navigate(NavigationRoute.route, EvmeTecScreen.INSTANCE.route, true)

            NavigateBack -> appNavigator.navigateBack()

            else -> Unit
        }
    }
}
