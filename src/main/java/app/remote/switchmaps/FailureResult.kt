/*
 * Final poll state holding why a remote command failed, and pollUntilDone passes that reason on to
 * onError.
 */
package app.remote.switchmaps

data class FailureResult(val failureReason: RemoteFailureReason) : PollState() {
    override fun toString(): String = "Failure(failureReason=$failureReason)"
}
