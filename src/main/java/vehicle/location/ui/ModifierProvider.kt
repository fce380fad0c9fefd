/*
 * Returns the plain empty Modifier wherever a Modifier-producing function is expected.
 */
package vehicle.location.ui

import androidx.compose.ui.Modifier

internal object ModifierProvider : () -> Modifier {

    override fun invoke(): Modifier {
        return Modifier
    }
}
