/*
 * No-argument function that delegates every invocation to the receiver's bound hideBottomSheet
 * reference.
 */
package app.remote.buttons

import app.vehicle.actions.RemoteControlSheetActions

class HideBottomSheetFunction(private val receiver: RemoteControlSheetActions) : () -> Unit by receiver::hideBottomSheet
