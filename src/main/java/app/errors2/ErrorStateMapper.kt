/*
 * Turns an error state into what the UI shows for it. Network errors with certain API codes become
 * dialogs whose buttons call the given logout or reload callbacks. Other network errors and
 * generic errors become a retry overlay. Any other state is returned unchanged. The title and
 * description resources are used only by the overlay branches.
 */
package app.errors2

import app.resources.AppResources.Drawables
import app.resources.AppResources.StringResources
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.APIError.APIErrorDialog.DialogInfo
import com.melbevan.weldevex.lib.model.errorstate.APIError.APIErrorOverlay.OverlayErrorInfo
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

object ErrorStateMapper {

    /**
     * Maps the error state, and replaces the current state if required.
     */
    fun mapErrorState(
        errorState: ErrorState,
        errorTitleText: Int,
        errorDescription: Int,
        logout: () -> Unit,
        reload: () -> Unit
    ): ErrorState {
        // The APIError dialogs and overlays are returned where ErrorState is expected, so they are
        // ErrorState values themselves. That lets the caller replace its current state with the
        // result directly.
        return when (errorState) {
            is ErrorState.NetworkError -> {
                // Only the network error's code chooses between a dialog and the overlay. The
                // dialog branches ignore the title and description arguments.
                when (errorState.errorCode) {
                    // These two codes share one dialog whose only button logs out, so the user is
                    // given no retry.
                    ApiErrorCode.DRIVER_RECORD_NOT_FOUND,
                    ApiErrorCode.WRONG_ROLE -> APIError.APIErrorDialog(
                                DialogInfo(
                                    message = StringResources.you_are_not_currently_part_desc,
                                    confirmButtonText = StringResources.ok,
                                    confirmAction = logout
                                )
                            )
                    // This code also gets a single-button dialog that logs out, but with a
                    // fleet-specific message.
                    ApiErrorCode.APP_DISABLED_FOR_FLEET -> APIError.APIErrorDialog(
                                DialogInfo(
                                    message = StringResources.your_company_has_disabled_the_use_of_the_desc,
                                    confirmButtonText = StringResources.ok,
                                    confirmAction = logout
                                )
                            )
                    // Unlike the role codes, this shows two buttons with the same message. OK
                    // calls reload to retry, and the dismiss button logs out.
                    ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE -> APIError.APIErrorDialog(
                                DialogInfo(
                                    message = StringResources.you_are_not_currently_part_desc,
                                    confirmButtonText = StringResources.ok,
                                    dismissButtonText = StringResources.log_out,
                                    dismissAction = logout,
                                    confirmAction = reload
                                )
                            )
                    else -> APIError.APIErrorOverlay(
                            OverlayErrorInfo(
                                mainIcon = Drawables.ic_logbook,
                                smallIcon = Drawables.ic_circle_cross,
                                title = errorTitleText,
                                body = errorDescription,
                                buttonTextPositive = StringResources.try_again,
                                positiveAction = reload
                            )
                        )
                }
            }
            is ErrorState.GenericError -> APIError.APIErrorOverlay(
                    OverlayErrorInfo(
                        mainIcon = Drawables.ic_logbook,
                        smallIcon = Drawables.ic_circle_cross,
                        title = errorTitleText,
                        body = errorDescription,
                        buttonTextPositive = StringResources.try_again,
                        positiveAction = reload
                    )
                )
            else -> {
                    // States that are neither network nor generic errors pass through as is, and
                    // neither callback is captured.
                    errorState
                }
        }
    }
}
