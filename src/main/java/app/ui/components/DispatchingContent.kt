/*
 * Chooses between two chip composables by an integer, wrapping the call in a composable lambda
 * that forwards every other argument unchanged to whichever one runs.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The choice is made each time the lambda runs, not when it is built.
 */
@Composable
// Variant 0 draws the plain chip, any other value the bordered one.
fun DispatchingContent( horizontalSpacing: Int, modifier: Modifier, label: String, icon: Int?, backgroundColor: Color?, contentColor: Color?, borderColor: Color?, enabled: Boolean, onClick: () -> Unit, ): @Composable () -> Unit = {
    when (horizontalSpacing) {
        0 -> ChipComponents.AssistChip(modifier, label, icon, backgroundColor, contentColor, borderColor, enabled, onClick)
        else -> ChipComponents.AssistChipWithBorder(modifier, label, icon, backgroundColor, contentColor, borderColor, enabled, onClick)
    }
}
