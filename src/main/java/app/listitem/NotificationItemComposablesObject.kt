package app.listitem

import androidx.compose.runtime.Composable

/**
 * The list item composables of this package under the name the screens call them by.
 */
object NotificationItemComposables {
    @Composable
    fun SettingItem(args: ListItemStandardData, testTag: String = "") =
        app.listitem.SettingItem(args, testTag)
}
