/*
 * Writes a Boolean fixed by index into a shared state: true for the listed indexes, false
 * otherwise.
 */
package app.ui.content

import androidx.compose.runtime.MutableState

class StateSetter(private val state: MutableState<Boolean>, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        state.value = when (index) {
            0, 1, 4, 5, 7, 8, 10, 12, 13, 14, 16, 18, 20, 21, 23, 27 -> true
            else -> false
        }
    }
}
