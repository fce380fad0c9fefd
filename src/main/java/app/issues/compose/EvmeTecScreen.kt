/*
 * Shows a screen of reported issues grouped under text headers, driven by an EvmeTecViewModel
 * state. The top composable collects the view model's state and passes it down with the model's
 * callbacks. Each layer below picks one branch: a loading overlay, an empty-state message, or a
 * scrolling list of issue cards with an optional error overlay. Resolving an issue goes through a
 * confirmation dialog whose visibility and target issue are held in the list, while edit and
 * report clicks go straight to the view model.
 */
package app.issues.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.ImageThumbnailRow
import app.ui.components.LoadingOverlay
import app.ui.components.NormalSize
import app.ui.components.OutlinedButtonItem
import app.ui.components.SelectableButton
import app.ui.components.SmallSize
import app.ui.components.TextButtonItem
import app.ui.dialog.ConfirmDialog as showConfirmDialog
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.labelLarge
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium
import errorui.ErrorStateComposables.showErrorState
import issues.ui.EvmeTecUiState
import ui.message.showMessage

@Composable
fun evmeTecScreen(model: EvmeTecViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, and
    // reading uiState.value below makes the screen recompose on each new state.
    val uiState = model.state.collectAsStateWithLifecycle()
    // The nested composables read FordTheme.colors, so they are placed inside this theme call.
    FordTheme(false) {
        issuesScreen(
            modifier = Modifier,
            state = uiState.value,
            onReportIssueClicked = model::onReportIssueClicked,
            onRetry = model::retryGetData,
            onResolveIssueClicked = model::onResolveIssueClicked,
            onEditIssueClicked = model::onEditIssueClicked,
            onErrorDismiss = model::onErrorDismissed
        )
    }
}

@Composable
fun issuesScreen(
    modifier: Modifier,
    state: EvmeTecUiState,
    onReportIssueClicked: () -> Unit,
    onRetry: () -> Unit,
    onResolveIssueClicked: (IssueSummary) -> Unit,
    onEditIssueClicked: (IssueSummary) -> Unit,
    onErrorDismiss: () -> Unit,
) {
    // While loading, only the overlay is composed, so the scroll position and dialog state
    // remembered inside issuesList are dropped and start fresh once content returns.
    when {
        state.isLoading -> LoadingOverlay()
        else -> {
            issuesContent(
                modifier = modifier,
                state = state,
                onReportIssueClicked = onReportIssueClicked,
                onResolveIssueClicked = onResolveIssueClicked,
                onEditIssueClicked = onEditIssueClicked
            )
            // The content stays composed under the error UI. A connectivity error offers retry,
            // while authorization and generic errors only dismiss the error through the view
            // model.
            if (state.errorState !is ErrorState.NoError) {
                showErrorState(errorState = state.errorState, onConnectivityErrorAction = onRetry, onAuthorizationErrorAction = { onErrorDismiss() }, onGenericErrorAction = { onErrorDismiss() })
            }
        }
    }
}

@Composable
fun issuesContent(
    modifier: Modifier,
    state: EvmeTecUiState,
    onReportIssueClicked: () -> Unit,
    onResolveIssueClicked: (IssueSummary) -> Unit,
    onEditIssueClicked: (IssueSummary) -> Unit
) {
    // An empty map shows the empty-state message, whose only action is the same report callback
    // used by the list's add button.
    if (state.items.isEmpty()) {
        // Image, title, message, heading, button label, ..., button action
        showMessage(
            Drawables.ic_ok,
            null,
            StringResources.there_are_no_issues_for_this_vehicle_drive_desc,
            StringResources.drive_safe,
            StringResources.add_issue,
            null,
            onReportIssueClicked,
            null
        )
    } else {
        // Each map key becomes a header text and each value becomes the cards listed under it.
        issuesList(
            modifier = modifier,
            userToken = state.userToken,
            items = state.items as Map<String, List<IssueSummary>>,
            onReportIssueClicked = onReportIssueClicked,
            onResolveIssueClicked = onResolveIssueClicked,
            onEditIssueClicked = onEditIssueClicked
        )
    }
}

@Composable
fun issuesList(
    modifier: Modifier,
    userToken: String,
    items: Map<String, List<IssueSummary>>,
    onReportIssueClicked: () -> Unit,
    onResolveIssueClicked: (IssueSummary) -> Unit,
    onEditIssueClicked: (IssueSummary) -> Unit
) {
    // Counts across all groups, so two keys holding 2 and 3 issues give a header count of 5.
    val numberOfIssues = items.values.flatten().count()
    val scrollableState = rememberScrollState()

    // These two states work as a pair: a card first stores its issue in selectedIssue, then turns
    // this flag on to open the dialog. rememberSaveable keeps both across configuration changes.
    var showConfirmDeleteDialog by rememberSaveable { mutableStateOf(false) }
    var selectedIssue by rememberSaveable { mutableStateOf<IssueSummary?>(null) }

    // Confirming resolves the stored issue only when one is set, then closes the dialog.
    // Dismissing just closes it and leaves selectedIssue in place until another card overwrites
    // it.
    if (showConfirmDeleteDialog) {
        // Confirmation
        showConfirmDialog(
            title = StringResources.is_this_issue_resolved,
            text = StringResources.make_sure_this_issue_is_fixed_before_confirming,
            confirmText = StringResources.mark_as_resolved,
            dismissText = StringResources.cancel,
            onDismiss = { showConfirmDeleteDialog = false },
            onConfirm = {
                selectedIssue?.let { onResolveIssueClicked(it) }
                showConfirmDeleteDialog = false
            }
        )
    }

    // The whole column scrolls as one, so every card is composed at once rather than lazily.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollableState),
        verticalArrangement = Arrangement.Top
    ) {
        // Header
        Text(
            text = stringResource(id = StringResources.existing_issues) + " (" + numberOfIssues + ")",
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            color = FordTheme.colors.onSurface,
            style = titleMedium
        )
        // Date -> Issues
        Column(
            modifier = Modifier.background(FordTheme.colors.surface),
            verticalArrangement = Arrangement.Top
        ) {
            // Groups appear in the map's own iteration order, so whoever builds the state decides
            // the order of the headers.
            for ((date, issuesForDate) in items) {
                // Date header
                Text(
                    text = date,
                    modifier = Modifier.padding(16.dp),
                    color = FordTheme.colors.onSurface,
                    style = labelLarge
                )
                // Issues
                for (issueSummary in issuesForDate) {
                    // Resolve clicks are caught here so they open the confirmation dialog instead
                    // of reaching the view model directly. Edit clicks are passed straight
                    // through.
                    issueCard(
                        userToken = userToken,
                        issueSummary = issueSummary,
                        onResolveIssueClicked = { selectedIssue = issueSummary; showConfirmDeleteDialog = true },
                        onEditIssueClicked = onEditIssueClicked
                    )
                }
                // Spacer between issues grouped by date
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth()
                        .background(FordTheme.colors.surfaceVariant)
                )
            }
        }
        // The add button sits after the last group inside the scrolling column, so it is only
        // reached by scrolling to the end.
        addAnotherIssueButton(onReportIssueClicked)
    }
}

@Composable
fun issueCard(
    userToken: String,
    issueSummary: IssueSummary,
    onResolveIssueClicked: (IssueSummary) -> Unit,
    onEditIssueClicked: (IssueSummary) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .border(width = 1.dp, color = FordTheme.colors.outline, shape = RoundedCornerShape(8.dp))
    ) {
        // Shows the issue's textResponse as the body of the card.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = issueSummary.textResponse,
            color = FordTheme.colors.onSurface,
            style = bodySmall
        )
        // The row receives the user token along with the issue's images, and its edit click calls
        // the same edit callback as the Edit button below.
        ImageThumbnailRow(
            userToken = userToken,
            images = issueSummary.images,
            onEditClick = { onEditIssueClicked(issueSummary) }
        )
        TextButtonItem(
            args = ButtonArgs(
                text = stringResource(StringResources.edit),
                leadingIcon = Drawables.ic_edit,
                onClick = { onEditIssueClicked(issueSummary) },
                buttonSize = SmallSize.SMALL
            )
        )
        HorizontalDivider(
            Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 32.dp),
            color = FordTheme.colors.outline
        )
        // The Box lets the resolve button be centered horizontally within the card's Column while
        // it keeps its own bottom padding.
        Box(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 32.dp)) {
            OutlinedButtonItem(
                args = ButtonArgs(
                    text = stringResource(StringResources.mark_as_resolved),
                    onClick = { onResolveIssueClicked(issueSummary) },
                    buttonSize = SmallSize.SMALL
                )
            )
        }
    }
}

@Composable
fun addAnotherIssueButton(
    onReportIssueClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the same report callback that the empty-state message gets, so both entry points
        // start a new report the same way.
        SelectableButton(
            args = ButtonArgs(
                text = stringResource(StringResources.add_another_issue),
                onClick = onReportIssueClicked,
                buttonSize = NormalSize.NORMAL
            )
        )
    }
}
