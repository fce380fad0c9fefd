package app.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melbevan.weldevex.lib.core.model.UiState

/**
 * UiState.Loading takes data, so placeholder content is passed: zero issues, empty strings and no
 * tiles, with only the image and description set.
 */
val LoadingIssueContent: @Composable () -> Unit = {
    val content =
        VehicleIssuesCardUiState(
            numberOfIssues = 0,
            buttonText = "",
            title = "",
            clusterTiles = emptyList(),
            snackBarMessage = "",
            issueImage = DeleteIssueContinuation.issueImage,
            contentDescription = DeleteIssueContinuation.issueContentDescription,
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
