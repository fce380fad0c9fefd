/*
 * Supplies new initial Compose state holders, with the kind of holder fixed by a variant number
 * chosen at construction.
 */
package app.composables

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class DefaultStateFactory(
    private val variant: Int,
) : () -> Any {

    /**
     * Each call builds a fresh holder: 0 gives Unit, 1 gives an int state at 0, and any other
     * value gives a boolean state at false.
     */
    override fun invoke(): Any = when (variant) {
        0 -> Unit
        1 -> mutableIntStateOf(0)
        2 -> mutableStateOf(false)
        else -> mutableStateOf(false)
    }

    companion object {

        val unitSupplier = DefaultStateFactory(0)
        val intStateSupplier = DefaultStateFactory(1)
        val boolStateSupplier = DefaultStateFactory(2)
        val boolStateSupplier2 = DefaultStateFactory(3)
    }
}
