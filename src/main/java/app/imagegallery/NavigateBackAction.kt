/*
 * A function object for the top bar's navigation click: each invoke sends one NavigateBack event
 * to the captured view model.
 */
package app.imagegallery

import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model.EnlargedImagesUiEvent
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.viewmodel.EnlargedImagesViewModel

class NavigateBackAction(
    private val viewModel: EnlargedImagesViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(EnlargedImagesUiEvent.NavigateBack)
    }
}
