/*
 * Deferred call that marks the captured message as read; if the repository's first value isn't a
 * MessageService, invoke throws ClassCastException.
 */
package app.message.centre

import app.database.TaskHost
import com.melbevan.weldevex.feature.message.centre.api.MessageService

class MarkMessageReadLambda(
    private val repository: TaskHost,
    private val messageId: Long
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val service = repository.first as MessageService
        return service.putMessageStatusRead(messageId)
    }
}
