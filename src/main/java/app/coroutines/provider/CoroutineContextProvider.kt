package app.coroutines.provider

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine contexts that work is launched on: [context] for the main thread, [ioContext] for
 * blocking disk and network calls.
 */
interface CoroutineContextProvider {
    val context: CoroutineContext

    val ioContext: CoroutineContext
        get() = Dispatchers.IO
}
