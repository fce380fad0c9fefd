/*
 * Creates a new MutableIntState holding initialValue on every call, so it can serve as a state
 * factory.
 */
package app.ui.cards

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class IntStateFactory(
    val initialValue: Int
) : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(initialValue)
    }
}
