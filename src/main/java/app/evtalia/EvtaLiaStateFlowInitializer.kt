/*
 * Builds the starting state flow for the message list screen. The state is an Initial UiState
 * marked as loading with the dialog hidden. Its filter chips come from the view model's state
 * builder, and its grouped message map is built from that builder's date utility.
 */
package app.evtalia

import app.checklist.ui2.ViewModelActionReference
import com.melbevan.weldevex.feature.message.centre.model.GroupedMessageMap
import com.melbevan.weldevex.feature.message.centre.model.EvtaLiaUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow

class EvtaLiaStateFlowInitializer(
    private val viewModel: EvtaLiaViewModel
) : Function0<MutableStateFlow<UiState<EvtaLiaUiState, ErrorState>>> {

    /**
     * Each call creates a new flow. The two action references point back at the same view model
     * with indices 26 and 27, and are passed as the show-all and show-unread chip actions.
     */
    override fun invoke(): MutableStateFlow<UiState<EvtaLiaUiState, ErrorState>> {
        val stateBuilder = viewModel.stateBuilder
        val showAllAction = ViewModelActionReference(viewModel, 26)
        val showUnreadAction = ViewModelActionReference(viewModel, 27)

        return MutableStateFlow(
            value = UiState.Initial(
                EvtaLiaUiState(
                    isDataLoading = true,
                    isDialogVisible = false,
                    messageFilterChips = stateBuilder.buildMessageFilterChips(false, showAllAction, showUnreadAction),
                    messageList = GroupedMessageMap(stateBuilder.dateUtility)
                )
            )
        )
    }
}
