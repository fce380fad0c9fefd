package app.compose3

import com.melbevan.weldevex.feature.logbook.address.finder.viewmodel.LogbookAddressFinderViewModel
import logbook.addressfinder.OnLocationSelectedEvent
import logbook.addressfinder.OnSearchTextChangedEvent

/**
 * Event handler class for address finder events.
 * Event type 0 reports a search text change; any other value reports a selected address.
 */
class AddressEventHandler(
    val viewModel: LogbookAddressFinderViewModel,
    val eventType: Int
) : (String) -> Unit {

    override fun invoke(param: String) {
        // Only 0 means a text change. Every other value, including negatives, sends the parameter
        // as a selected location.
        when (eventType) {
            0 -> viewModel.onEvent(OnSearchTextChangedEvent(param))
            else -> viewModel.onEvent(OnLocationSelectedEvent(param))
        }
    }
}
