package app.logbook.edit3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.logbook.edit.LogbookDetailsActionLambda
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import ui.dialog.UpdateClassificationEvent
import ui.dialog.UpdateTripEvent

/** Top bar of the trip details screen; its click is handled by the view model action of kind 3. */
@Composable
internal fun TripDetailsTopBar(viewModel: LogbookDetailsViewModel) {
    com.bumptech.glide.d.b(
        stringResource(app.resources.AppResources.StringResources.trip_details),
        null,
        LogbookDetailsActionLambda(viewModel, 3),
        null
    )
}

/** Forwards a trip id and driver id to the ViewModel as the event selected by [kind]. */
class ScreenActionHandler(
    private val kind: Int,
    private val viewModel: LogbookDetailsViewModel
) : (Any?, Any?) -> Unit {
    /**
     * Both arguments must be Strings, or the cast throws. Kind 1 sends UpdateTripEvent; any other
     * kind sends UpdateClassificationEvent.
     */
    override fun invoke(p1: Any?, p2: Any?) = when (kind) {
        1 -> viewModel.onEvent(UpdateTripEvent(p1 as String, p2 as String))
        else -> viewModel.onEvent(UpdateClassificationEvent(p1 as String, p2 as String))
    }
}
