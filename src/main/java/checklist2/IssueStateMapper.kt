/*
 * Maps IssueState to Boolean: Resolved is true, Unresolved false, and Unknown null, which callers
 * must default.
 */
package checklist2

import com.melbevan.weldevex.lib.model.checklist.IssueState

object IssueStateMapper {
    fun toBoolean(issueState: IssueState): Boolean? {
        return when(issueState) {
            IssueState.Resolved -> true
            IssueState.Unresolved -> false
            IssueState.Unknown -> null
        }
    }
}
