/*
 * Packages either the attach-photo and confirm buttons or the empty vehicle state as a composable
 * lambda; each public constructor fixes which one by setting kind.
 */
package app.checklist.ui2

import androidx.compose.runtime.Composable
import app.logbook.edit.DispatchLambda
import mitenex.ui.EmptyVehicleState

/**
 * Composable lambda that runs [AttachPhotoConfirm] (kind 0) or [EmptyVehicleState] (kind 1)
 * with the captured arguments.
 */
internal class SectionContentLambda private constructor(
    private val kind: Int,
    private val onAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val enabled: Boolean,
    private val changedBits: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The second action is cast back to DispatchLambda because the kind-0 constructor stored
        // it as a plain function.
        if (kind == 0) {
            AttachPhotoConfirm(
                onAttachPhotoSelected = onAction,
                onConfirmSelected = onSecondAction as DispatchLambda,
                isConfirmButtonEnabled = enabled
            )
        } else {
            EmptyVehicleState(enabled, onAction, onSecondAction)
        }
    }

    /**
     * Parameter order is what separates this kind-1 constructor from the kind-0 one below: here
     * enabled comes first, there it comes third and the second action is a DispatchLambda.
     */
    constructor(
        enabled: Boolean,
        onAction: () -> Unit,
        onSecondAction: () -> Unit,
        changedBits: Int
    ) : this(1, onAction, onSecondAction, enabled, changedBits)

    constructor(
        onAction: () -> Unit,
        onSecondAction: DispatchLambda,
        enabled: Boolean,
        changedBits: Int
    ) : this(0, onAction, onSecondAction as () -> Unit, enabled, changedBits)
}
