package app.ui.components

import androidx.compose.runtime.MutableIntState

/** Click action of one tab: selects the tab at [index] by storing it in [selectedIndex]. */
class TabSelectAction(
    private val selectedIndex: MutableIntState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        selectedIndex.intValue = index
    }
}
