package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.checklist.ui.ChecklistButtonArgs
import app.checklist.ui.ChecklistButtons.buttonContent

// Label content for the button slots; the variant picks the label composable and its colours.
fun buttonLabelContent(
    content: Any,
    color: Color,
    variant: Int
): @Composable RowScope.() -> Unit = {
    when (variant) {
        // Casts run when the lambda composes: variants 0–3 need ButtonArgs, others
        // ChecklistButtonArgs, or ClassCastException.
        0 -> IconLabel(content as ButtonArgs, color)
        // Variants 1 and 2 pass color twice; 0 and 3 leave IconLabel's default.
        1 -> IconLabel(content as ButtonArgs, color, color)
        2 -> IconLabel(content as ButtonArgs, color, color)
        3 -> IconLabel(content as ButtonArgs, color)
        else -> buttonContent(content as ChecklistButtonArgs, color, color)
    }
}
