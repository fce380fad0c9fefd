package issuedata

import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** Loads the checklist of the existing-issues screen. */
interface NetworkMonitor {
    /** The checklist, or null after [onError] was given the failure. */
    suspend fun fetchChecklist(onError: (ErrorState) -> Unit): Checklist?
}
