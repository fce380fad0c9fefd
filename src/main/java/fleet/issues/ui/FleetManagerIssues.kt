/*
 * Renders a fleet manager's vehicle-health issue screen in Jetpack Compose. The screen collects
 * view model state with lifecycle awareness and passes it to the content. The content shows
 * nothing until a health summary exists. It then shows a vehicle header, one section per health
 * category in a fixed order, and a vehicle-details button. Each section lists issue cards.
 * Service-rule issues also receive reminder, loading and error state. Card clicks report the issue
 * together with the summary's uuid. Reminders show either an error text or description lines, and
 * set a shared flag when a reminder has no threshold remainder.
 */
package fleet.issues.ui

import app.ui.components.ButtonComposables
import app.ui.components.ButtonArgs
import app.imagerequest.buildRequest
import coil.compose.AsyncImage
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.Drawables
import app.resources.StringResources
import fleet.issues.ui.VehicleIssueCard as BatteryLevelItemData
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssueRemindersUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.titleStyle

/**
 * Lays out the whole issue screen from an already-collected UI state; the caller owns the state
 * and both click handlers.
 */
@Composable
fun FleetManagerIssuesContent(
    modifier: Modifier,
    state: FleetManagerIssuesUiState,
    onIssueClicked: (VehicleIssue, String?) -> Unit,
    onVehicleDetailsClicked: () -> Unit
) {
    // Copying into a local val lets the compiler smart-cast it to non-null inside let, so its
    // fields are read directly.
    val vehicleHealthSummary = state.vehicleHealthSummary

    // With a null summary nothing is composed at all, even if the state already holds issues.
    vehicleHealthSummary?.let {
        // The column scrolls vertically, so long issue lists never get clipped by the screen
        // height.
        Column(
            modifier = modifier
                .padding(top = 16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,

        ) {

            VehicleHealthHeader(
                name = vehicleHealthSummary.name,
                model = vehicleHealthSummary.vehicleInfo,
                vin = vehicleHealthSummary.vin,
                vehicleImage = vehicleHealthSummary.vehicleImage,
            )

            IssueCategories(
                state = state, onIssueClicked = onIssueClicked
            )

            // The Box lets the button be centred horizontally inside the top-aligned column.
            Box(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 24.dp)
                    .align(alignment = Alignment.CenterHorizontally)
            ) {
                ButtonComposables.OutlinedButtonItem(
                    buttonArgs = ButtonArgs(
                        text = stringResource(StringResources.see_vehicle_details),
                        onClick = onVehicleDetailsClicked
                    )
                )
            }
        }
    }
}

/**
 * Entry point that obtains the view model through Hilt when no model is passed, and wires its
 * actions into a Scaffold.
 */
@Composable
fun FleetManagerIssuesScreen(
    model: FleetManagerIssuesViewModel = hiltViewModel()
) {
    // Collection pauses when the lifecycle drops below the started state. The State object itself,
    // not its current value, is handed down.
    val state = model.state.collectAsStateWithLifecycle()
    // The top-bar action asks the view model to load issues generated from a sample file.
    val onGenerateIssuesClick: () -> Unit = {
        model.fetchGeneratedIssuesFromSampleFile()
    }
    // This callback requests a single generated issue for the vehicle, again flagged as coming
    // from the sample file.
    val onAddIssueClick: () -> Unit = {
        model.getGeneratedIssueForVehicle(isIssueFromSampleFile = true)
    }

    Scaffold(topBar = {
        ActionButtonContent(onGenerateIssuesClick = onGenerateIssuesClick)
    }) { paddingValues ->
        ScreenContent(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onIssueClicked = onAddIssueClick,
            model = model,
        )
    }
}

/**
 * One clickable card per issue. Its body is drawn by the aliased item composable, which receives
 * the shared expanded state.
 */
@Composable
fun IssueCard(
    cardBgColor: Color,
    issue: VehicleIssue,
    selected: Boolean = false,
    reminders: FleetManagerIssueRemindersUiState = FleetManagerIssueRemindersUiState.initial(),
    isPlaceholder: Boolean = false,
    showActions: Boolean = false,
    uuid: String?,
    onIssueClicked: (VehicleIssue, String?) -> Unit
) {
    // rememberSaveable keeps the card's expanded flag across configuration changes, and the body
    // composable can toggle it.
    val expanded = rememberSaveable { mutableStateOf(false) }
    // The card counts as expanded if the caller forces actions open or the user expanded it. For
    // example, showActions false with expanded true still gives true.
    val showExpanded = showActions || expanded.value
    // Clicks work only while the card is collapsed and not a placeholder. The disabled colour
    // equals the normal one, so disabling does not change the look.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        onClick = {
            onIssueClicked(issue, uuid)
        },
        enabled = !showExpanded && !isPlaceholder,
        colors = CardDefaults.cardColors(
            containerColor = FordTheme.colors.cardBackground,
            disabledContainerColor = FordTheme.colors.cardBackground,
        )
    ) {
        BatteryLevelItemData(cardBgColor, showExpanded, isPlaceholder, selected, issue, reminders, expanded)
    }
}


/**
 * Shows the vehicle image beside three single-line texts: name, model info and VIN.
 */
@Composable
fun VehicleHealthHeader(
    name: String,
    model: String,
    vin: String,
    vehicleImage: VehicleImage
) {

    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The request carries the image URL, access token and application id. Loading, failure and
        // a null model all show the same grey van drawable.
        AsyncImage(
            model = buildRequest(
                context = LocalContext.current,
                url = vehicleImage.url,
                token = vehicleImage.accessToken,
                applicationId = vehicleImage.applicationId
            ),
            contentDescription = null,
            modifier = Modifier
                .width(86.dp)
                .height(56.dp),
            placeholder = painterResource(Drawables.ic_van_placeholder_grey),
            error = painterResource(Drawables.ic_van_placeholder_grey),
            contentScale = ContentScale.FillWidth,
            fallback = painterResource(Drawables.ic_van_placeholder_grey)
        )

        Spacer(modifier = Modifier.width(8.dp))

        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Each text is limited to one line and ellipsised, so long names or VINs do not push
            // the row wider.
            Text(
                text = name,
                color = FordTheme.colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleStyle
            )

            Text(
                text = model,
                color = FordTheme.colors.secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = bodySmall
            )

            Text(
                text = vin,
                color = FordTheme.colors.secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = bodySmall
            )

        }
    }
}

/**
 * Stacks the four category sections in a fixed order: off the road, overdue, action now, action
 * soon.
 */
@Composable
fun IssueCategories(
    state: FleetManagerIssuesUiState,
    onIssueClicked: (VehicleIssue, String?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {

        // A category missing from the issues map falls back to an empty list, which hides its
        // section entirely.
        IssueCategorySection(
            state = state,
            headerTitle = stringResource(StringResources.off_the_road),
            iconRes = Drawables.ic_off_the_road_no_bg,
            headerColor = FordTheme.colors.offTheRoad,
            issues = state.issues[VehicleHealthCategory.OFF_THE_ROAD] ?: emptyList(),
            onIssueClicked = onIssueClicked
        )

        // Overdue and action-now sections share the alert colour. Only the icon and title tell
        // them apart.
        IssueCategorySection(
            state = state,
            headerTitle = stringResource(StringResources.overdue),
            iconRes = Drawables.ic_overdue_no_bg,
            headerColor = FordTheme.colors.alert,
            issues = state.issues[VehicleHealthCategory.OVERDUE] ?: emptyList(),
            onIssueClicked = onIssueClicked
        )

        IssueCategorySection(
            state = state,
            headerTitle = stringResource(StringResources.action_now),
            iconRes = Drawables.ic_action_now_no_bg,
            headerColor = FordTheme.colors.alert,
            issues = state.issues[VehicleHealthCategory.ACTION_NOW] ?: emptyList(),
            onIssueClicked = onIssueClicked
        )

        IssueCategorySection(
            state = state,
            headerTitle = stringResource(StringResources.action_soon),
            iconRes = Drawables.ic_action_soon_no_bg,
            headerColor = FordTheme.colors.warning,
            issues = state.issues[VehicleHealthCategory.ACTION_SOON] ?: emptyList(),
            onIssueClicked = onIssueClicked
        )
    }
}

/**
 * Draws a header row and then one card per issue, using the header colour as the card background
 * colour.
 */
@Composable
fun IssueCategorySection(
    state: FleetManagerIssuesUiState,
    headerTitle: String,
    iconRes: Int,
    headerColor: Color,
    issues: List<VehicleIssue>,
    onIssueClicked: (VehicleIssue, String?) -> Unit,
) {
    // Empty lists compose nothing, so no bare headers or extra top padding appear.
    if (issues.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(iconRes),
                    modifier = Modifier.padding(bottom = 8.dp, end = 8.dp),
                    contentDescription = null
                )

                Text(
                    text = headerTitle,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = FordTheme.colors.primaryText,
                    style = titleStyle
                )
            }

            // Cards keep the list's order. The card type depends only on each issue's source.
            issues.forEach { issue ->
                if (issue.source == IssueSource.SERVICE_RULE) {
                    // The positional arguments after the named issue bind in declaration order:
                    // selected is true, reminders come from state, isPlaceholder is isLoading and
                    // showActions is isError.
                    IssueCard(
                        cardBgColor = headerColor,
                        issue = issue,
                        true,
                        state.issueReminders,
                        state.isLoading,
                        state.isError,
                        uuid = state.vehicleHealthSummary?.uuid,
                        onIssueClicked = onIssueClicked
                    )
                } else {
                    // Issues from any other source use the defaults: not selected, initial
                    // reminders, no placeholder and no forced actions.
                    IssueCard(
                        cardBgColor = headerColor,
                        issue = issue,
                        uuid = state.vehicleHealthSummary?.uuid,
                        onIssueClicked = onIssueClicked
                    )
                }
            }
        }
    }
}

/**
 * Renders reminder lines for one issue. It reports through the caller-owned MutableState when a
 * reminder lacks a threshold remainder.
 */
@Composable
fun IssueReminders(
    isError: Boolean,
    issueReminders: FleetManagerIssueRemindersUiState,
    warningIcon: VehicleIssue,
    isThresholdRemainderNull: MutableState<Boolean>,
) {
    // On error a single fallback message replaces all reminders, and the flag is left untouched.
    if (isError) {
        Text(
            text = stringResource(StringResources.couldnt_fetch_data),
            color = FordTheme.colors.errorText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = bodySmall
        )
    } else {
        // Reminders are looked up by the issue's id. A missing key yields null, and the safe call
        // then draws nothing.
        issueReminders.issueReminders[warningIcon.issueId]?.forEach { it ->
            if (it.thresholdRemainder == null) {
                // The flag is only ever set to true here, never reset. A reminder with no
                // remainder also draws no description lines.
                isThresholdRemainderNull.value = true
            } else {
                // Each description string becomes its own text of up to two lines, so one reminder
                // can produce several lines.
                it.description.forEach { des ->
                    Text(
                        text = des,
                        color = FordTheme.colors.reminderText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = bodySmall
                    )
                }
            }
        }
    }
}
