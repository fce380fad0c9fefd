/*
 * Maps message-centre API values to MessageDetails through the DriverDataAdapter held in the
 * repository's second value, choosing the input shape by kind.
 */
package app.message.centre

import app.checklist.flow.DriverDataAdapter
import app.database.TaskHost
import com.melbevan.weldevex.feature.message.centre.api.MessageResponse
import com.melbevan.weldevex.feature.message.centre.api.NotificationsItem
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails as MessageItem

class NotificationMapperLambda(private val repository: TaskHost, private val kind: Int) :
    Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        // Kind 0 expects a MessageResponse and returns a list; any other kind expects a single
        // NotificationsItem and returns one MessageDetails.
        when (kind) {
            0 -> {
                val response = value as MessageResponse
                val mapper = repository.second as DriverDataAdapter
                val details = mutableListOf<MessageItem>()
                // Null notifications give an empty list rather than failing.
                response.notifications?.forEach { notification ->
                    details.add(mapper.toMessageDetails(notification))
                }
                return details
            }

            else -> {
                val item = value as NotificationsItem
                return (repository.second as DriverDataAdapter).toMessageDetails(item)
            }
        }
    }
}
