package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A tab row with one labelled tab per text; tapping a tab hands its index to [onSelect].
 */
@Composable
fun TabRow(modifier: Modifier, selectedIndex: Int, onSelect: (Int) -> Unit, tabs: List<String>) {
    TabRowWithTabs(selectedIndex, modifier) {
        tabs.forEachIndexed { index, text ->
            TabItem(selected = index == selectedIndex, onClick = { onSelect(index) }, text = text)
        }
    }
}
