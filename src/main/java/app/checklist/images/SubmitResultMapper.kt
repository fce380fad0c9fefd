/*
 * Returns the value fixed at construction whatever the input is; the input is only checked by a
 * cast, so a wrong type throws ClassCastException.
 */
package app.checklist.images

import com.melbevan.weldevex.lib.network.response.ChecklistSubmitResponse
import com.melbevan.weldevex.lib.network.response.ReportIssueSubmitResponse

class SubmitResultMapper<T>(
    private val result: T,
    private val someValue: Int
) : (Any) -> T {

    override fun invoke(input: Any): T {
        // someValue 0 requires a ChecklistSubmitResponse; any other value requires a
        // ReportIssueSubmitResponse.
        return if (someValue == 0) {
            input as ChecklistSubmitResponse
            result
        } else {
            input as ReportIssueSubmitResponse
            result
        }
    }
}
