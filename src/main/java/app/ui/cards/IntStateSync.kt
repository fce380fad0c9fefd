/*
 * Writes an incoming int into a shared state and forwards it to a callback. Mode decides whether
 * the forwarding happens on every call or only when the value changes.
 */
package app.ui.cards

import androidx.compose.runtime.MutableIntState

class IntStateSync(
    private val mode: Int,
    private val intState: MutableIntState,
    private val onChange: (Int) -> Unit,
) : (Int) -> Unit {

    override fun invoke(intValue: Int) {
        when (mode) {
            0 -> {
                // Update internal state and notify via onChange
                intState.intValue = intValue
                onChange(intValue)
            }
            else -> {
                // Only notify if value changed
                if (intState.intValue != intValue) {
                    onChange(intValue)
                }
                // With the state at 5, passing 5 skips onChange but still writes, while mode 0
                // would notify again.
                intState.intValue = intValue
            }
        }
    }
}
