/*
 * Deferred call that fetches one message by the captured messageId, taking the MessageService from
 * the repository's first value only when invoked.
 */
package app.message.centre

import app.database.TaskHost
import com.melbevan.weldevex.feature.message.centre.api.MessageService

class GetMessageByIdLambda(
    private val repository: TaskHost,
    private val messageId: Long
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val service = repository.first as MessageService
        return service.getMessageById(messageId)
    }
}
