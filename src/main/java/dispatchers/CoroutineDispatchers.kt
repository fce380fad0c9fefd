package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the view models launch their work on.
 */
open class CoroutineDispatchers {
    open val io: CoroutineDispatcher get() = Dispatchers.IO

    open val default: CoroutineDispatcher get() = Dispatchers.Default

    open fun io(): CoroutineDispatcher = io

    open fun main(): CoroutineDispatcher = Dispatchers.Main

    open fun default(): CoroutineDispatcher = default

    /**
     * Blocking work such as disk and network calls.
     */
    open fun background(): CoroutineDispatcher = Dispatchers.IO
}
