package app.checklist.images

import app.remote.switchmaps.RemoteFailureReason
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.RemoteControlButtonsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.ClimateBottomSheetViewModel
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl

/**
 * Hands a failed remote command to the view model that sent it: kind 4 to the remote control
 * buttons, kind 7 to the climate sheet, each with the control in [argument].
 */
class StateLambda(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : (RemoteFailureReason) -> Unit {

    override fun invoke(failureReason: RemoteFailureReason) {
        when (kind) {
            4 -> (receiver as RemoteControlButtonsViewModel).handleCommandFailure(argument as RemoteControl, failureReason)
            7 -> (receiver as ClimateBottomSheetViewModel).handleCommandFailure(argument as RemoteControl, failureReason)
        }
    }
}
