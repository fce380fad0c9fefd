/*
 * Writes any Number passed in to an int state through toInt, so 2.9 becomes 2; an argument that is
 * not a Number throws ClassCastException.
 */
package app.composables

import androidx.compose.runtime.MutableIntState

class SetIntStateLambda(
    private val intState: MutableIntState,
    private val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        intState.intValue = (p as Number).toInt()
    }
}
