package app.logbook.edit3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates a fresh boolean [MutableState] that starts as `false`. */
internal object BooleanStateInitializer : () -> MutableState<Boolean> {
    /**
     * Each call builds a new state object, so callers never share one.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
