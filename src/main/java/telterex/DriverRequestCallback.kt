/*
 * Zero-argument action whose kind picks what to do for one driver. Kind 0 assigns and then clears
 * the error, and kind 1 removes and then clears it. Kind 2 assigns without touching state, and any
 * other value removes without touching state.
 */
package telterex

import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.lib.model.association.AssociationDriver

class DriverRequestCallback(
    private val kind: Int,
    private val viewModel: VinDriversListViewModel,
    private val driver: AssociationDriver
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.assignDriverRequest(driver)
                viewModel.setState(ClearErrorStateOnAssign.instance)
            }
            1 -> {
                viewModel.removeDriverRequest(driver)
                viewModel.setState(ClearErrorStateOnRemove.instance)
            }
            2 -> viewModel.assignDriverRequest(driver)
            else -> viewModel.removeDriverRequest(driver)
        }
    }
}
