/*
 * Creates a new Compose boolean state, initially false, on every invocation.
 */
package fleet.issues.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object MutableBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
