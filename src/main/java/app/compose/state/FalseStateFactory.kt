package app.compose.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Builds false-initialized mutable state objects; both instances build the same state.
 */
internal class FalseStateFactory private constructor(
    private val variant: Int
) : () -> MutableState<Boolean> {
    /**
     * Each call returns a new, independent state starting at false. The variant is ignored.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)

    internal companion object {
        val DefaultInstance = FalseStateFactory(0)
        val AltInstance = FalseStateFactory(1)
    }
}
