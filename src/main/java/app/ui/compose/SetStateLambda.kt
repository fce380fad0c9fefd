/*
 * Updates a Compose state from a one-argument callback, with the variant choosing both the
 * expected argument type and the kind of update. Some variants write the argument itself, while
 * others ignore its value and flip a boolean.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import coil.compose.AsyncImagePainter.State.Success as ExportStateHolder
import java.time.Month

class SetStateLambda(
    private val state: MutableState<*>,
    private val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (variant) {
            0 -> {
                // The argument is only type-checked; any value sets the flag.
                p as ExportStateHolder
                (state as MutableState<Boolean>).value = true
            }
            // Variants 1 to 3 only type-check the argument and then toggle, so a true flag becomes
            // false whatever Boolean or String arrives.
            1 -> {
                p as Boolean
                val flag = state as MutableState<Boolean>
                flag.value = !flag.value
            }
            2 -> {
                p as String
                val flag = state as MutableState<Boolean>
                flag.value = !flag.value
            }
            3 -> {
                p as String
                val flag = state as MutableState<Boolean>
                flag.value = !flag.value
            }
            // Variants 4 and 5 store the argument unchanged; any other variant stores the negation
            // of a Boolean argument, so passing true writes false.
            4 -> {
                (state as MutableState<TextFieldValue>).value = p as TextFieldValue
            }
            5 -> {
                (state as MutableState<Month>).value = p as Month
            }
            else -> {
                (state as MutableState<Boolean>).value = !(p as Boolean)
            }
        }
    }
}
