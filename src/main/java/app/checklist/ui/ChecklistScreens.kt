/*
 * Renders a checklist screen in Compose and connects it to a view model obtained through Hilt.
 * ChecklistRoute collects the model's UI state and passes plain values and callback objects to
 * ChecklistScreen. ChecklistScreen takes the checklist sections out of that state and forwards
 * them, with every callback unchanged, to ChecklistContent, which draws a progress row above a
 * lazy list built by ChecklistLazyListBuilder. After the content, ChecklistScreen adds error,
 * submitted-message and loading layers depending on the state. IssueCard and ReportIssuesDialog
 * are separate composables that each keep their own saveable toggle selection and report taps
 * through callbacks.
 */
package app.checklist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.checklist5.ChecklistUiState
import app.checklist.ui.ChecklistButtonArgs as ChecklistToggleButtonArgs
import app.listitem.SettingItem as ListItemStandard
import app.listitem.ListItemStandardData
import app.resources.AppResources
import app.resources.Drawables
import app.resources5.DrawableIds
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import app.ui.components.ImageThumbnailRow
import app.ui.components.LoadingComponents
import app.ui.components.ProgressRow
import app.ui.components.SmallSize
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue as UiQuestionIssue
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateSection
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.checklist.IssueState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordAppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import errorui.ErrorStateComposables
import ui.message.MessageScreen

// =========================================================================
// ChecklistContent
// =========================================================================

@Composable
fun ChecklistContent(
    userToken: String,
    checklistStateSection: List<ChecklistStateSection>,
    modifier: Modifier,
    callDriverButtonText: Int,
    submitButtonText: Int,
    isSubmitButtonEnabled: Boolean,
    onSubmitClick: () -> Unit,
    onPositiveButtonClick: (Int?, Boolean, Boolean?) -> Unit,
    onNegativeButtonClick: (String, Int?) -> Unit,
    onIssueResolvedClick: (Any?, Any?) -> Any?,
    onIssueUnresolvedClick: (Any?, Any?) -> Any?,
    onEditClick: (Int, Int, Int) -> Unit
) {
    // The list state and coroutine scope are remembered here, so the same instances survive
    // recompositions, and both are handed to the list builder together with the LazyListScope.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        // The two Int parameters are passed straight into the progress row with an empty label.
        // ChecklistRoute fills them from the model's progress and maxProgress values.
        ProgressRow(Modifier, "", callDriverButtonText, submitButtonText)
        LazyColumn(state = listState) {
            // A new builder is created on each run of the LazyColumn content lambda. Any state it
            // needs across recompositions must come from the remembered listState and scope,
            // because the builder object itself is not kept.
            ChecklistLazyListBuilder(this, listState, scope)
                .buildSections(
                    checklistStateSection = checklistStateSection,
                    userToken = userToken,
                    isSubmitButtonEnabled = isSubmitButtonEnabled,
                    onSubmitClick = onSubmitClick,
                    onPositiveButtonClick = onPositiveButtonClick,
                    onNegativeButtonClick = onNegativeButtonClick,
                    onIssueResolvedClick = onIssueResolvedClick,
                    onIssueUnresolvedClick = onIssueUnresolvedClick,
                    onEditClick = onEditClick
                )
        }
    }
}

// =========================================================================
// IssueCard
// =========================================================================

@Composable
fun IssueCard(
    userToken: String,
    text: String,
    images: List<ImageInfo>,
    shouldShowReportIssues: Boolean,
    isAddExtraIssueVisible: Boolean,
    onAddAnotherIssueClick: () -> Unit,
    onIssueResolvedClick: () -> Unit,
    onEditClick: () -> Unit,
    onIssueUnresolvedClick: () -> Unit,
    initialIssueState: IssueState
) {
    // The initial state is read only on first composition. Later changes to initialIssueState are
    // ignored, because the saved value takes precedence, including after the saved-state restore
    // that rememberSaveable provides.
    val issueState = rememberSaveable { mutableStateOf(initialIssueState) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FordTheme.colors.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bordered box holds the issue text, thumbnails, edit button and, optionally, the
        // resolution row. The add-issue button below sits outside the border.
        Box(
            modifier = Modifier
                .border(1.dp, FordTheme.colors.outline, RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            Column {
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    color = FordTheme.colors.onSurface,
                    style = MaterialTheme.typography.bodySmall
                )
                // Tapping a thumbnail uses the same onEditClick as the Edit button below, so both
                // lead to the same action.
                ImageThumbnailRow(userToken, images, onEditClick)
                Box(modifier = Modifier.padding(top = 8.dp)) {
                    ButtonComposables.ContainedButton(
                        buttonArgs = ButtonArgs(
                            text = stringResource(AppResources.string.edit),
                            onClick = onEditClick,
                            leadingIcon = Drawables.ic_edit
                        )
                    )
                }

                // The divider, question label and Yes/No row appear only when
                // shouldShowReportIssues is true. Otherwise the card ends after the Edit button.
                if (shouldShowReportIssues) {
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                        color = FordTheme.colors.divider
                    )
                    // Label above the Yes/No row
                    Text(
                        text = stringResource(AppResources.string.is_this_issue_resolved),
                        modifier = Modifier.padding(start = 24.dp, bottom = 20.dp),
                        color = FordTheme.colors.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )

                    // The two toggles lock each other out. No is enabled unless the state is
                    // Resolved, and Yes is enabled unless it is Unresolved. If the state is
                    // neither, both are enabled. Tapping No sets Unresolved, which disables Yes
                    // and marks No as selected. Nothing here turns the other button back on.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The local state is updated before the callback runs, so the selection
                        // changes on screen whatever the caller does with the tap.
                        ChecklistToggleButton(
                            args = ChecklistToggleButtonArgs(
                                text = stringResource(AppResources.string.no),
                                onClick = {
                                    issueState.value = IssueState.Unresolved
                                    onIssueUnresolvedClick()
                                },
                                isEnabled = issueState.value != IssueState.Resolved,
                                buttonSize = SmallSize.SMALL
                            ),
                            isStartButton = true,
                            isSelected = issueState.value == IssueState.Unresolved
                        )
                        ChecklistToggleButton(
                            args = ChecklistToggleButtonArgs(
                                text = stringResource(AppResources.string.yes),
                                onClick = {
                                    issueState.value = IssueState.Resolved
                                    onIssueResolvedClick()
                                },
                                isEnabled = issueState.value != IssueState.Unresolved,
                                buttonSize = SmallSize.SMALL
                            ),
                            isEndButton = true,
                            isSelected = issueState.value == IssueState.Resolved
                        )
                    }
                }
            }
        }

        // Placed in the outer Column rather than inside the bordered box, so the add-issue button
        // is centred below the card's border.
        if (isAddExtraIssueVisible) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 36.dp)
            ) {
                ButtonComposables.OutlinedButtonItem(
                    buttonArgs = ButtonArgs(
                        text = stringResource(AppResources.string.add_new_issue),
                        onClick = onAddAnotherIssueClick,
                        leadingIcon = DrawableIds.ic_circle_add
                    )
                )
            }
        }
    }
}

// =========================================================================
// ReportIssuesDialog
// =========================================================================

@Composable
fun ReportIssuesDialog(
    category: String,
    description: String,
    modifier: Modifier,
    shouldShowReportIssues: ArrayList<UiQuestionIssue?>,
    onPositiveButtonClick: (Int) -> Unit,
    onNegativeButtonClick: (String) -> Unit,
    isAddExtraIssueVisible: Boolean,
) {
    // The positive selection starts out as isAddExtraIssueVisible and, once on, is never set back
    // to false here. It survives recomposition through rememberSaveable.
    val isPositiveSelected = rememberSaveable { mutableStateOf(isAddExtraIssueVisible) }
    // Measured height of the card, handed to the positive click
    var cardHeight by remember { mutableStateOf(0) }

    // onGloballyPositioned stores the laid-out height in pixels. It reads 0 until the first layout
    // pass, so a positive tap made before layout would report 0.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 144.dp)
            .background(FordTheme.colors.surface)
            .onGloballyPositioned { cardHeight = it.size.height }
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The category is the headline and the description is the supporting text. The divider
            // is turned off because the toggle row follows directly.
            ListItemStandard(
                ListItemStandardData(
                    headlineText = category,
                    supportingText = description,
                    showDivider = false
                )
            )

            // Enablement depends on the reported-issues list. While the list is empty and positive
            // is not yet chosen, both buttons are enabled. Choosing positive disables negative,
            // and positive stays selected and enabled. Once any issue is reported, both buttons
            // are disabled, and negative shows as selected while positive keeps its own saved
            // selection.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The category string is passed back, so the caller can tell which row was
                // answered negatively.
                ChecklistToggleButton(
                    args = ChecklistToggleButtonArgs(
                        onClick = { onNegativeButtonClick(category) },
                        icon = Drawables.ic_close_remove,
                        isEnabled = shouldShowReportIssues.isEmpty() && !isPositiveSelected.value,
                        iconTestTag = "negativeCheck"
                    ),
                    isStartButton = true,
                    isSelected = !shouldShowReportIssues.isEmpty()
                )
                // The local selection is set first and the measured card height is then passed to
                // the caller. For example, a card laid out 432 px tall sends 432.
                ChecklistToggleButton(
                    args = ChecklistToggleButtonArgs(
                        onClick = {
                            isPositiveSelected.value = true
                            onPositiveButtonClick(cardHeight)
                        },
                        icon = Drawables.ic_checkmark,
                        isEnabled = shouldShowReportIssues.isEmpty(),
                        iconTestTag = "positiveCheck"
                    ),
                    isEndButton = true,
                    isSelected = isPositiveSelected.value
                )
            }
            // The count text appears only when issues exist. A single issue uses its own string,
            // while any other count fills the formatted string, so a list of 3 produces the plural
            // text with 3 in it.
            if (!shouldShowReportIssues.isEmpty()) {
                Box(modifier = Modifier.padding(start = 16.dp, top = 24.dp)) {
                    Text(
                        text = if (shouldShowReportIssues.size == 1) stringResource(AppResources.string.one_issue_already_reported) else stringResource(AppResources.string.d_issues_already_reported, shouldShowReportIssues.size),
                        color = FordTheme.colors.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

// =========================================================================
// ChecklistScreen
// =========================================================================

@Composable
fun ChecklistScreen(
    userToken: String,
    state: UiState<*, ErrorState>,
    modifier: Modifier,
    callDriverButtonText: Int,
    submitButtonText: Int,
    isSubmitButtonEnabled: Boolean,
    shouldShowCallDriverButton: Boolean,
    isChecklistSubmitted: Boolean,
    onSubmitClick: () -> Unit,
    onPositiveButtonClick: (Int?, Boolean, Boolean?) -> Unit,
    onNegativeButtonClick: (String, Int?) -> Unit,
    onIssueResolvedClick: (Any?, Any?) -> Any?,
    onIssueUnresolvedClick: (Any?, Any?) -> Any?,
    onEditClick: (Int, Int, Int) -> Unit,
    onChecklistSubmittedPositiveClick: () -> Unit,
    onConnectivityErrorClick: () -> Unit,
    onAuthorizationErrorClick: () -> Unit
) {
    // Both casts are unchecked, so state.data must be a ChecklistUiState in every state, including
    // Loading and Error, or this line throws. The items are assumed to be ChecklistStateSection
    // values without a runtime check.
    val sections = (state.data as ChecklistUiState).items as List<ChecklistStateSection>

    // The content is always emitted first, and the error, message and loading composables below
    // are emitted after it in this order.
    ChecklistContent(
        userToken = userToken,
        checklistStateSection = sections,
        modifier = modifier,
        callDriverButtonText = callDriverButtonText,
        submitButtonText = submitButtonText,
        isSubmitButtonEnabled = isSubmitButtonEnabled,
        onSubmitClick = onSubmitClick,
        onPositiveButtonClick = onPositiveButtonClick,
        onNegativeButtonClick = onNegativeButtonClick,
        onIssueResolvedClick = onIssueResolvedClick,
        onIssueUnresolvedClick = onIssueUnresolvedClick,
        onEditClick = onEditClick,
    )

    if (state is UiState.Error) {
        // The error payload is cast to ErrorState before being shown. Both the connectivity and
        // the authorization actions are passed through unchanged from the caller.
        ErrorStateComposables.showErrorState(
            errorState = state.error as ErrorState,
            onConnectivityErrorAction = onConnectivityErrorClick,
            onAuthorizationErrorAction = onAuthorizationErrorClick
        )
    }
    // The submitted message is suppressed while the state is Error, so the error and the success
    // message are never emitted together.
    if (isChecklistSubmitted && state !is UiState.Error) {
        // The two nulls fill the positional slots between the primary button and the click
        // handler, and after the click handler. What they control is set by
        // MessageScreen.showMessage.
        MessageScreen.showMessage(
            primaryIcon = Drawables.ic_vehicle_outline,
            secondaryIcon = Drawables.ic_tick_circle,
            titleId = AppResources.string.submitted,
            descriptionId = AppResources.string.you_have_completed_your_inspection_for_today_desc,
            primaryButtonId = AppResources.string.ok,
            null,
            onPrimaryClick = onChecklistSubmittedPositiveClick,
            null
        )
    }
    // A plain loading overlay is emitted whenever the state is Loading, whatever the submission
    // flag says.
    if (state is UiState.Loading) {
        LoadingComponents.LoadingOverlay()
    }

    if (state is UiState.Loading && shouldShowCallDriverButton) {
        // The message resource is passed only on this path. The other parameters use
        // LoadingOverlay's defaults.
        LoadingComponents.LoadingOverlay(
            messageRes = AppResources.string.submitting_checklist
        )
    }
}

// =========================================================================
// ChecklistRoute
// =========================================================================

@Composable
fun ChecklistRoute(
    model: ChecklistViewModel = hiltViewModel()
) {
    // Everything below, including the casts in ChecklistScreen, runs inside this theme call, so
    // the theme colours used by the row composables resolve from it.
    FordAppTheme(false) {
        // collectAsState recomposes this block on each new uiState emission. The other model
        // values are read through .value here, so the screen receives them as plain snapshots.
        val uiState by model.uiState.collectAsState()

        // Acknowledging the submitted message navigates up, and both error actions log out.
        ChecklistScreen(
            userToken = model.userToken.value,
            state = uiState,
            modifier = Modifier,
            callDriverButtonText = model.progress.value,
            submitButtonText = model.maxProgress.value,
            isSubmitButtonEnabled = model.isSubmittable.value,
            shouldShowCallDriverButton = model.isChecklistBeingSubmitted.value,
            isChecklistSubmitted = (uiState.data as ChecklistUiState).showChecklistSubmitted,
            onSubmitClick = model::submitChecklist,
            onPositiveButtonClick = ChecklistCallbacks(model, 0),
            onNegativeButtonClick = ChecklistScreenLambda(model, 1),
            onIssueResolvedClick = ChecklistStateHandler(model, 0),
            onIssueUnresolvedClick = ChecklistStateHandler(model, 1),
            onEditClick = ChecklistCallbacks(model, 1),
            onChecklistSubmittedPositiveClick = model::navigateUp,
            onConnectivityErrorClick = model::logout,
            onAuthorizationErrorClick = model::logout
        )
    }
}
