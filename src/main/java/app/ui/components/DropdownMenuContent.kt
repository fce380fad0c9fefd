/*
 * Fills a dropdown's column from the shared selection data, turning each listItems entry into a
 * clickable row that shows the entry's key and runs its paired action.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal class DropdownMenuContent(
    private val menuState: DropDownSelectionData
) {
    /**
     * one menu item followed by a divider for each list entry
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Rows follow the iteration order of listItems. Each key is drawn with TextLabel variant
        // 0, the themed body style.
        menuState.listItems.forEach { (key, item) ->
            DropdownMenuItem(
                text = { TextLabel(key, 0)() },
                onClick = { item() }
            )
            // The divider is inset 16dp on each side. It is also drawn after the last row, so the
            // list ends with a divider.
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                thickness = 1.dp,
                color = FordTheme.colors.divider,
            )
        }
    }
}
