package experiments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Makes [user] the user of the experiments [client] when invoked. */
class ExperimentUserUpdate(
    private val client: b0.g,
    private val user: b0.l_2,
    @Suppress("UNUSED_PARAMETER") coordinator: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        client.a(user)
    }
}
