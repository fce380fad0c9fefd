/*
 * No-argument function that calls the receiver's reload on each invocation.
 */
package app.remote.buttons

import app.vehicle.actions.RemoteControlSheetActions

class ReloadRemoteFunction(
    private val receiver: RemoteControlSheetActions
) : () -> Unit {
    override fun invoke() {
        receiver.reload()
    }
}
