/*
 * Parameterless factories that return initial values by kind: kinds 0 and 1 return Unit, 2 and 4 a
 * fresh MutableState holding false, and 3, 5 and any other kind a fresh MutableState holding null.
 */
package app.ui.vinfilter

import androidx.compose.runtime.mutableStateOf

internal class InitialStateFactory private constructor(private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> mutableStateOf(false)
            3 -> mutableStateOf(null)
            4 -> mutableStateOf(false)
            else -> mutableStateOf(null)
        }
    }

    /**
     * The constructor is private, so these six are the only instances, yet every call to a state
     * factory creates a new state object.
     */
    internal companion object {
        val noOpUnit = InitialStateFactory(0)
        val noOpUnitAlt = InitialStateFactory(1)
        val falseState = InitialStateFactory(2)
        val nullState = InitialStateFactory(3)
        val falseStateAlt = InitialStateFactory(4)
        val nullStateAlt = InitialStateFactory(5)
    }
}
