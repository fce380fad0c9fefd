package issuedetails

import com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel
import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs
import kotlinx.coroutines.CoroutineScope
import app.lambdas.SwitchLambda as DetailsFetchTerminalEvent

/**
 * Loads fleet issue details for the given arguments, puts them in the state and then loads their images.
 */
internal class LoadFleetIssueDetailsAction(
    private val viewModel: FleetManagerIssueDetailsViewModel,
    private val args: FleetIssueDetailsArgs,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is unused, and the steps run in order in the caller's coroutine.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // If this call throws, the state is not updated and no images load.
        val fleetIssueDetails = viewModel.getFleetIssueDetailsUseCase.getIssueDetail(args.issueId)
        viewModel.setState(DetailsFetchTerminalEvent(12, viewModel, fleetIssueDetails))
        // Images are requested only after the details reach the state. They use the same fetched
        // object.
        viewModel.getImages(fleetIssueDetails)
    }
}
