package session

import androidx.lifecycle.LiveData
import events.SingleLiveEvent

/** The session behaviour a screen's view model takes over by delegation. */
interface SessionDelegate {
    /** Emits once each time the user's session ends. */
    fun sessionEnded(): LiveData<Unit>
}

/** The [SessionDelegate] the logbook details view model is given. */
open class SessionDelegateImpl : SessionDelegate {
    val sessionEnd = SingleLiveEvent<Unit>()

    override fun sessionEnded(): LiveData<Unit> = sessionEnd
}
