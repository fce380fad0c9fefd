package app.map

import androidx.compose.runtime.MutableState

/**
 * Writes each value it is given into [state]; the map's camera animation reports through it
 * whether its animation has started.
 */
class StateSetter(private val state: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
