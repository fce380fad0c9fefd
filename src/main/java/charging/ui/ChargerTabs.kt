package charging.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.components.TabItem
import app.ui.components.TabSelectAction

/**
 * The tabs of a tab row: one tab per title in [options]; the tab at [tabIndex] is selected, and a
 * click stores its index there.
 */
@Composable
fun ScreenComposableLambda(options: List<Int>, tabIndex: MutableIntState) {
    options.forEachIndexed { index, titleRes ->
        val onSelect = remember(tabIndex, index) { TabSelectAction(tabIndex, index) }
        TabItem(selected = tabIndex.intValue == index, onClick = onSelect, text = stringResource(titleRes))
    }
}
