/*
 * Turns an image index into an OnImageClick event for the issue details view model, so it can be
 * passed wherever an (Int) -> Unit is expected.
 */
package app.ui.compose

import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetManagerIssueDetailsUiEvent
import com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel

class ImageClickHandler(private val model: FleetManagerIssueDetailsViewModel) : Function1<Int, Unit> {
    override fun invoke(imageIndex: Int) {
        model.onEvent(FleetManagerIssueDetailsUiEvent.OnImageClick(imageIndex))
    }
}
