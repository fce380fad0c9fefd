package session

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/** The user's session as the app keeps it in memory: the last selection saved and the repository's updates. */
class SessionStoreImpl @Inject constructor() : SessionStore {
    override val repository: SessionUpdates = SessionUpdatesImpl()

    private var selection: Pair<Int, Int>? = null

    override fun saveSelection(primary: Int, secondary: Int) {
        selection = primary to secondary
    }
}

/** The session repository's updates, handed to every subscriber as they happen. */
class SessionUpdatesImpl : SessionUpdates {
    override val updates: Observable<Any> = PublishSubject.create()
}
