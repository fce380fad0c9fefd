/*
 * Wraps a remote-button event as a zero-argument callback, chosen by index: 0 to 2 send click,
 * long-press begin and long-press finish for LOCK, and 3 to 5 send the same three for UNLOCK.
 */
package animationutil

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl

class RemoteButtonCallbackInvoker(val data: RemoteButtonsUiData, val index: Int) : () -> Unit {

    override fun invoke(){
        // Any index other than 0 to 4, including negatives or anything above 5, falls to the
        // UNLOCK long-press finished call.
        when(index){
             0-> data.onRemoteButtonClicked(RemoteControl.LOCK)
             1-> data.onRemoteButtonLongPressedBegin(RemoteControl.LOCK)
             2-> data.onRemoteButtonLongPressedFinished(RemoteControl.LOCK)
             3-> data.onRemoteButtonClicked(RemoteControl.UNLOCK)
             4-> data.onRemoteButtonLongPressedBegin(RemoteControl.UNLOCK)
            else-> data.onRemoteButtonLongPressedFinished(RemoteControl.UNLOCK)
        }
    }
}
