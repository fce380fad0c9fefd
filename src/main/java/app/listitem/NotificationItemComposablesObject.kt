package app.listitem

import androidx.compose.runtime.Composable

/**
 * The list item composables of this package under the name the screens call them by.
 */
object NotificationItemComposables {
    @Composable
    fun SettingItem(item: ListItemStandardData, testTag: String = "") =
        app.listitem.SettingItem(item, testTag)
}
