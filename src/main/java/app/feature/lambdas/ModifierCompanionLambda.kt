/*
 * Supplies the empty Modifier.Companion on every call through one shared instance.
 */
package app.feature.lambdas

import androidx.compose.ui.Modifier

class ModifierCompanionLambda : Function0<Modifier> {
    companion object {
        @JvmField
        val instance: ModifierCompanionLambda = ModifierCompanionLambda()
    }

    override fun invoke(): Modifier {
        return Modifier.Companion
    }
}
