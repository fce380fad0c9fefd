/*
 * Turns an error state into the matching error UI during composition, either a MessageScreen
 * message or a ConfirmDialog. showErrorState picks the branch, and the caller's lambdas become the
 * button actions. API overlay and dialog states carry their own text, icons and actions, which the
 * helpers copy over field by field. Authorization errors pass through showApiErrorCode, where the
 * error code decides between an OK dialog, an immediate callback, or only a log entry.
 */
package errorui

import androidx.compose.runtime.Composable
import app.dialog.ConfirmDialog
import app.resources.AppResources
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import ui.message.MessageScreen

/**
 * Displays a UI error state using provided lambdas.
 */
object ErrorStateComposables {

    /**
     * Function to handle error state UI recovery behaviour.
     */
    @Composable
    fun showErrorState(
        errorState: ErrorState,
        onConnectivityErrorAction: () -> Unit,
        onAuthorizationErrorAction: () -> Unit,
        onGenericErrorAction: () -> Unit = {},
        unit: Unit = Unit
    ) {
        // Each branch emits its UI while being composed; NetworkError, NoError and any state
        // matched by no branch emit nothing here.
        when (errorState) {
            // ConnectivityError is matched by equality, with no type check, and uses fixed offline
            // resources; the try-again button runs onConnectivityErrorAction, and with no
            // secondary button the secondary click is an empty lambda.
            ErrorState.ConnectivityError -> {
                /**
                 * Handling connectivity error state.
                 */
                MessageScreen.showMessage(
                    primaryIcon = AppResources.Drawables.ic_no_wifi,
                    secondaryIcon = null,
                    titleId = AppResources.StringResources.you_are_offline,
                    descriptionId = AppResources.StringResources.it_seems_that_you_are_offline_connect_to_desc,
                    primaryButtonId = AppResources.StringResources.try_again,
                    secondaryButtonId = null,
                    onPrimaryClick = onConnectivityErrorAction,
                    onSecondaryClick = {}
                )
            }

            is ErrorState.AuthorizationError -> {
                // The error code decides whether onAuthorizationErrorAction waits for a dialog
                // confirmation or runs at once.
                showApiErrorCode(errorState.errorCode, onAuthorizationErrorAction)
            }

            /**
             * Handling Generic Error state.
             */
            is ErrorState.GenericError -> {
                // Title, message and OK text are fixed; with the default empty
                // onGenericErrorAction, confirming calls nothing supplied by the caller.
                ConfirmDialog.show(
                    title = AppResources.StringResources.something_went_wrong,
                    message = AppResources.StringResources.it_seems_that_we_can_not_perform_this_desc,
                    confirmButtonText = AppResources.StringResources.ok,
                    onConfirmClicked = onGenericErrorAction
                )
            }

            is ErrorState.NetworkError -> {
                // Nothing is shown for network errors
            }

            is APIError.APIErrorOverlay -> {
                // Overlay and dialog states carry their own content, so rendering goes to the
                // helpers below instead of fixed resources.
                showErrorOverlay(errorState)
            }

            is APIError.APIErrorDialog -> {
                showErrorDialog(errorState)
            }

            is ErrorState.NoError -> {
            }

            else -> {
            }
        }
    }

    /**
     * Displays an error dialog using the application's custom error message dialog implementation.
     * Utilizes the [ConfirmDialog.show] method to present a dialog with predefined configuration
     * based on the provided [APIError.APIErrorDialog] object.
     *
     */
    @Composable
    fun showErrorDialog(dialog: APIError.APIErrorDialog) {
        // Unlike the generic branch, this also passes the dismiss text, the dismiss action and the
        // cancellable flag, all taken straight from dialogInfo.
        ConfirmDialog.show(
            title = dialog.dialogInfo.title,
            message = dialog.dialogInfo.message,
            confirmButtonText = dialog.dialogInfo.confirmButtonText,
            dismissButtonText = dialog.dialogInfo.dismissButtonText,
            onConfirmClicked = dialog.dialogInfo.confirmAction,
            dismissAction = dialog.dialogInfo.dismissAction,
            isCancellable = dialog.dialogInfo.isCancellable,
        )
    }

    /**
     * Displays a custom error overlay on the UI.
     *
     */
    @Composable
    fun showErrorOverlay(overlay: APIError.APIErrorOverlay) {
        // mainIcon and smallIcon map to the primary and secondary icons, and the positive and
        // negative texts and actions map to the primary and secondary buttons.
        MessageScreen.showMessage(
            primaryIcon = overlay.overlayErrorInfo.mainIcon,
            secondaryIcon = overlay.overlayErrorInfo.smallIcon,
            titleId = overlay.overlayErrorInfo.title,
            descriptionId = overlay.overlayErrorInfo.body,
            primaryButtonId = overlay.overlayErrorInfo.buttonTextPositive,
            secondaryButtonId = overlay.overlayErrorInfo.buttonTextNegative,
            onPrimaryClick = overlay.overlayErrorInfo.positiveAction,
            onSecondaryClick = overlay.overlayErrorInfo.negativeAction

        )
    }

    /**
     * Shows the response for one authorization error code, calling onAction either on confirmation
     * or directly.
     */
    @Composable
    fun showApiErrorCode(errorCode: ApiErrorCode, onAction: () -> Unit) {
        when (errorCode) {
            // WRONG_ROLE and APP_DISABLED_FOR_FLEET both show an untitled OK dialog that calls
            // onAction only after the user confirms.
            ApiErrorCode.WRONG_ROLE -> {
                ConfirmDialog.show(
                    message = AppResources.StringResources.you_are_not_currently_set_as_a_driver_desc,
                    confirmButtonText = AppResources.StringResources.ok,
                    onConfirmClicked = {
                        onAction()
                    }
                )
            }

            ApiErrorCode.APP_DISABLED_FOR_FLEET -> {
                ConfirmDialog.show(
                    message = AppResources.StringResources.your_company_has_disabled_the_use_of_the_desc,
                    confirmButtonText = AppResources.StringResources.ok,
                    onConfirmClicked = {
                        onAction()
                    }
                )
            }

            // No UI here: onAction is called directly while composing, not from a click.
            ApiErrorCode.FORBIDDEN -> {
                onAction()
            }

            else -> {
                /* Log unknown error code */
                Logger2.errorAll("$errorCode")
            }
        }
    }
}
