/*
 * Holds the text, icon and two click callbacks that the vehicle issues card draws and invokes.
 */
package app.compose2

data class VehicleIssuesCardUiState(
    val iconStatusRes: Int,
    val titleStatusText: String,
    val subtitleStatusText: String,
    val issuesList: List<String>,
    val issuesExtrasText: String?,
    val onCardClicked: () -> Unit,
    val onReportIssueClicked: () -> Unit
)
