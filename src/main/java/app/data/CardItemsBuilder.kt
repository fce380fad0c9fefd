package app.data

import app.logbook.edit2.OnFormUpdated
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

/**
 * Form-update callback of the logbook edit screen: each edited trip goes to [viewModel] as an
 * [OnFormUpdated] event.
 */
internal class CardItemsBuilder(
    private val viewModel: LogbookEditDetailsViewModel,
) : (LogbookTrip) -> Unit {
    override fun invoke(trip: LogbookTrip) {
        viewModel.onEvent(OnFormUpdated(trip))
    }
}
