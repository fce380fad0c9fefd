/*
 * Adds one lazy-list row per element of items, with no keys, so rows are identified by position.
 * Each row is rendered through a list item lambda bound to the same list, selection callback and
 * selection state.
 */
package app.ui.cards

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.checklist.ui2.ListItemLambda
import app.driver.ui.IndexedItemRenderer
import components.ContentTypeLambda

class YearMonthListContent(
    private val items: List<Any?>,
    private val onSelect: (Int) -> Unit,
    private val selectionState: MutableState<Any?>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val itemCount = items.size
        scope.items(
            count = itemCount,
            key = null,
            contentType = IndexedItemRenderer(ContentTypeLambda.instance, items, 3),
            itemContent = { ListItemLambda(items, onSelect, selectionState)(this, it) },
        )
    }
}
