package app.ui.components

import androidx.compose.runtime.Composable

/**
 * Trailing icons of the search field previews: a clear icon beside a typed query, a close icon
 * beside the empty field.
 */
internal object SearchFieldSingletons {
    val vinContent: @Composable () -> Unit = ClearIconContent.instance
    val enterVinContent: @Composable () -> Unit = CloseIconContent
}
