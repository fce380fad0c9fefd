/*
 * Wraps the screen's UI state as a lazy-list item that draws a row of filter chips from its
 * filterChips, followed by a one-unit spacer.
 */
package evtalia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fleet.compose.SpacerComposables
import app.ui.components.ChipsRow
import com.melbevan.weldevex.feature.message.centre.model.EvtaLiaUiState

class FilterChipsItem(
    private val state: EvtaLiaUiState
) {
    @Composable
    fun LazyItemScope.Content() {
        ChipsRow(
            chipsData = state.filterChips
        )
        SpacerComposables.Spacer(1, Modifier)
    }
}
