/*
 * Maps network and generic error states to APIErrorDialog states that carry the text and button to
 * show, so callers can show a dialog instead of a raw error. Network errors are split by their
 * ApiErrorCode; unknown codes and generic errors get a titled dialog that shares the same message.
 */
package app.vehicle.errors

import app.resources.StringResources
import com.melbevan.weldevex.lib.model.errorstate.APIError.APIErrorDialog
import com.melbevan.weldevex.lib.model.errorstate.APIError.APIErrorDialog.DialogInfo
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

fun mapErrorState(errorState: ErrorState, logout: () -> Unit): ErrorState {
    // ErrorState values other than NetworkError and GenericError are returned unchanged.
    return when (errorState) {
        is ErrorState.NetworkError -> {
            when (errorState.errorCode) {
                // Only this code ties the confirm button to the caller's logout; every other
                // dialog here confirms with a no-op.
                ApiErrorCode.DRIVER_RECORD_NOT_FOUND -> APIErrorDialog(
                    DialogInfo(
                        message = StringResources.you_are_not_currently_part_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = logout
                    )
                )
                // A missing vehicle identifier shows a dialog with a message and no title, whose
                // OK does nothing.
                ApiErrorCode.VEHICLE_IDENTIFIER_NOT_FOUND -> APIErrorDialog(
                    DialogInfo(
                        message = StringResources.this_vehicle_can_no_longer_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = noOpCallbackTwo
                    )
                )
                else -> APIErrorDialog(
                    DialogInfo(
                        title = StringResources.it_seems_that_we_can_not_log_you_desc,
                        message = StringResources.it_seems_that_we_can_not_perform_this_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = noOpCallbackThree
                    )
                )
            }
        }
        is ErrorState.GenericError -> APIErrorDialog(
            DialogInfo(
                title = StringResources.something_went_wrong,
                message = StringResources.it_seems_that_we_can_not_perform_this_desc,
                confirmButtonText = StringResources.ok,
                confirmAction = noOpCallback
            )
        )
        else -> errorState
    }
}
