/*
 * Adapts a QuickActionsListener to a no-argument function: functionNumber 0 calls
 * onLockUnlockClicked, and any other value calls onClimateClicked.
 */
package app.remote.buttons

import app.vehicle.actions.QuickActionsListener

class ButtonClickFunction(
    private val callbacks: QuickActionsListener,
    private val functionNumber: Int
) : () -> Unit {
    override fun invoke() {
        when (functionNumber) {
            0 -> callbacks.onLockUnlockClicked()
            else -> callbacks.onClimateClicked()
        }
    }
}
