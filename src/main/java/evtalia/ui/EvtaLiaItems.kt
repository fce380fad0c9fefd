package evtalia.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.logbook.edit.DispatchLambda
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * The message centre's list: its headers and filter chips, then the messages of each date
 * section, each drawn by [messageListRenderer] (the list built by DispatchLambda's case 4).
 */
internal fun LazyListScope.evtaLiaItems(
    state: UiState<*, ErrorState>,
    viewModel: EvtaLiaViewModel,
    messageListRenderer: MessageCardFactoryRegistry,
) {
    DispatchLambda(state, viewModel, 4, messageListRenderer).invoke(this)
}
