/*
 * Supplies shared zero-argument functions chosen by kind. Kind 0 returns a new mutable state set
 * to true. Every other kind returns Unit and does nothing, which makes the numbered companion
 * instances interchangeable no-op actions.
 */
package app.ui.components

import androidx.compose.runtime.mutableStateOf

internal class PlaceholderLambda(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Each call builds a new state object, so a caller needing it to persist must keep
                // the result.
                return mutableStateOf(true)
            }
            else -> return Unit
        }
    }

    companion object {
        val initialTrueState = PlaceholderLambda(0)
        val noOpAction1 = PlaceholderLambda(1)
        val noOpAction2 = PlaceholderLambda(2)
        val noOpAction3 = PlaceholderLambda(3)
        val noOpAction4 = PlaceholderLambda(4)
        val noOpAction5 = PlaceholderLambda(5)
        val noOpAction6 = PlaceholderLambda(6)
        val noOpAction7 = PlaceholderLambda(7)
        val noOpAction8 = PlaceholderLambda(8)
        val noOpAction9 = PlaceholderLambda(9)
        val noOpAction10 = PlaceholderLambda(10)
    }
}
