/*
 * One change callback whose behaviour depends on mode, and every mode ends by calling
 * onValueChanged. Mode 0 stores a config's value, mode 1 may reset the state to a new scroll
 * position, mode 2 stores the text, and any other mode forwards the text already held.
 */
package app.debugsettings.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData

class DebugFieldChangeHandler(
    private val onValueChanged: Function1<Any?, Unit>,
    private val valueState: MutableState<Any?>,
    private val mode: Int
) : Function1<Any?, Unit> {

    /**
     * Leaves mode at 0, so this handler needs DebugConfigData input.
     */
    constructor(valueState: MutableState<Any?>, onValueChanged: Function1<Any?, Unit>) :
        this(onValueChanged, valueState, 0)

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                // A different input type makes this cast throw before the state changes.
                val config = input as DebugConfigData
                valueState.value = config.value
                onValueChanged(config)
            }
            1 -> {
                val newValue = input as String
                // For "ab" the state becomes a ScrollState at 0 before forwarding, while "" or "a"
                // is forwarded with the state unchanged.
                if (newValue.length > 1) {
                    valueState.value = ScrollState(0)
                    onValueChanged(newValue)
                } else {
                    onValueChanged(newValue)
                }
            }
            2 -> {
                val text = input as String
                valueState.value = text
                onValueChanged(text)
            }
            else -> onValueChanged(valueState.value as String)
        }
    }
}
