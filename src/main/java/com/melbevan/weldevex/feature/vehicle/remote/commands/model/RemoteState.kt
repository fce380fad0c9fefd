/*
 * Defines six singleton remote states; because RemoteState is sealed, a when covering all six
 * objects needs no else branch.
 */
package com.melbevan.weldevex.feature.vehicle.remote.commands.model

sealed class RemoteState {
    data object Default : RemoteState()
    data object Disabled : RemoteState()
    data object Failure : RemoteState()
    data object IssuingCommand : RemoteState()
    data object Pressed : RemoteState()
    data object Successful : RemoteState()
}
