/*
 * Passes a list of vin strings to the view model as an OnVisibleVinsListChange event; an empty
 * list is passed on unchanged.
 */
package app.vehicle.health2

import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiEvent
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel

class VisibleVinsChangeHandler(private val viewModel: AlveRioCategoryViewModel) :
    (List<String>) -> Unit {

    override fun invoke(list: List<String>) {
        viewModel.onEvent(
            AlveRioCategoryUiEvent.OnVisibleVinsListChange(list)
        )
    }
}
