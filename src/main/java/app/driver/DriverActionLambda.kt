package app.driver

import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import app.base.RemoveDriverEvent
import app.base.SelectDriverEvent

// Sends a select (index 0) or remove (any other index) event for the given driver
class DriverActionLambda(private val viewModel: VinDriversListViewModel, private val index: Int) : Function1<AssociationDriver,
        Unit> {


    override fun invoke(driver: AssociationDriver) {
        // Only 0 selects. Any other index, negatives included, sends RemoveDriverEvent, so an
        // unexpected value never throws.
        when (index) { 0 -> viewModel.onEvent(SelectDriverEvent(driver)); else -> viewModel.onEvent(RemoveDriverEvent(driver)) }
    }
}
