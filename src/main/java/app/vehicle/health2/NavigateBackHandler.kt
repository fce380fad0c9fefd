/*
 * Function object that asks the view model to go back by sending a Navigate event holding
 * NavigateBack, for places that expect a no-argument callback.
 */
package app.vehicle.health2

import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiEvent
import com.melbevan.weldevex.feature.fleet.health.category.model.NavigationEvent
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel

class NavigateBackHandler(private val viewModel: AlveRioCategoryViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(
            AlveRioCategoryUiEvent.Navigate(
                navigationEvent = NavigationEvent.NavigateBack
            )
        )
    }
}
