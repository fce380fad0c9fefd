package app.checklist.ui

import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.IssueState

/**
 * Forwards the received value together with the issue to a two-argument callback.
 */
class IssueStateHandler(
    private val callback: (Any?, Any?) -> Any?,
    private val issue: ChecklistStateReportIssue,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        when (mode) {
            // Modes 0 and 1 pass (IssueState, issue). Other modes swap the order and expect state
            // to be a String.
            0, 1 -> callback(state as IssueState, issue)
            else -> callback(issue, state as String)
        }
    }
}
