/*
 * Drives the logbook export screen: reduce receives each UI action and routes it to date or year
 * updates, export requests, retries, cancel or navigation. An export records the chosen month and
 * year, clears any old error, then calls the repository inside viewModelScope. On success it sends
 * an analytics event and raises the success overlay; on failure handleError turns the result into
 * a dialog or overlay whose buttons log out or retry. State changes go through setState, either
 * with inline copy lambdas or with the file-private reducers at the bottom, and logout is
 * forwarded to the injected LogoutViewModel.
 */
package com.melbevan.weldevex.feature.logbook.export.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import roles.ExportErrorMapper
import app.export.actions.BackNavigation
import app.export.actions.CancelEvent
import app.export.actions.DateSelected
import app.export.actions.DateAction as ExportAction
import app.export.actions.ExportClicked
import app.export.actions.ExportNavigationEvent
import logbookexport.HealthComposables
import app.export.actions.LogbookExportScreenUiState
import app.export.actions.Navigate as NavigateBack
import logbookexport.NavigationEvent
import app.export.actions.RetryExportRequestedEvent
import app.export.actions.YearSelected
import logbook.export.LogbookExportRepository
import logout.LogoutEvent
import logout.LogoutViewModel
import app.navigation5.AppNavigator
import app.navigation5.NavigationRoute
import navigation.RefreshCallback
import navigationhelper.HomeTab
import navigationhelper.setHomeScreenAsRoot
import app.registry._u459_7
import app.registry.u1d7
import app.registry.u41f
import app.registry.u429
import app.registry.u42a
import app.registry.u42f
import app.registry.u43a
import app.registry.u43au459
import app.registry.u43du459
import app.registry.u45d
import app.registry.u4e4d
import app.registry.u4eb1
import app.registry.u5db
import app.registry.u5dcu459
import app.registry.u905u459
import app.registry.u908u459
import app.registry.ue15
import app.resources.Drawables
import app.resources.StringResources
import settings.mapping.UserSettingUseCase
import java.time.LocalDate
import java.time.Month
import kotlinx.coroutines.launch

/**
 * Starts with no loading, no overlay, no error, and both pickers set to today's month and year. It
 * also implements LogoutViewModel by passing logout and its event stream through to the injected
 * instance.
 */
class LogbookExportViewModel(
    internal val fordAnalytics: Analytics,
    internal val repo: LogbookExportRepository,
    internal val userSettingUseCase: UserSettingUseCase,
    private val logbookExportErrorMapper: ExportErrorMapper,
    internal val logoutViewModel: LogoutViewModel,
    private val appNavigator: AppNavigator
) : BaseViewModel<LogbookExportScreenUiState, ExportAction>(
    LogbookExportScreenUiState(
        isLoading = false,
        showSuccessOverlay = false,
        errorState = ErrorState.NoError,
        selectedYear = LocalDate.now().year,
        selectedMonthYear = LocalDate.now().month to LocalDate.now().year
    )
), LogoutViewModel {

    /**
     * Holds the last month and year passed to exportLogbook. Both stay null until the first
     * export, which lets retryExportLogbook return without doing anything.
     */
    internal var selectedMonth: Month? = null
    private var selectedYear: Int? = null

    /**
     * Stores the request first so a later retry can repeat it. It then clears the previous error
     * so an open dialog or overlay goes away, and runs the repository call in viewModelScope,
     * which cancels the work if the view model is cleared.
     */
    fun exportLogbook(month: Month, year: Int) {
        selectedMonth = month
        selectedYear = year

        setState(ErrorClearReducer)

        viewModelScope.launch {
            // Any result other than NoError goes to handleError, including states that handleError
            // passes through unchanged.
            when (val result = repo.exportLogbook(month, year)) {
                ErrorState.NoError -> {
                    trackExportReport(year)
                    setState { copy(showSuccessOverlay = true) }
                }

                else -> handleError(result, month, year)
            }
        }
    }

    private fun exportNewFile() {
        setState(IdleStateReducer)
    }

    /**
     * Both lambdas capture this call's month and year, so a retry repeats exactly this request.
     * Because retryAction calls exportLogbook again, the error is cleared before the new attempt
     * starts.
     */
    private fun handleError(errorState: ErrorState, month: Month, year: Int) {
        val logoutAction = { logoutViewModel.logout() }
        val retryAction = { exportLogbook(month, year) }

        // Network errors are split by API code. Generic errors and any unlisted network code get
        // the same couldn't-generate-file overlay with Try again, and every other error state is
        // shown as it came in.
        val uiState: ErrorState = when (errorState) {
            is ErrorState.NetworkError -> when (errorState.errorCode) {
                // Both role problems offer only OK, and pressing it logs the user out.
                ApiErrorCode.DRIVER_RECORD_NOT_FOUND, ApiErrorCode.WRONG_ROLE -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        message = StringResources.you_are_not_currently_part_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = logoutAction
                    )
                )

                ApiErrorCode.APP_DISABLED_FOR_FLEET -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        message = StringResources.your_company_has_disabled_the_use_of_the_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = logoutAction
                    )
                )

                // An unresolved role gets two buttons: OK retries the same export and Log out logs
                // the user out.
                ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        message = StringResources.you_are_not_currently_part_desc,
                        confirmButtonText = StringResources.ok,
                        dismissButtonText = StringResources.log_out,
                        dismissAction = logoutAction,
                        confirmAction = retryAction
                    )
                )

                else -> APIError.APIErrorOverlay(
                    APIError.APIErrorOverlay.OverlayErrorInfo(
                        mainIcon = Drawables.ic_file,
                        smallIcon = Drawables.ic_circle_cross,
                        title = StringResources.couldnt_generate_file,
                        body = StringResources.issue_export_from_telematics,
                        buttonTextPositive = StringResources.try_again,
                        positiveAction = retryAction
                    )
                )
            }

            is ErrorState.GenericError -> APIError.APIErrorOverlay(
                APIError.APIErrorOverlay.OverlayErrorInfo(
                    mainIcon = Drawables.ic_file,
                    smallIcon = Drawables.ic_circle_cross,
                    title = StringResources.couldnt_generate_file,
                    body = StringResources.issue_export_from_telematics,
                    buttonTextPositive = StringResources.try_again,
                    positiveAction = retryAction
                )
            )

            else -> errorState
        }

        // Only errorState is replaced, so the selected dates and the overlay flag are kept.
        setState(ErrorStateReducer(uiState))
    }

    /**
     * Maps each navigation event to one AppNavigator call.
     */
    fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            BackNavigation -> {
                appNavigator.navigateBack()
            }

            HealthComposables -> {
                // Makes the home route the root with the vehicle health tab selected. init also
                // uses this path when export is disabled for the user.
                appNavigator.setHomeScreenAsRoot(NavigationRoute.Home.route, HomeTab.VEHICLE_HEALTH.value, true)
            }

            ExportNavigationEvent -> appNavigator.navigateTo(NavigationRoute.route, RefreshCallback.route, true)
        }
    }
    /**
     * Returns silently when no export has been made yet, because both stored values are still
     * null.
     */
    private fun retryExportLogbook() {
        val lastMonth = selectedMonth ?: return
        val lastYear = selectedYear ?: return
        exportLogbook(lastMonth, lastYear)
    }

    /**
     * Sends a single event with one parameter holding the given time-period label. The event name
     * and the parameter key are taken from the registry helpers.
     */
    private fun trackExportDateSelected(timePeriod: String) {
        fordAnalytics.trackEvent(
            u5dcu459.`Э`("", (u4eb1.`љ`() xor 0x683b).toShort()),
            hashMapOf(
                u43du459.`ל`(
                    "",
                    (u4e4d.`љ`() xor 0x94e6).toShort(),
                    (u4e4d.`љ`() xor 0x46f7).inv().toShort()
                ) to timePeriod
            )
        )
    }

    private fun trackExportReport(currentYear: Int) {
        // Chooses the label in steps. One label is used when a month is recorded; otherwise a
        // second is used when currentYear equals this calendar year, and otherwise the string
        // built in the run block.
        val timePeriod = if (selectedMonth != null) u43a.`э`("", (u4e4d.`љ`() xor 0x4099).inv().toShort())
        else {
            if (currentYear == LocalDate.now().year) u429.`ν`("", (u42a.`љ`() xor 0x70c6).toShort())
            else run {
                // Assembles the label one code point at a time. Each character from the iterator
                // is passed through the mapper returned by u905u459 with an offset that grows with
                // its index, and only the filled prefix of the array, up to index, becomes the
                // string.
                val first = (u4eb1.`љ`() xor 0x3d79).toShort().toInt()
                val second = (u4eb1.`љ`() xor 0x5e97).toShort().toInt()
                val codePoints = IntArray("".length)
                val iterator = u42f("")
                var index = 0
                while (iterator.`_҅`()) {
                    val codePoint = iterator.`п`()
                    val mapper = u905u459.`י`(codePoint)
                    codePoints[index] = mapper.`ъ`(first + index + mapper.`Ѝ`(codePoint) - second)
                    index++
                }
                String(codePoints, 0, index)
            }
        }

        fordAnalytics.trackEvent(
            _u459_7.`___15`(
                "",
                (u1d7.`љ`() xor 0x109b).inv().toShort(),
                (u1d7.`љ`() xor 0x9a1f).toShort()
            ),
            hashMapOf(
                u45d.`आ`(
                    "",
                    (u4e4d.`љ`() xor 0x674c).inv().toShort(),
                    (u4e4d.`љ`() xor 0x5c41).inv().toShort()
                ) to timePeriod
            )
        )
    }

    private fun trackExportReportSuccess(timePeriod: String) {
        fordAnalytics.trackEvent(
            u41f.`亱`("", (u4eb1.`љ`() xor 0x6524).toShort(), (u4eb1.`љ`() xor 0x163d).toShort()),
            hashMapOf(u5db.`љ`("", (u43au459.`љ`() xor 0xbbe5).toShort()) to timePeriod)
        )
    }
    /**
     * Reads the old state before setState so the comparison sees the previous year. An event is
     * sent only when the year really changes, with one label when the new year is the current one
     * and another otherwise, so picking the same year again just rewrites state.
     */
    private fun updateYear(selectedYear: Int) {
        val state = state.value
        val currentYear = LocalDate.now().year
        setState { copy(selectedYear = selectedYear) }

        if (state.selectedYear != selectedYear && selectedYear == currentYear) {
            trackExportDateSelected(run {
                val key = (u1d7.`љ`() xor 0xc898).toShort().toInt()
                val codePoints = IntArray("".length)
                val iterator = u42f("")
                var index = 0
                while (iterator.`_҅`()) {
                    val codePoint = iterator.`п`()
                    val mapper = u905u459.`י`(codePoint)
                    codePoints[index] = mapper.`ъ`(key + key + index + mapper.`Ѝ`(codePoint))
                    index++
                }
                String(codePoints, 0, index)
            })
        } else if (state.selectedYear != selectedYear) {
            trackExportDateSelected(ue15.`_҄`("", (u908u459.`љ`() xor 0x6ffa).toShort()))
        }
    }
    /**
     * Captures the previous pair before updating it. An event is sent when either the month or the
     * year differs, so reselecting the same month and year only rewrites state.
     */
    private fun updateDate(month: Month, selectedYear: Int) {
        val state = state.value
        setState { copy(selectedMonthYear = month to selectedYear) }

        if (state.selectedMonthYear.first != month || state.selectedMonthYear.second != selectedYear) {
            trackExportDateSelected(run {
                val key = (u1d7.`љ`() xor 0x161).inv().toShort().toInt()
                val codePoints = IntArray("".length)
                val iterator = u42f("")
                var index = 0
                while (iterator.`_҅`()) {
                    val codePoint = iterator.`п`()
                    val mapper = u905u459.`י`(codePoint)
                    codePoints[index] = mapper.`ъ`(mapper.`Ѝ`(codePoint) + key + index)
                    index++
                }
                String(codePoints, 0, index)
            })
        }
    }
    /**
     * Every action reaches its handler from here. CancelEvent resets to the idle state, which is
     * the same reset that exportNewFile applies.
     */
    override fun reduce(action: ExportAction) {
        when (action) {
            is NavigateBack -> handleNavigationEvent(BackNavigation)
            is DateSelected -> updateDate(action.month, action.year)
            is YearSelected -> updateYear(action.year)
            is ExportClicked -> exportLogbook(action.month, action.year)
            // Repeats the last export, or does nothing if none has been made.
            RetryExportRequestedEvent -> retryExportLogbook()
            CancelEvent -> setState(IdleStateReducer)
        }
    }

    /**
     * Exposes the injected view model's LiveData, so observers of this class see the same logout
     * events.
     */
    override val logoutEvent: LiveData<LogoutEvent>
        get() = logoutViewModel.logoutEvent

    override fun logout() { logoutViewModel.logout() }

    /**
     * Checks the user setting in a coroutine and moves the user to the vehicle health tab when
     * logbook export is disabled.
     */
    init {
        viewModelScope.launch {
            if (!userSettingUseCase.isLogbookExportEnabled()) {
                handleNavigationEvent(HealthComposables)
            }
        }
        // c_2.q receives the analytics instance and a string built with the same code-point loop
        // used for the labels, here with an index-times-second value xor first as the offset.
        c_2.q(fordAnalytics, run {
            val first = (u908u459.`љ`() xor 0x4403).toShort().toInt()
            val second = (u908u459.`љ`() xor 0x35b0).toShort().toInt()
            val codePoints = IntArray("".length)
            val iterator = u42f("")
            var index = 0
            while (iterator.`_҅`()) {
                val codePoint = iterator.`п`()
                val mapper = u905u459.`י`(codePoint)
                codePoints[index] = mapper.`ъ`(((index * second) xor first) + mapper.`Ѝ`(codePoint))
                index++
            }
            String(codePoints, 0, index)
        })
    }
}

/**
 * Clears the overlay and the error and puts both pickers back on today's date, while leaving
 * isLoading as it was. It is applied by cancel and by exportNewFile.
 */
private object IdleStateReducer : (LogbookExportScreenUiState) -> LogbookExportScreenUiState {
    override fun invoke(state: LogbookExportScreenUiState): LogbookExportScreenUiState = state.copy(
        showSuccessOverlay = false,
        errorState = ErrorState.NoError,
        selectedMonthYear = LocalDate.now().month to LocalDate.now().year,
        selectedYear = LocalDate.now().year
    )
}

/**
 * Clears only the error, keeping the dates, the overlay and the loading flag. exportLogbook
 * applies it before each attempt.
 */
private object ErrorClearReducer : (LogbookExportScreenUiState) -> LogbookExportScreenUiState {
    override fun invoke(state: LogbookExportScreenUiState): LogbookExportScreenUiState = state.copy(
        errorState = ErrorState.NoError,
    )
}

/**
 * Carries one error state into the screen state. handleError creates a new instance for each
 * failure and leaves every other field untouched.
 */
private class ErrorStateReducer(private val errorState: ErrorState) : (LogbookExportScreenUiState) -> LogbookExportScreenUiState {
    override fun invoke(state: LogbookExportScreenUiState): LogbookExportScreenUiState = state.copy(
        errorState = errorState,
    )
}
