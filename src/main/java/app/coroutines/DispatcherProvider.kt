/*
 * Wraps a lambda that returns a dispatcher and delegates invoke to it, so each provider is itself
 * a () -> CoroutineDispatcher; companion constants supply Default, IO and Main.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

public class DispatcherProvider(
    private val type: ()-> CoroutineDispatcher
) : () -> CoroutineDispatcher by type {
    public companion object {
        @JvmField public val DEFAULT: DispatcherProvider = DispatcherProvider { Dispatchers.Default }
        @JvmField public val IO: DispatcherProvider = DispatcherProvider { Dispatchers.IO }
        @JvmField public val MAIN: DispatcherProvider = DispatcherProvider { Dispatchers.Main }
    }
}
