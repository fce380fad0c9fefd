package telterex

import app.base.AssociationDriverState
import app.dialog.NoDialog

/**
 * Single state transform whose variant picks the change. Variants 0 and 2 turn loading on and
 * close any dialog, and 1 turns loading off. Variant 3 and any other value clear the selected
 * driver and close the dialog. The companion names map onto variants by number alone.
 */
class StateUpdater(private val variant: Int) : (AssociationDriverState) -> AssociationDriverState {
    override fun invoke(state: AssociationDriverState): AssociationDriverState =
        when (variant) {
            0 -> state.copy(isLoading = true, dialogState = NoDialog.instance)
            1 -> state.copy(isLoading = false)
            2 -> state.copy(isLoading = true, dialogState = NoDialog.instance)
            3 -> state.copy(selectedDriver = null, dialogState = NoDialog.instance)
            else -> state.copy(selectedDriver = null, dialogState = NoDialog.instance)
        }

    companion object {
        /**
         * Variant 0 turns loading on, and setLoading below (variant 1) turns it off.
         */
        val resetLoading = StateUpdater(0)
        val setLoading = StateUpdater(1)
        val setAssigned = StateUpdater(2)
        val setUnassigned = StateUpdater(3)
        val setIdle = StateUpdater(4)
    }
}
