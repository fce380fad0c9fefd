package app.productivity

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState

/**
 * The checklist tile of the productivity screen: a clickable card holding the tile content of
 * [checklistTileState], with [badgeCount] on the caret badge of a checklist still due.
 */
@Composable
fun ChecklistCard(
    checklistTileState: ChecklistTileState,
    badgeCount: Int,
    onChecklistTileClicked: () -> Unit
) {
    Card(onClick = onChecklistTileClicked, content = { ChecklistTileContent(checklistTileState, badgeCount)(this) })
}
