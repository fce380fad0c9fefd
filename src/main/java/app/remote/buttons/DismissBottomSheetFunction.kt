/*
 * Turns a RemoteControlSheetActions into a no-argument function that calls hideBottomSheet on each
 * invocation.
 */
package app.remote.buttons

import app.vehicle.actions.RemoteControlSheetActions

class DismissBottomSheetFunction(
    private val receiver: RemoteControlSheetActions
) : () -> Unit {
    override fun invoke() {
        receiver.hideBottomSheet()
    }
}
