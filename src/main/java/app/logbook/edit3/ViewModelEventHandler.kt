/*
 * A one-argument callback that turns its untyped argument into a view model event.
 */
package app.logbook.edit3

import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import ui.dialog.NavigateToNotesEvent
import ui.dialog.NavigationEventWrapper
import ui.dialog.TripFormChangedEvent

/** Forwards a single event to the ViewModel. */
class ViewModelEventHandler(private val kind: Int, private val viewModel: LogbookDetailsViewModel) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) = when (kind) {
        // Kind 0 casts the argument to a String and wraps it as a notes navigation event. Any
        // other kind expects a ready TripFormChangedEvent, and a mismatched argument throws
        // ClassCastException.
        0 -> viewModel.onEvent(NavigationEventWrapper(NavigateToNotesEvent(p1 as String)))
        else -> viewModel.onEvent(p1 as TripFormChangedEvent)
    }
}
