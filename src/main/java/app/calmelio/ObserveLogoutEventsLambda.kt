/*
 * Turns the logout view model's LiveData logoutEvent into a Flow and passes each event to a
 * CylaTiaNavigationHandler of kind 0.
 */
package app.calmelio

import androidx.lifecycle.asFlow
import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel

class ObserveLogoutEventsLambda(private val viewModel: DriverCylaTiaViewModel) {

    suspend fun invoke() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(CylaTiaNavigationHandler(viewModel, 0))
    }
}
