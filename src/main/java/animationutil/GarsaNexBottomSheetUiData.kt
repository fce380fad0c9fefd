/*
 * Immutable bundle of text and icon resource ids, a spinner flag, an optional label, remote button
 * data, a visibility flag, and reload and dismiss callbacks for one bottom sheet.
 */
package animationutil

data class GarsaNexBottomSheetUiData(
    val title: Int,
    val description: Int,
    val leadingDescIcon: Int?,
    val trailingDescIcon: Int?,
    val showLoadingSpinner: Boolean,
    val label: Int?,
    val remoteButtons: List<NewRemoteButtonUiData>,
    val isVisible: Boolean,
    val onReload: () -> Unit,
    val onDismiss: () -> Unit,
)
