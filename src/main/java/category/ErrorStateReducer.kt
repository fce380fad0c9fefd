/*
 * Writes a given error state into one of many screen state types, chosen by an integer kind fixed
 * at construction. Each branch casts the incoming state to its type and copies it with the error
 * set. Some branches also clear loading flags or other fields.
 */
package category

import app.base.AssociationDriverState
import app.checklist.loading.ProductivityUiState
import app.export.actions.LogbookExportScreenUiState
import app.model.LocationHistoryUiState
import app.navigation3.StandaloneIssueUiState
import jalrerel.details2.JalreRelDetailsUiState
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import connectivity.error.LoginWebViewStateIdle
import connectivity.error.SplashUiState
import issues.ui.EvmeTecUiState
import navigation.action.AssociationErrorType
import navigation.action.VehicleSearchUiState

/** Applies [error] to one of several screen states; [kind] selects which state type is expected. */
class ErrorStateReducer(private val error: ErrorState, private val kind: Int) : Function1<Any, Any> {
  /**
   * The state passed in must match the kind's type, or the cast throws ClassCastException.
   */
  override fun invoke(state: Any): Any =
    when (kind) {
      // ChecklistLoader uses this kind and clears isLoading separately before applying it.
      0 -> (state as StandaloneIssueUiState).copy(errorState = error)
      1 ->
        (state as LogbookExportScreenUiState)
          .copy(isLoading = false, errorState = error)
      2 -> (state as ProductivityUiState).copy(errorState = error)
      // Kinds 3, 4 and 5 give the same result, as do kinds 8 and 9.
      3 ->
        (state as AssociationDriverState).copy(isLoading = false, errorState = error)
      4 ->
        (state as AssociationDriverState).copy(isLoading = false, errorState = error)
      5 ->
        (state as AssociationDriverState).copy(isLoading = false, errorState = error)
      6 -> (state as LocationHistoryUiState).copy(errorState = error, isLoading = false)
      // Besides the error, clears the fleet list.
      7 ->
        (state as FleetManagerUiState).copy(
          fleet = emptyList(),
          errorState = error,
        )
      // Kinds 8 and 9 leave the existing isLoading value untouched.
      8 ->
        (state as VehicleSearchUiState)
          .copy(errorState = error, apiError = AssociationErrorType.ASSOCIATION_ERROR)
      9 ->
        (state as VehicleSearchUiState)
          .copy(errorState = error, apiError = AssociationErrorType.ASSOCIATION_ERROR)
      // Unlike 8 and 9, kind 10 clears loading and records a vehicle list error instead of an
      // association error.
      10 ->
        (state as VehicleSearchUiState)
          .copy(
            isLoading = false,
            errorState = error,
            apiError = AssociationErrorType.VEHICLE_LIST_ERROR,
          )
      // This sets both loading and refreshing to false along with the error.
      11 ->
        (state as CylaTiaUiState).copy(isLoading = false, isRefreshing = false, errorState = error)
      12 -> (state as EvmeTecUiState).copy(errorState = error)
      // Any kind outside 0..13, negatives included, treats state as SplashUiState and sets its
      // login web view state to idle (not shown).
      13 ->
        (state as JalreRelDetailsUiState).copy(isLoading = false, errorState = error)
      else -> (state as SplashUiState).copy(errorState = error, loginWebViewState = LoginWebViewStateIdle)
    }
}
