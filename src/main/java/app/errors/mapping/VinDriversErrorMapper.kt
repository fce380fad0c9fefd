package app.errors.mapping

import app.resources.AppResources.Drawables
import app.resources.AppResources.StringResources
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.APIError.APIErrorDialog.DialogInfo
import com.melbevan.weldevex.lib.model.errorstate.APIError.APIErrorOverlay.OverlayErrorInfo
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Turns the drivers list's errors into an overlay or a dialog: network and generic errors show the
 * caller's title and description with a try-again button that runs [map]'s onRetry, an
 * authorization error a dialog whose OK runs its onAuthorizationError. Any other state is returned
 * unchanged.
 */
class VinDriversErrorMapper {

    fun map(
        errorState: ErrorState,
        titleRes: Int,
        descriptionRes: Int,
        onAuthorizationError: () -> Unit,
        onRetry: () -> Unit,
    ): ErrorState = when (errorState) {
        is ErrorState.NetworkError, is ErrorState.GenericError -> APIError.APIErrorOverlay(
            OverlayErrorInfo(
                mainIcon = Drawables.ic_fm_association,
                smallIcon = Drawables.ic_circle_cross,
                title = titleRes,
                body = descriptionRes,
                buttonTextPositive = StringResources.try_again,
                positiveAction = onRetry,
            )
        )
        is ErrorState.AuthorizationError -> APIError.APIErrorDialog(
            DialogInfo(
                title = StringResources.it_seems_that_we_can_not_log_you_desc,
                message = StringResources.it_seems_that_we_can_not_perform_this_desc,
                confirmButtonText = StringResources.ok,
                confirmAction = onAuthorizationError,
            )
        )
        else -> errorState
    }

    /** [map] under the name the drivers list's request coroutines call it by. */
    fun mapError(
        errorState: ErrorState,
        titleRes: Int,
        descriptionRes: Int,
        onAuthorizationError: () -> Unit,
        onRetry: () -> Unit,
    ): ErrorState = map(errorState, titleRes, descriptionRes, onAuthorizationError, onRetry)
}
