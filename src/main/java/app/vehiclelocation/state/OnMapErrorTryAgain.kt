/*
 * Wraps the view model's map-error retry as a no-argument function value that can be passed around
 * as a callback.
 */
package app.vehiclelocation.state

import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel

class OnMapErrorTryAgain(private val viewModel: SingleVehicleLocationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onMapErrorTryAgain()
    }
}
