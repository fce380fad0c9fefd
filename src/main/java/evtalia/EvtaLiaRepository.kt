package evtalia

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import retrofit2.Response

/**
 * The message centre's data: the message list, one message by its id, and marking a message read.
 */
interface EvtaLiaRepository {
    suspend fun fetchRemoteVariants(): ResultType<*>

    suspend fun fetchTimeAt(location: Long): ResultType<MessageDetails>

    /** The service's answer to marking the message [messageId] read; callers check it. */
    suspend fun markMessageAsRead(messageId: Long): Response<Unit>
}
