/*
 * Loads the checklist for the current vehicle, groups its questions into categories for the list
 * screen, and turns a category tap into arguments for the report-issue screen. Data flows from
 * initState through loadChecklist and handleResult into mapChecklistItems, which fills the items,
 * templateId and vehicleId fields and the UI state. Load errors become dialog states whose confirm
 * actions navigate or log out. Every navigation goes through updateNavigationEvent, which drives
 * the AppNavigator when compose navigation is enabled and always posts to a single-event LiveData.
 * initState must run before any category tap, because mapArgs reads the origin it stores.
 */
package com.melbevan.weldevex.feature.standalone.issue.category.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ChecklistSectionQuestion
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import com.melbevan.weldevex.lib.model.navigation.ReportedIssueState
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import app.config4.ConfigProvider
import app.navigation3.Navigate
import app.navigation3.NavigateBack
import app.navigation3.NavigateToHome
import app.navigation3.NavigateToReportIssue
import app.navigation3.NavigateToVehicleHistory
import app.navigation3.NavigationEvent2 as NavigationEvent
import app.navigation3.ScreenReady
import app.navigation3.NavigationCommand as StandaloneCategoryAction
import app.navigation3.StandaloneIssueListItem
import app.navigation3.StandaloneIssueUiState
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import logout.LogoutEvent
import logout.LogoutViewModel
import checklist.ResourceProviderHolder
import checklist.StandaloneCategoryErrorMapper
import app.navigation5.AppNavigator
import app.navigation5.NavigationRoute
import app.navigation5.ReportIssueScreen
import app.navigation5.VehicleHistoryScreen
import app.vehicle.mapping.SectionQuestionMapper
import resources.R
import app.injection.ChecklistSourceHolder
import app.util.AppUtils
import app.util.NavigationHelper
import vehicle2.VehicleDetailsFetcher

/**
 * Starts with an empty list, no loading and no error, and implements LogoutViewModel by forwarding
 * logoutEvent and logout to the injected logoutViewModel.
 */
class StandaloneCategoryViewModel(
    internal val loadChecklistUseCase: ChecklistSourceHolder,
    internal val standaloneCategoryMapper: ResourceProviderHolder,
    private val sectionQuestionMapper: SectionQuestionMapper,
    internal val vehicleDetailsUseCase: VehicleDetailsFetcher,
    private val logoutViewModel: LogoutViewModel,
    private val standaloneCategoryErrorMapper: StandaloneCategoryErrorMapper,
    private val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<StandaloneIssueUiState, StandaloneCategoryAction>(
    StandaloneIssueUiState(emptyList(), false, ErrorState.NoError)
), LogoutViewModel {

    /**
     * Stays null until a load succeeds; keys are vehicleItem values and each list keeps the sorted
     * order built in mapChecklistItems.
     */
    internal var items: Map<String, List<ChecklistSectionQuestion>>? = null

    /**
     * Stays 0 until a checklist loads, so a tap before that would pass 0 as the template.
     */
    @VisibleForTesting
    internal var templateId = 0

    /**
     * Comes from the loaded checklist; mapArgs sends an empty string while it is null.
     */
    internal var vehicleId: String? = null

    private val _navigationEvent = SingleEventLiveData<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent>
        get() = _navigationEvent

    /**
     * Set only by initState; reading it earlier, as mapArgs does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reportIssueOrigin: ReportIssueOrigin

    init {
        if (configProvider.isComposeNavigationEnabled()) {
            // With compose navigation the origin arrives as JSON in saved state; if the key is
            // missing, nothing loads here and the caller has to invoke initState itself.
            val key: String? = savedStateHandle.get<String>("KEY_STANDALONE_ISSUE_SCREEN_ARGS")

            if (key != null) {
                initState(
                    AppUtils.fromJson<ReportIssueOrigin>(
                        key, ReportIssueOrigin::class.java
                    ) as ReportIssueOrigin
                )
            }
        }

        // Runs separately from the checklist load: if no vehicle details come back, the user is
        // sent to vehicle history whatever the load returns.
        viewModelScope.launch {
            if (vehicleDetailsUseCase.fetchVehicleDetails() == null) {
                updateNavigationEvent(NavigateToVehicleHistory)
            }
        }
    }

    override val logoutEvent: LiveData<LogoutEvent> get() = logoutViewModel.logoutEvent

    fun initState(origin: ReportIssueOrigin) {
        reportIssueOrigin = origin
        loadChecklist()
    }

    fun loadChecklist() {
        setState { copy(isLoading = true) }
        // Falls back to an empty vehicle id when no vehicle details are available, and still makes
        // the request.
        viewModelScope.launch { handleResult(loadChecklistUseCase(vehicleDetailsUseCase.fetchVehicleDetails()?.vehicleId ?: "")) }
    }

    override fun logout() {
        logoutViewModel.logout()
    }

    fun onCategoryClicked(category: String) {
        // Only the first question of the category is used; an unknown category, or a tap before
        // items load, does nothing.
        val question = items?.get(category)?.firstOrNull() ?: return
        updateNavigationEvent(NavigateToReportIssue(mapArgs(question)))
    }

    /**
     * Builds one ReportedIssueState per fail extra question, each starting with an empty answer
     * and no images, and passes the two zero values in positionally.
     */
    private fun mapArgs(question: ChecklistSectionQuestion) =
        ReportIssueArgs(
            reportIssueOrigin,
            templateId,
            question.questionID,
            question.questionCategory,
            0,
            0,
            question.failExtraQuestionSet.map {
                ReportedIssueState(
                    questionId = it.questionID,
                    position = it.position,
                    questionText = it.questionText,
                    answerType = it.answerType,
                    answer = "",
                    images = emptyList()
                )
            },
            vehicleId ?: ""
        )

    private fun handleResult(result: ResultType<Checklist>) {
        // Loading is cleared before branching, so both success and error end the spinner.
        setState { copy(isLoading = false) }
        when (result) {
            is ResultType.Success -> {
                mapChecklistItems(result.data)
            }

            is ResultType.Error -> {
                // These callbacks become the dialogs' confirm actions: pick another vehicle, go
                // home, or log out.
                val onChooseVehicle: () -> Unit = { updateNavigationEvent(NavigateToVehicleHistory) }
                val onDefaultError: () -> Unit = ::navigateToHome
                val onAppDisabled: () -> Unit = { logout() }
                val state = result.state
                // Network errors with a known API code are shown as a dialog
                val mappedState: ErrorState = if (state is ErrorState.NetworkError) {
                    // For example, a NetworkError with APP_DISABLED_FOR_FLEET becomes a dialog
                    // with no title whose OK calls logout(), and any other code gets the generic
                    // dialog that goes home. Non-network error states pass through unchanged.
                    when (state.errorCode) {
                        ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE,
                        ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_ANY_VEHICLE -> APIError.APIErrorDialog(
                            APIError.APIErrorDialog.DialogInfo(
                                title = R.string.current_vehicle_unavailable,
                                message = R.string.it_seems_that_somebody_else_is_using_this_desc,
                                confirmButtonText = R.string.choose_vehicle,
                                confirmAction = onChooseVehicle
                            )
                        )

                        ApiErrorCode.APP_DISABLED_FOR_FLEET -> APIError.APIErrorDialog(
                            APIError.APIErrorDialog.DialogInfo(
                                message = R.string.your_company_has_disabled_the_use_of_the_desc,
                                confirmButtonText = R.string.ok,
                                confirmAction = onAppDisabled
                            )
                        )

                        else -> APIError.APIErrorDialog(
                            APIError.APIErrorDialog.DialogInfo(
                                title = R.string.it_seems_that_we_can_not_log_you_desc,
                                message = R.string.it_seems_that_we_can_not_perform_this_desc,
                                confirmButtonText = R.string.ok,
                                confirmAction = onDefaultError
                            )
                        )
                    }
                } else {
                    state
                }
                setState { copy(errorState = mappedState) }
            }
        }
    }

    private fun mapChecklistItems(checklist: Checklist) {
        // All questions of all sections, ordered and grouped by vehicle item
        val checklistItems = checklist.sections
            .flatMap { it.sectionQuestions }
            .sortedWith(
                compareBy<ChecklistSectionQuestion>(
                    { it.vehicleItem == standaloneCategoryMapper.resourceProvider.getString(R.string.other) },
                    { it.questionID }
                )
            )
            .groupBy { it.vehicleItem }

        // The fields are assigned before the UI state is published, so a tap on the new list finds
        // items already filled.
        templateId = checklist.templateID
        vehicleId = checklist.vehicleId
        items = checklistItems
        // Each list item uses the vehicleItem name for both of its values.
        setState { copy(items = checklistItems.keys.map { StandaloneIssueListItem(it, it) }) }
    }

    fun updateNavigationEvent(navigationEvent: NavigationEvent) {
        if (configProvider.isComposeNavigationEnabled()) {
            navigateWithAppNavigator(navigationEvent)
        }
        // The LiveData is posted even after the AppNavigator has navigated, so observers see every
        // event on both paths.
        _navigationEvent.value = navigationEvent
    }

    private fun navigateWithAppNavigator(navigationEvent: NavigationEvent) {
        // Only these four events reach the AppNavigator.
        when (navigationEvent) {
            is NavigateToReportIssue -> {
                NavigationHelper.navigate(
                    appNavigator,
                    ReportIssueScreen.toRoute(navigationEvent.reportIssueArgs)
                )
            }

            NavigateToVehicleHistory -> {
                NavigationHelper.navigate(
                    appNavigator,
                    VehicleHistoryScreen.toRoute(VehicleHistoryArgs.init())
                )
            }

            NavigateToHome -> {
                // Passes the Start route to NavigationHelper alongside the Home route.
                NavigationHelper.navigate(
                    appNavigator,
                    NavigationRoute.Home.route,
                    NavigationRoute.Start.route
                )
            }

            NavigateBack -> {
                NavigationHelper.popBackStack(appNavigator)
            }
        }
    }

    override fun reduce(event: StandaloneCategoryAction) {
        when (event) {
            is Navigate -> updateNavigationEvent(NavigateBack)
            ScreenReady -> {
                // The error is cleared before reloading, so a previous dialog does not stay up
                // while the new request runs.
                setState { copy(errorState = ErrorState.NoError) }
                loadChecklist()
            }
        }
    }

    /**
     * Used as the confirm action of the generic error dialog.
     */
    private fun navigateToHome() =
        updateNavigationEvent(NavigateToHome)
}
