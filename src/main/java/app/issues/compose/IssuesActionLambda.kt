/*
 * Maps a mode number to one no-argument action on the existing issues view model, so a plain
 * lambda can be handed to Compose content such as EvmeTecContent. Modes 0 and 1 wrap a destination
 * in a NavigateEvent and pass it through onEvent. Modes 2 and 3 set the navigation event directly,
 * 4 logs out, and any other mode reloads the checklist.
 */
package app.issues.compose

import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import issues.state.LoadingState
import issues.state.NavigatingState
import issues.ui.NavigateToChooseVehicle as AddIssuesContinuation
import issues.ui.NavigateBack as BackNavigation
import issues.ui.NavigateToVehicleHistory as ForwardNavigation
import issues.ui.NavigateEvent
import kotlin.jvm.internal.Lambda

/**
 * Actions of the existing issues screen on [viewModel], selected by [mode].
 */
class IssuesActionLambda(
    @JvmField val viewModel: EvmeTecViewModel,
    @JvmField val mode: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> viewModel.onEvent(NavigateEvent(BackNavigation))
            1 -> viewModel.onEvent(NavigateEvent(AddIssuesContinuation))
            2 -> {
                // Mode 2 sets NavigatingState before it publishes the forward navigation event,
                // while mode 3 publishes its event with no state change.
                viewModel.setState(NavigatingState)
                viewModel.updateNavigationEvent(ForwardNavigation)
            }
            3 -> viewModel.updateNavigationEvent(BackNavigation)
            // Logs the current user out.
            4 -> viewModel.logoutViewModel.logout()
            else -> {
                // Any mode outside 0 to 4, for example 5 or -1, shows the loading state before the
                // checklist reload starts.
                viewModel.setState(LoadingState)
                viewModel.loadChecklist()
            }
        }
    }
}
