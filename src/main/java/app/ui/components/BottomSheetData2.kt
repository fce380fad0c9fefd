/*
 * Holds what a bottom sheet needs: its composable content, a visibility flag, a dismiss callback
 * and whether the drag handle overlaps the content.
 */
package app.ui.components

import androidx.compose.runtime.Composable

data class BottomSheetData2(
    val content: @Composable () -> Unit,
    val isVisible: Boolean,
    val onDismiss: () -> Unit,
    val shouldDragHandleOverlapContent: Boolean
) {
    override fun toString(): String =
        "BottomSheetData(content=$content, isVisible=$isVisible, onDismiss=$onDismiss, " +
            "shouldDragHandleOverlapContent=$shouldDragHandleOverlapContent)"
}
