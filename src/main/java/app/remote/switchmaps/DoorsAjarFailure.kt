/*
 * Failure reason that holds the doors reported ajar, and its toString leaves out the Failure
 * suffix.
 */
package app.remote.switchmaps

import com.melbevan.weldevex.lib.network.response.DoorAjar

data class DoorsAjarFailure(val doorsAjar: List<DoorAjar>) : RemoteFailureReason() {
    override fun toString(): String = "DoorsAjar(doorsAjar=$doorsAjar)"
}
