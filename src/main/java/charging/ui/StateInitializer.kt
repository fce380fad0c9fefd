/*
 * Acts as a no-argument factory for Compose state: kind 0 creates a new Boolean state starting
 * false, and any other kind creates an int state starting 0.
 */
package charging.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class StateInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> mutableStateOf(
                value = false
            )
            else -> mutableIntStateOf(
                value = 0
            )
        }
    }

    companion object {
        val BOOLEAN_STATE = StateInitializer(0)
        val INT_STATE = StateInitializer(1)
    }
}
