package session

import io.reactivex.Observable

/** The user's session, whose repository announces each change. */
interface SessionStore {
    val repository: SessionUpdates

    /** Keeps the user's selection on the existing-issues screen. */
    fun saveSelection(primary: Int, secondary: Int)
}

/** Emits once for every update of the session repository. */
interface SessionUpdates {
    val updates: Observable<Any>
}
