package app.remote.switchmaps

/**
 * Why a remote command did not go through. The reasons without data are single objects, so
 * callers compare them by equality; the others are [DoorsAjarFailure] and [ErrorStateFailure].
 */
sealed class RemoteFailureReason

/** The vehicle is in deep sleep and cannot take the command. */
object DeepSleepCause : RemoteFailureReason()

/** The climate is already running. */
object AlreadyOnFailure : RemoteFailureReason()

/** The command was refused with status code 452: started too many times. */
object CommandStatusConflict : RemoteFailureReason()

/** The command failed for any other reason the server gave. */
object CommandStatusError : RemoteFailureReason()

/** The command expired before the vehicle ran it. */
object ExpiredFailure : RemoteFailureReason()

/** No final status arrived before polling timed out. */
object TimeoutFailure : RemoteFailureReason()
