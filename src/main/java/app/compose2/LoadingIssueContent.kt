package app.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.resources.Drawables
import app.compose2.show as VehicleIssuesCard
import com.melbevan.weldevex.lib.core.model.UiState

/**
 * UiState.Loading takes data, so placeholder content is passed: no issues, empty strings and no
 * extras line, with only the status icon set.
 */
val LoadingIssueContent: @Composable () -> Unit = {
    val content =
        VehicleIssuesCardUiState(
            iconStatusRes = Drawables.ic_action_now,
            titleStatusText = "",
            subtitleStatusText = "",
            issuesList = emptyList(),
            issuesExtrasText = null,
            onCardClicked = {},
            onReportIssueClicked = {},
        )
    VehicleIssuesCard(
        modifier =
        Modifier
            .padding(top = 16.dp, bottom = 16.dp),
        uiState =
        UiState.Loading(
            data = content,
            isRefreshing = false,
        ),
    )
}
