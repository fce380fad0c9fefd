package evtalia

import com.melbevan.weldevex.lib.model.ResultType

/**
 * The message centre's data: the message list, and one message by its id.
 */
interface EvtaLiaRepository {
    suspend fun fetchRemoteVariants(): ResultType<*>

    suspend fun fetchTimeAt(location: Long): ResultType<*>
}
