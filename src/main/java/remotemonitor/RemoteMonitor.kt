package remotemonitor

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import events.SingleLiveEvent
import javax.inject.Inject
import snackbar.SnackbarMessage

/** Watches a vehicle's remote commands for a view model: their messages and their network errors. */
interface RemoteMonitor {
    val controlEvents: LiveData<SnackbarMessage>

    val networkErrors: LiveData<ErrorState>
}

/** Passes each message and network error to the screen once. */
class RemoteMonitorImpl @Inject constructor() : RemoteMonitor {
    override val controlEvents = SingleLiveEvent<SnackbarMessage>()

    override val networkErrors = SingleLiveEvent<ErrorState>()
}
