package app.checklist.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One button of a checklist answer pair. A selected button is drawn filled, an unselected one
 * bordered. The start button keeps a gap on its end side and the end button on its start side.
 */
@Composable
fun ChecklistToggleButton(
    args: ChecklistButtonArgs,
    isStartButton: Boolean = false,
    isEndButton: Boolean = false,
    isSelected: Boolean,
) {
    Box(
        modifier = Modifier.padding(
            start = if (isEndButton) 8.dp else 0.dp,
            end = if (isStartButton) 8.dp else 0.dp,
        )
    ) {
        ChecklistButtons.checklistButton(args = args, isSelected = isSelected, isOutlined = isSelected)
    }
}
