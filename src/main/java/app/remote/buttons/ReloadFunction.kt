/*
 * No-argument function that delegates every invocation to the receiver's bound reload reference.
 */
package app.remote.buttons

import app.vehicle.actions.RemoteControlSheetActions

class ReloadFunction(private val receiver: RemoteControlSheetActions) : () -> Unit by receiver::reload
