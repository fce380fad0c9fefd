package app.util

import app.listitem.ListItemStandardData
import app.resources6.UiMapper
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import extensions.invoke

/**
 * The inspection list item the checklist status loader shows when the status cannot be loaded:
 * the item built as the open-issues load builds it on error, clicking it runs the given provider.
 */
fun UiMapper.toInspectionItemUiState(
    hasOpenIssues: Boolean,
    navigationArgsProvider: () -> Any?,
): UiState<ListItemStandardData, ErrorState> =
    invoke(isError = hasOpenIssues, onClick = { navigationArgsProvider() })
