package app.driver.ui

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Content of a `LazyRow` that shows one image per drawable resource id in [rows].
 */
class LazyRowBuilder(
    val rows: List<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Content and content type both read rows as kind 0, and with no key each item is
        // identified by its position.
        scope.items(
            count = rows.size,
            key = null,
            contentType = IndexedItemRenderer({ null }, rows, 0),
            itemContent = { index -> LazyItemRenderer(rows, 0)(this, index) },
        )
    }
}
