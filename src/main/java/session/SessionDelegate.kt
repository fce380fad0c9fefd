package session

/** The session behaviour a screen's view model takes over by delegation. */
interface SessionDelegate

/** The [SessionDelegate] the logbook details view model is given. */
open class SessionDelegateImpl : SessionDelegate
