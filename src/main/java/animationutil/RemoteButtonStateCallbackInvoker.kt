/*
 * Wraps one of three events for the control held in state as a zero-argument callback: index 0
 * sends a click, 1 begins a long press, and any other index finishes it.
 */
package animationutil

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonUiState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData

class RemoteButtonStateCallbackInvoker(
    val data: RemoteButtonsUiData,
    val state: RemoteButtonUiState,
    val index: Int
) : () -> Unit {

    override fun invoke(){
        when(index){
            0-> data.onRemoteButtonClicked(state.control)
            1-> data.onRemoteButtonLongPressedBegin(state.control)
            else-> data.onRemoteButtonLongPressedFinished(state.control)
        }
    }
}
