/*
 * Resets a shared state value and then calls the completion callback. The integer kind picks which
 * value is stored.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class CategoryEffectLambda(
    val kind: Int,
    val state: MutableState<Any?>,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = false
                onDone()
            }

            1 -> {
                // Kind 1 stores an empty TextFieldValue, while kinds 0, 2, 3 and 4 store false.
                state.value = TextFieldValue(text = "")
                onDone()
            }

            2 -> {
                state.value = false
                onDone()
            }

            3 -> {
                state.value = false
                onDone()
            }

            4 -> {
                state.value = false
                onDone()
            }

            else -> {
                // Other kinds call onDone before storing false.
                onDone()
                state.value = false
            }
        }
    }
}
