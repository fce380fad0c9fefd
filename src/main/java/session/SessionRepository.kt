package session

/** The user's session under the name the splash screen injects it by. */
typealias SessionRepository = SessionStore
