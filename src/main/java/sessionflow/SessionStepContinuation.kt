/*
 * Resumes through the host's fetchLocationDetails with four null arguments.
 */
package sessionflow

import app.database.TaskHost

class SessionStepContinuation(
    private val owner: TaskHost
) {
    suspend fun resume(): Any? = owner.fetchLocationDetails(null, null, null, null)
}
