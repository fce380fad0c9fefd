package app.coroutines.provider

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine contexts that work is launched on: [context] for the main thread, [ioContext] for
 * blocking disk and network calls, [defaultContext] for CPU-bound work.
 */
interface CoroutineContextProvider {
    val context: CoroutineContext

    /** The same context as [context], in the call form the checklist and report-issue code uses. */
    fun getCoroutineContext(): CoroutineContext = context

    val ioContext: CoroutineContext
        get() = Dispatchers.IO

    /** CPU-bound work off the main thread. */
    val defaultContext: CoroutineContext
        get() = Dispatchers.Default
}
