/*
 * Turns error states into dialog descriptions for the UI. A remote-command error or a network
 * error becomes an APIErrorDialog whose confirm button runs one of the caller's callbacks, and any
 * other state passes through unchanged. Network errors are split by their API error code: specific
 * codes steer the user to reload, log out or choose another vehicle. All other codes fall back to
 * a generic dialog that reloads the screen.
 */
package app.errors

import app.resources.StringResources
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandErrorState.RemoteCommandError
import com.melbevan.weldevex.lib.model.errorstate.APIError.APIErrorDialog
import com.melbevan.weldevex.lib.model.errorstate.APIError.APIErrorDialog.DialogInfo
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

object ErrorStateMapper {
    /**
     * JvmStatic exposes mapErrorState as a static method to Java, so Java callers need not go
     * through INSTANCE.
     */
    @JvmStatic
    fun mapErrorState(
        errorState: ErrorState,
        navigateToVehicleHistory: () -> Unit,
        resetRemoteButtonsToDefault: () -> Unit,
        reloadScreen: () -> Unit,
        logout: () -> Unit
    ): ErrorState {
        // A RemoteCommandError takes its title and message ids from its own remoteCommandMessage,
        // and any state that is neither kind is returned unchanged.
        return when (errorState) {
            is RemoteCommandError ->
                APIErrorDialog(
                    DialogInfo(
                        title = errorState.remoteCommandMessage.primaryTextId,
                        message = errorState.remoteCommandMessage.secondaryTextId,
                        confirmButtonText = StringResources.ok,
                        confirmAction = resetRemoteButtonsToDefault
                    )
                )
            is ErrorState.NetworkError -> {
                // Each callback is stored as a dialog's confirmAction and is not invoked while
                // mapping.
                when (errorState.errorCode) {
                    // No title is passed here, so DialogInfo's default title applies.
                    ApiErrorCode.VEHICLE_IDENTIFIER_NOT_FOUND ->
                        APIErrorDialog(
                            DialogInfo(
                                message = StringResources.this_vehicle_can_no_longer_desc,
                                confirmButtonText = StringResources.ok,
                                confirmAction = reloadScreen
                            )
                        )
                    ApiErrorCode.DRIVER_RECORD_NOT_FOUND ->
                        APIErrorDialog(
                            DialogInfo(
                                message = StringResources.you_are_not_currently_part_desc,
                                confirmButtonText = StringResources.ok,
                                confirmAction = logout
                            )
                        )
                    // This is the only case with its own button text, and it leads to the vehicle
                    // history.
                    ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE ->
                        APIErrorDialog(
                            DialogInfo(
                                title = StringResources.current_vehicle_unavailable,
                                message = StringResources.it_seems_that_somebody_else_is_using_this_desc,
                                confirmButtonText = StringResources.choose_vehicle,
                                confirmAction = navigateToVehicleHistory
                            )
                        )
                    else ->
                        APIErrorDialog(
                            DialogInfo(
                                title = StringResources.it_seems_that_we_can_not_log_you_desc,
                                message = StringResources.it_seems_that_we_can_not_perform_this_desc,
                                confirmButtonText = StringResources.ok,
                                confirmAction = reloadScreen
                            )
                        )
                }
            }
            else -> errorState
        }
    }
}
