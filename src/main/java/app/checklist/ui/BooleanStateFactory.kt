/*
 * Supplies a fresh Compose MutableState seeded with initialValue each time the factory is invoked.
 */
package app.checklist.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BooleanStateFactory(val initialValue: Boolean) : () -> MutableState<Boolean> {

   override fun invoke(): MutableState<Boolean> {
      return mutableStateOf(initialValue)
   }
}
