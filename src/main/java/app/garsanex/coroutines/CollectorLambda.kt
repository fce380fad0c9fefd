package app.garsanex.coroutines

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value of one sheet's flow to the view model with the command the sheet runs. Kind 0
 * takes command-in-progress values, any other kind UI states.
 */
class CollectorLambda(
    private val impl: GarsaNexBottomSheetViewModelImpl,
    private val command: CommandType,
    private val kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> impl.onLockUnlockCommandProgressChanged(value as Boolean, command)
            else -> impl.onLockUnlockUiStateChanged(value as UiState<*, ErrorState>?, command)
        }
    }
}
