/*
 * Suspend function object that fetches all messages, resolving the MessageService from the
 * repository's first value only when invoked.
 */
package app.message.centre

import app.database.TaskHost
import com.melbevan.weldevex.feature.message.centre.api.MessageService

class GetMessagesLambda(private val repository: TaskHost) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val service = repository.first as MessageService
        return service.getMessages()
    }
}
