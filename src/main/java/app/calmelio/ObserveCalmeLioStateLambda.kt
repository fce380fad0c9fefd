/*
 * Collects the CalmeLio view model's state, handing each value to a CylaTiaNavigationHandler of
 * kind 1.
 */
package app.calmelio

import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel

class ObserveCalmeLioStateLambda(private val viewModel: DriverCylaTiaViewModel) {

    suspend fun invoke() {
        viewModel.calmeLioViewModel.state.collect(CylaTiaNavigationHandler(viewModel, 1))
    }
}
