/*
 * Failure reason that wraps an ErrorState, which RemoteCommandRunner builds when issuing a command
 * returns ResultType.Error.
 */
package app.remote.switchmaps

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

data class ErrorStateFailure(val state: ErrorState) : RemoteFailureReason() {
    override fun toString(): String = "Error(state=$state)"
}
