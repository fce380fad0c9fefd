/*
 * Captures every argument that TripList needs, so that the list can be passed around and called
 * later as a single composable object.
 */
package app.logbook.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.classification.ClassificationType
import app.logbook.state.LogBookContent
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

class ContentRecomposeLambda(
    private val modifier: Modifier,
    private val uiState: LogBookContent,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val isGermany: Boolean?,
    private val onRetry: () -> Unit,
    private val onAdd: () -> Unit,
    private val onFilter: () -> Unit,
    private val onClear: () -> Unit,
    private val onItemClick: (ClassificationType) -> Unit,
    private val onDelete: (LogbookTrip) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments go to TripList by position, in constructor order, so reordering the fields
        // or TripList's parameters would silently swap same-typed callbacks such as onRetry,
        // onAdd, onFilter and onClear.
        TripList(
            modifier,
            uiState,
            showHeader,
            showFooter,
            isGermany,
            onRetry,
            onAdd,
            onFilter,
            onClear,
            onItemClick,
            onDelete
        )
    }
}
