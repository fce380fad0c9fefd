package session

import io.reactivex.Observable

/** The user's session, whose repository announces each change. */
interface SessionStore {
    val repository: SessionUpdates
}

/** Emits once for every update of the session repository. */
interface SessionUpdates {
    val updates: Observable<Any>
}
