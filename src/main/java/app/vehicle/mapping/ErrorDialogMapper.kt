/*
 * Turns network errors into API error dialogs chosen by error code, each carrying one of the
 * caller's callbacks as its confirm action. Every other error state is returned unchanged.
 */
package app.vehicle.mapping

import app.resources.AppResources.StringResources
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

object ErrorDialogMapper {
    /**
     * The callbacks are not run here; each is only stored as a dialog's confirm action. For
     * example, a NetworkError with DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE becomes a dialog with the
     * unavailable-vehicle title and a choose-vehicle button whose action is onDriverNotAssigned.
     */
    fun map(
        errorState: ErrorState,
        onDriverRecordNotFound: () -> Unit,
        onDriverNotAssigned: () -> Unit,
        onGenericErrorAction: () -> Unit
    ): ErrorState {
        // Any network error code other than the two listed, including unrecognised ones, falls
        // into the generic dialog.
        return when (errorState) {
            is ErrorState.NetworkError -> when (errorState.errorCode) {
                // No title is passed here, so DialogInfo's default title applies.
                ApiErrorCode.DRIVER_RECORD_NOT_FOUND -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        message = StringResources.you_are_not_currently_part_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = onDriverRecordNotFound
                    )
                )

                ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        title = StringResources.current_vehicle_unavailable,
                        message = StringResources.it_seems_that_somebody_else_is_using_this_desc,
                        confirmButtonText = StringResources.choose_vehicle,
                        confirmAction = onDriverNotAssigned
                    )
                )

                else -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        title = StringResources.something_went_wrong,
                        message = StringResources.it_seems_that_we_can_not_perform_this_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = onGenericErrorAction
                    )
                )
            }

            else -> errorState
        }
    }
}
