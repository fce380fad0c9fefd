package app.ui.cards

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A state factory over one captured value; kind picks what it builds.
 * 14: a state holding the captured value as the current selection.
 */
class DispatchLambda(
    private val captured: Any?,
    private val kind: Int,
) : () -> MutableState<Any?> {
    override fun invoke(): MutableState<Any?> = when (kind) {
        14 -> mutableStateOf(captured)
        else -> throw IllegalStateException("No state for kind $kind")
    }
}
