/*
 * Holds shared lambda constants for lazy lists: handlers that ignore a nullable Long, handlers
 * that ignore their input and return null, and a list body.
 */
package app.driver.ui

import androidx.compose.foundation.lazy.LazyListScope

object LazyColumnContent {
    val LongIgnoreFirst: (Long?) -> Unit = { _: Long? -> }
    val LongIgnoreSecond: (Long?) -> Unit = { _: Long? -> }
    val NullLazyItem: (Any?) -> Nothing? = { _: Any? -> null }
    /**
     * Adds the spacer item first and then an item whose content is DialogButtons.EMPTY_ITEM.
     */
    val LazyListBody: LazyListScope.() -> Unit = {
        item {
            ListItemSpacer.Content()
        }

        item(
            content = DialogButtons.EMPTY_ITEM
        )
    }
    val NullLazyItemTwo: (Any?) -> Nothing? = { _: Any? -> null }
}
