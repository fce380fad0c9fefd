/*
 * Resumes by calling the host's fetchIssueSummary with both arguments null.
 */
package notifications

import app.database.TaskHost

class PushStepContinuation(
    private val owner: TaskHost
) {
    suspend fun resume(): Any? = owner.fetchIssueSummary(null, null)
}
