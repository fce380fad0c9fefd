package app.remote.switchmaps

/**
 * Where polling a remote command ended: [SuccessResult], [FailureResult] with its reason, or
 * [IdleState] when no final state was recorded.
 */
sealed class PollState

/** Polling recorded no final state. */
object IdleState : PollState()

/** The vehicle ran the command. */
object SuccessResult : PollState()
