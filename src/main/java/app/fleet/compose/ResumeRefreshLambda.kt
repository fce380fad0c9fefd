/*
 * Refreshes the fleet overview on a lifecycle resume, but only when the isFromBackground flag is
 * set. On ON_RESUME it reads the flag, clears it and sends Refresh if it had been true, and it
 * ignores every other event.
 */
package app.fleet.compose

import androidx.lifecycle.Lifecycle
import com.melbevan.weldevex.feature.base.backgrounddetection.OnResumeFromBackgroundViewModel
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

class ResumeRefreshLambda(
    val event: Lifecycle.Event,
    val resumeViewModel: OnResumeFromBackgroundViewModel,
    val overviewViewModel: FleetManagerOverviewViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Read before the reset below; swapping the two lines would make this check always
                // see false.
                val backgrounded = resumeViewModel.isFromBackground.asStateFlow().value
                // Cleared on every resume, so a later resume refreshes only if the flag has been
                // set to true again.
                resumeViewModel.isFromBackground.value = false
                if (backgrounded) {
                    overviewViewModel.onEvent(FleetManagerUiEvent.Refresh)
                }
            }

            else -> Unit
        }
    }
}
