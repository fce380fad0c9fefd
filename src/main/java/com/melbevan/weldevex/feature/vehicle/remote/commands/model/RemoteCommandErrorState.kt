/*
 * An open ErrorState subtype for remote commands, whose nested RemoteCommandError case carries a
 * RemoteCommandMessage.
 */
package com.melbevan.weldevex.feature.vehicle.remote.commands.model

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

open class RemoteCommandErrorState : ErrorState() {
    data class RemoteCommandError(val remoteCommandMessage: RemoteCommandMessage) : RemoteCommandErrorState()
}
