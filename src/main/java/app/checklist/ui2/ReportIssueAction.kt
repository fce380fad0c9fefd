/*
 * Maps a fixed integer variant to one action on the report-issue view model, so a single class
 * serves as each no-argument callback of that screen. Most variants call dismissDialog or
 * onBackPressed. A few navigate through NavigationHelper using the view model's navigator, and
 * variant 11 deletes a reported issue. Any variant not listed, including negatives, falls through
 * to dismissDialog.
 */
package app.checklist.ui2

import androidx.lifecycle.viewModelScope
import app.navigation5.ReportIssueScreen
import app.navigation5.VehicleHistoryScreen
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import app.util.NavigationHelper
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import kotlinx.coroutines.launch

class ReportIssueAction(
    private val viewModel: ReportIssueViewModel,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                this.viewModel.onBackPressed()
            }
            1 -> {
                this.viewModel.onBackPressed()
            }
            2 -> {
                this.viewModel.dismissDialog()
            }
            3 -> {
                this.viewModel.loadReportIssuesDetails()
            }
            4 -> {
                val route = VehicleHistoryScreen.toRoute(VehicleHistoryArgs.init())
                NavigationHelper.navigateToVehicleHistory(
                    this.viewModel.appNavigator,
                    route,
                    ReportIssueScreen.endpoint as String,
                    true
                )
            }
            5 -> {
                this.viewModel.navigateTo()
            }
            6 -> {
                this.viewModel.dismissDialog()
            }
            7 -> {
                NavigationHelper.navigateBack(this.viewModel.appNavigator)
            }
            8 -> {
                this.viewModel.dismissDialog()
            }
            9 -> {
                NavigationHelper.navigateBack(this.viewModel.appNavigator)
            }
            10 -> {
                this.viewModel.dismissDialog()
            }
            11 -> {
                val args = this.viewModel.reportIssueArgs
                // Only the third and fifth components of the arguments are used, as the user and
                // part ids given to the delete use case.
                val (_, _, userId, _, partId) = args
                // launch returns at once, so the deletion runs on the default context after
                // dismissDialog below has already been called. It is cancelled along with the view
                // model's scope.
                this.viewModel.viewModelScope.launch(
                    this.viewModel.coroutineDispatchers.defaultContext
                ) {
                    viewModel.deleteReportedIssueUseCase(userId, partId)
                }
                this.viewModel.dismissDialog()
            }
            else -> {
                this.viewModel.dismissDialog()
            }
        }
    }
}
