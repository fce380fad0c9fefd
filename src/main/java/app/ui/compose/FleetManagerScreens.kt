package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.content.ScreenComposableLambda
import com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/** The fleet manager's issue details screen and its label rows. */
object FleetManagerScreens {

    /** A label row from a (text, icon) pair, as the issue's category and source are held. */
    @Composable
    fun IssueDetailRow(info: Pair<*, *>) {
        IssueDetailRow(info.first as String, info.second as Int)
    }

    /** The issue details of [viewModel]'s state in the scaffold with the details top bar. */
    @Composable
    fun IssueDetailsScreen(viewModel: FleetManagerIssueDetailsViewModel) {
        val state = viewModel.state.collectAsStateWithLifecycle()
        FordTheme(false) { ScreenComposableLambda(2, viewModel, state)(currentComposer, 0) }
    }
}
