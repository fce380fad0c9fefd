/*
 * Turns a set of `LazyItemData` into lazy list entries, one `ItemAdapter` for each element, when
 * called with a `LazyListScope`.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyListScope

class LazyRowItemsBuilder(private val items : Set<LazyItemData>): Function1<LazyListScope, Unit> {
    override operator fun invoke(
        lazyListScope: LazyListScope
    ) {
        with(lazyListScope) {
            val lazyItems = items.toList()
            // No keys are given. The content type of each entry is the item object itself.
            items(lazyItems.size, null, { index -> lazyItems[index] }) { index ->
                val item = lazyItems[index]
               ItemAdapter(item = item)
            }
        }
    }
}
