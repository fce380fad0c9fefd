package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The shared chips under the name some screens call them by; each draws the top-level chip of the
 * same name.
 */
object ChipComponents {

    @Composable
    fun AssistChip(
        modifier: Modifier,
        chipText: String,
        iconRes: Int?,
        iconColor: Color?,
        labelColor: Color?,
        containerColor: Color?,
        enabled: Boolean,
        onClick: () -> Unit,
    ) = app.ui.components.AssistChip(
        modifier, chipText, iconRes, iconColor, labelColor, containerColor, enabled, onClick
    )

    @Composable
    fun AssistChipWithBorder(
        modifier: Modifier,
        chipText: String,
        iconRes: Int?,
        iconColor: Color?,
        labelColor: Color?,
        borderColor: Color?,
        enabled: Boolean,
        onClick: () -> Unit,
    ) = app.ui.components.AssistChipWithBorder(
        modifier, chipText, iconRes, iconColor, labelColor, borderColor, enabled, onClick
    )
}
