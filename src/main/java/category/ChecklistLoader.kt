/*
 * Loads the checklist for the current vehicle into the category screen state. It reads the vehicle
 * id, fetches the checklist, and clears the loading flag before it branches on the result. On
 * success it stores the template id, vehicle id and grouped questions on the view model and in
 * state. On error it writes an error state through ErrorStateReducer kind 0, first replacing
 * network errors with dialogs whose buttons call back into the view model.
 */
package category

import app.lambdas.StandaloneCategoryAction
import app.navigation3.StandaloneIssueUiState
import app.resources.StringResources
import checklist.VehicleItemSelector
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import common.CapturedLambda

suspend fun ChecklistLoader(viewModel: StandaloneCategoryViewModel) {
    val vehicleDetails = viewModel.vehicleDetailsUseCase.fetchVehicleDetails()
    // Missing vehicle details fall back to an empty id, which is still passed to the repository.
    val vehicleId = vehicleDetails?.vehicleId ?: ""
    val result = viewModel.loadChecklistUseCase.checklistRepository.fetchChecklist(vehicleId) as ResultType

    // This runs before either branch, so loading ends even when the result is neither Success nor
    // Error.
    viewModel.setState(LoadingStateReducer.NOT_LOADING)

    if (result is ResultType.Success) {
        val checklist = result.data as Checklist
        // The mapper feeds the first sort key, and compareBy uses VehicleItemSelector only to
        // break ties. groupBy keeps keys in first-seen order, and each group's questions stay in
        // sorted order.
        val mapper = viewModel.standaloneCategoryMapper

        // All questions of all sections, sorted and grouped by their vehicle item
        val grouped = checklist.sections
            .flatMap { it.sectionQuestions }
            .sortedWith(compareBy(CapturedLambda(mapper, 1), VehicleItemSelector.instance))
            .groupBy { it.vehicleItem }
            .toMutableMap()

        viewModel.templateId = checklist.templateID
        viewModel.vehicleId = checklist.vehicleId
        viewModel.items = grouped

        viewModel.setState { it.copy(categoryItems = grouped) }
    } else if (result is ResultType.Error) {
        var state = result.state
        // The numbers pick which view-model action each callback runs, and each dialog below uses
        // one of these three.
        val navigateToVehicleHistory = StandaloneCategoryAction(viewModel, 1)
        val loadChecklist = StandaloneCategoryAction(viewModel, 2)
        val logout = StandaloneCategoryAction(viewModel, 3)

        // Network errors are shown as a dialog whose action depends on the error code
        if (state is ErrorState.NetworkError) {
            // Only NetworkError is remapped, and any other error state reaches the reducer
            // unchanged.
            state = when (state.errorCode) {
                ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE,
                ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_ANY_VEHICLE ->
                    APIError.APIErrorDialog(
                        APIError.APIErrorDialog.DialogInfo(
                            title = StringResources.current_vehicle_unavailable,
                            message = StringResources.it_seems_that_somebody_else_is_using_this_desc,
                            buttonText = StringResources.choose_vehicle,
                            onButtonClick = navigateToVehicleHistory,
                        )
                    )
                // This dialog has no title, and its button runs the logout action.
                ApiErrorCode.APP_DISABLED_FOR_FLEET ->
                    APIError.APIErrorDialog(
                        APIError.APIErrorDialog.DialogInfo(
                            message = StringResources.your_company_has_disabled_the_use_of_the_desc,
                            buttonText = StringResources.ok,
                            onButtonClick = logout,
                        )
                    )
                else ->
                    APIError.APIErrorDialog(
                        APIError.APIErrorDialog.DialogInfo(
                            title = StringResources.it_seems_that_we_can_not_log_you_desc,
                            message = StringResources.it_seems_that_we_can_not_perform_this_desc,
                            buttonText = StringResources.ok,
                            onButtonClick = loadChecklist,
                        )
                    )
            }
        }

        // Kind 0 makes ErrorStateReducer treat the state as StandaloneIssueUiState, and the cast
        // only fits its Any-to-Any type to setState.
        @Suppress("UNCHECKED_CAST")
        viewModel.setState(ErrorStateReducer(state, 0) as (StandaloneIssueUiState) -> StandaloneIssueUiState)
    }
}
