package evtalia.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.logbook.edit.DispatchLambda
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

// List items below the description: the list label when the message has one, then the vehicle map
// card and the live map button.
internal fun LazyListScope.subHeadingAndVehicleMapInformation2(
    state: UiState<*, ErrorState>,
    onClickViewInLiveMap: DispatchLambda,
) {
    if ((state.data as MessageDetailsUiState).shouldDisplayListLabel) {
        item { ListLabelItem(state)() }
    }
    item { MessageMapItem(state)(this) }
    item { LiveMapButtonItem(state, onClickViewInLiveMap)(this) }
}
