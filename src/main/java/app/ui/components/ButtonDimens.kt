package app.ui.components

import androidx.compose.runtime.Composable

/**
 * Slots of the sheet and search bar previews: the sheets' dismiss actions do nothing, and the
 * search bar ends with the search icon.
 */
internal object ButtonDimens {
    val imageContent: () -> Unit = {}
    val secondImageContent: () -> Unit = {}
    val searchContent: @Composable () -> Unit = { SearchIcon() }
}
