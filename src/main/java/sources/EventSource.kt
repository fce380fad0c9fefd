package sources

import androidx.lifecycle.LiveData

/** Session events of the screen, such as the session ending. */
interface EventSource {
    val sessionLiveData: LiveData<Any?>
}
