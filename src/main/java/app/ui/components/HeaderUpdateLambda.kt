/*
 * Packages a TabItem call and its arguments as a plain function of a Composer and change flags, so
 * it can be invoked directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class HeaderUpdateLambda(val selected: Int, val size : Int, val label : String, val onSelect : (Int) -> Unit, val enabled : Boolean, val changedFlags : Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer : Composer, `$changed`: Int) {
        var `$changed` = `$changed`
        // The incoming flags are replaced by the stored changedFlags with the lowest bit set,
        // passed through updateChangedFlags.
        `$changed` = updateChangedFlags(changedFlags or 1)
        val body: @Composable () -> Unit = { TabItem(selected, size, label, onSelect, enabled) }
        // A composable lambda takes a Composer and flags at runtime, which is what this cast
        // relies on.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, `$changed`)
    }
}
