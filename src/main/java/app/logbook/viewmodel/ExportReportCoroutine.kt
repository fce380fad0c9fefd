/*
 * Runs one logbook export request for a single month or a whole year, then updates the export view
 * model with the outcome. The request is built from the constructor's month and year plus the
 * user's distance unit setting, and the call goes through ApiResponseHandler.safeApiCall, which
 * yields a ResultType. On success it tracks an analytics event and applies SuccessStateReducer. On
 * error it maps the failure into a dialog or overlay and applies ErrorStateReducer.
 */
package app.logbook.viewmodel

import app.composables.ViewModelActionLambda
import app.database.ExportRepository
import category.ErrorStateReducer
import app.resources.Drawables
import app.resources.StringResources
import app.ui.compose.ExportActionCallback
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookExportRequest
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import java.time.LocalDate
import java.time.Month
import logbook.export.LogbookExportContinuation
import network.result.ApiResponseHandler
import retrofit2.Response

class ExportReportCoroutine(
    private val viewModel: LogbookExportViewModel,
    private val month: Month?,
    private val year: Int) {
    suspend operator fun invoke() {
        val repo = this.viewModel.repo as ExportRepository
        // A null month means a whole-year export: a null month gives timeframe "year" and
        // monthNumber null, while Month.MARCH gives "month" and 3.
        val timeframe = if (this.month == null) "year" else "month"
        val monthNumber = this.month?.value
        // Only a setting whose apiValue matches MILES maps to "imperial"; every other unit is sent
        // as "metric".
        val distanceUnit = if (this.viewModel.userSettingUseCase.getDistanceUnit().apiValue == DistanceUnit.MILES.apiValue) "imperial" else "metric"
        val request = LogbookExportRequest(timeframe, monthNumber, this.year, distanceUnit)
        val result = ApiResponseHandler.safeApiCall { LogbookExportContinuation(repo, request).run() as Response<Unit> }
        if (result is ResultType.Success) {
            val monthModel = this.viewModel.selectedMonth
            // The analytics label reads the view model's selectedMonth rather than the month
            // parameter; with no month selected, an export for the current calendar year is
            // labelled "year to date" and any other year is labelled "year".
            val timePeriod = if (monthModel != null) {
                "month"
            } else {
                if (this.year == LocalDate.now().year) {
                    "year to date"
                } else {
                    "year"
                }
            }
            this.viewModel.fordAnalytics.trackEvent("export report success", hashMapOf("timePeriod" to timePeriod))
            this.viewModel.setState(SuccessStateReducer)
            return
        }
        // A result that is neither Success nor Error leaves the state untouched.
        if (result is ResultType.Error) {
            var errorState: ErrorState = result.state
            // Both actions are built up front so that each dialog or overlay below can reuse them;
            // the retry callback carries the same year, month and view model as this export.
            val logout = ViewModelActionLambda(this.viewModel, 2)
            val retryAction = ExportActionCallback(1, this.year, this.viewModel, this.month)
            // Network and generic failures are turned into a dialog or an overlay shown to the user
            if (errorState is ErrorState.NetworkError) {
                val errorCode = errorState.errorCode
                // A missing driver record and a wrong role share one message whose only button
                // runs the logout action.
                if (errorCode === ApiErrorCode.DRIVER_RECORD_NOT_FOUND || errorCode === ApiErrorCode.WRONG_ROLE) {
                    val notPartInfo = APIError.APIErrorDialog.DialogInfo(message = StringResources.you_are_not_currently_part_desc, confirmButtonText = StringResources.ok, confirmAction = logout)
                    errorState = APIError.APIErrorDialog(notPartInfo)
                } else if (errorCode === ApiErrorCode.APP_DISABLED_FOR_FLEET) {
                    val disabledInfo = APIError.APIErrorDialog.DialogInfo(message = StringResources.your_company_has_disabled_the_use_of_the_desc, confirmButtonText = StringResources.ok, confirmAction = logout)
                    errorState = APIError.APIErrorDialog(disabledInfo)
                } else if (errorCode === ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE) {
                    // In this case OK runs the retry action, and a separate log-out button runs
                    // the logout action.
                    val unresolvedRoleInfo = APIError.APIErrorDialog.DialogInfo(message = StringResources.you_are_not_currently_part_desc, confirmButtonText = StringResources.ok, dismissButtonText = StringResources.log_out, dismissAction = logout, confirmAction = retryAction)
                    errorState = APIError.APIErrorDialog(unresolvedRoleInfo)
                } else {
                    // Any other network error code falls back to the same retry overlay that is
                    // used for generic errors.
                    val overlayInfo = APIError.APIErrorOverlay.OverlayErrorInfo(mainIcon = Drawables.ic_file, smallIcon = Drawables.ic_circle_cross, title = StringResources.couldnt_generate_file, body = StringResources.issue_export_from_telematics, buttonTextPositive = StringResources.try_again, positiveAction = retryAction)
                    errorState = APIError.APIErrorOverlay(overlayInfo)
                }
            } else if (errorState is ErrorState.GenericError) {
                val overlayInfo = APIError.APIErrorOverlay.OverlayErrorInfo(mainIcon = Drawables.ic_file, smallIcon = Drawables.ic_circle_cross, title = StringResources.couldnt_generate_file, body = StringResources.issue_export_from_telematics, buttonTextPositive = StringResources.try_again, positiveAction = retryAction)
                errorState = APIError.APIErrorOverlay(overlayInfo)
            }
            // Error kinds other than network or generic errors reach the reducer unchanged.
            this.viewModel.setState(ErrorStateReducer(errorState, 1))
        }
    }
}
