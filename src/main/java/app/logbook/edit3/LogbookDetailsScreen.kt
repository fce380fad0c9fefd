/*
 * Renders the detail screen for one logbook trip: the route collects the view model's state,
 * starts a load effect keyed to that model, and hands the state to a screen lambda inside the app
 * theme. The content composable picks exactly one view by precedence: a saving overlay first, then
 * an error screen, then the trip itself. The trip view shows an optional confirm dialog, a header
 * with an edit link, a trip information card and a classification section. That section is a
 * read-only card when the trip's days till expiry are zero and the category editor otherwise. The
 * editor keeps the dropdown's open state in one saveable State holder that the card, the dismiss
 * handler and the menu lambda all share.
 */
package app.logbook.edit3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.ui.compose.themes.FordAppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyLarge
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.headingStyle
import com.melbevan.weldevex.lib.ui.compose.themes.labelStyle
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.LoadingOverlay
import app.ui.components.ButtonArgs
import app.ui.components.SelectableButton
import app.ui.content.ScreenComposableLambda
import app.driver.DriverScreenLambda
import app.logbook.edit.LogbookDetailsActionLambda
import app.logbook.edit3.TripCategoryCardContent
import app.logbook.edit3.TripCategoryContent
import app.logbook.edit3.TripDistanceCard
import app.logbook.edit3.TripDistanceCard as TripInformationCardContent
import app.logbook.edit3.TripLoadEffect
import app.logbook.edit3.ScreenActionHandler
import app.logbook.edit3.ViewModelEventHandler
import ui.dialog.LogbookDetailsState
import ui.dialog.LogbookActionSet
import errorui.ErrorStateComposables.showErrorState
import ui.dialog.ConfirmDialog

/**
 * Builds the classification editor: a card that opens a category dropdown, extra category-specific
 * fields, and a save button. Category changes reach the view model through onStateUpdated, while
 * saving goes through onSaveClicked with the passed trip's ids.
 */
@Composable
fun tripEditor(
    uiState: LogbookDetailsState,
    trip: LogbookTrip,
    isBusiness: Boolean,
    onSaveClicked: ScreenActionHandler,
    onStateUpdated: ViewModelEventHandler,
) {
    // rememberSaveable keeps the menu's open or closed state across configuration changes and
    // process recreation. The holder itself is kept so it can be handed on whole to the menu
    // content below.
    val expandedState = rememberSaveable { mutableStateOf(false) }
    var expanded by expandedState
    // COMMUTE is offered only when isBusiness is true, so non-business users see four entries and
    // business users five. mapOf keeps this insertion order for anything that iterates it.
    val categoryLabels = if (isBusiness) {
        mapOf(
            TripCategory.NONE to StringResources.select_trip_type,
            TripCategory.BUSINESS to StringResources.business,
            TripCategory.COMMUTE to StringResources.commute,
            TripCategory.PERSONAL to StringResources.private_string,
            TripCategory.NOT_DRIVING to StringResources.not_my_trip,
        )
    } else {
        mapOf(
            TripCategory.NONE to StringResources.select_trip_type,
            TripCategory.BUSINESS to StringResources.business,
            TripCategory.PERSONAL to StringResources.private_string,
            TripCategory.NOT_DRIVING to StringResources.not_my_trip,
        )
    }
    // The menu width is the screen width minus the Column's 16dp padding on each side, so a
    // 360dp-wide screen gives a 328dp menu.
    val maxWidth = with(LocalConfiguration.current) { screenWidthDp.dp - 32.dp }
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = StringResources.trip_type),
            color = FordTheme.colors.textSecondary,
            style = bodySmall,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Tapping the card is the only place in this composable that sets expanded to true.
        Card(
            onClick = { expanded = true },
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .height(56.dp),
            colors = CardDefaults.cardColors(
                containerColor = FordTheme.colors.surface,
            ),
        ) {
            with(TripCategoryCardContent(categoryLabels, uiState)) { invoke() }
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(color = FordTheme.colors.surface)
                .width(maxWidth)
                .clip(shape = RoundedCornerShape(16.dp)),
        ) {
            // The menu lambda receives the shared State holder, not a snapshot of its value, so it
            // observes the same open flag the card and dismiss handler write. It is invoked with
            // the menu's scope as receiver.
            DriverScreenLambda(categoryLabels, onStateUpdated, uiState, expandedState).invoke(this, currentComposer, 0)
        }

        // Visibility follows the category in the state's payload, not the category of the trip
        // argument. The extra fields expand or shrink over 250ms and stay hidden for NONE and
        // NOT_DRIVING.
        val category = uiState.content.payload.category
        AnimatedVisibility(
            visible = category != TripCategory.NONE && category != TripCategory.NOT_DRIVING,
            enter = expandVertically(
                animationSpec = tween(durationMillis = 250),
            ),
            exit = shrinkVertically(
                animationSpec = tween(durationMillis = 250),
            ),
        ) {
            TripCategoryContent(isBusiness, uiState, onStateUpdated)
        }

        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            SelectableButton(
                ButtonArgs(
                    text = stringResource(id = StringResources.save),
                    onClick = { onSaveClicked(trip.id, trip.driverId) },
                    isEnabled = uiState.content.isSaveEnabled,
                ),
            )
        }
    }
}

/**
 * Read-only classification card, shown in place of the editor when the trip's days till expiry are
 * zero.
 */
@Composable
fun tripCard(trip: LogbookTrip) {
    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(
            containerColor = FordTheme.colors.surface,
        ),
    ) {
        TripDistanceCard(trip)
    }
}

/**
 * Precedence is fixed: while isSaving is true nothing but the overlay is drawn, even if an error
 * or dialog is also set. When there is no error and trip is null, nothing is drawn at all.
 */
@Composable
fun logbookDetailsContent(
    modifier: Modifier,
    uiState: LogbookDetailsState,
    onEditClicked: ViewModelEventHandler,
    onSaveClicked: ScreenActionHandler,
    onStateUpdated: ViewModelEventHandler,
    retry: ScreenActionHandler,
    logout: LogbookDetailsActionLambda,
) {
    with(uiState) {
        if (content.isSaving) {
            LoadingOverlay(
                StringResources.saving,
                iconRes = Drawables.ic_logbook,
            )
        } else {
            // Any error state other than NoError replaces the whole screen. Both retry callbacks
            // re-run retry with the id and driver id of the current uiState's trip.
            if (content.errorState != ErrorState.NoError) {
                showErrorState(
                    content.errorState,
                    TripSelectionAction(0, uiState, retry),
                    logout,
                    TripSelectionAction(1, uiState, retry),
                )
            } else {
                // The whole trip view is only composed when a trip is present. The scroll state is
                // remembered inside this branch, so the scroll position is scoped to it.
                content.trip?.let { trip ->
                    Column(
                        modifier = modifier
                            .fillMaxSize()
                            .background(FordTheme.colors.background)
                            .verticalScroll(rememberScrollState()),
                    ) {
                        // Only a LogbookActionSet produces a dialog. Its title, message and button
                        // texts come from its nested dialog, while the confirm and dismiss
                        // handlers come from the outer set.
                        when (content.dialog) {
                            null -> {
                                // No dialog.
                            }
                            is LogbookActionSet -> {
                                with(content.dialog.dialog) {
                                    ConfirmDialog(
                                        title,
                                        message,
                                        confirmButtonText = confirmButtonText,
                                        dismissButtonText = dismissButtonText,
                                        onConfirm = content.dialog.onConfirm,
                                        onDismiss = content.dialog.onDismiss,
                                    )
                                }
                            }
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = stringResource(id = StringResources.trip_information),
                                color = FordTheme.colors.primaryText,
                                style = titleMedium,
                            )

                            // The edit link needs both canEdit and a nonzero days-till-expiry
                            // value. This is the same zero check used at the classification
                            // section, so an expired trip shows neither the link nor the editor.
                            if (content.canEdit && trip.daysTillExpired != 0) {
                                // Clicking sends only the trip id to onEditClicked.
                                Text(
                                    text = stringResource(id = StringResources.edit),
                                    modifier = Modifier.clickable { onEditClicked(trip.id) },
                                    color = FordTheme.colors.accent,
                                    style = bodyLarge,
                                )
                            }
                        }

                        Card(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            colors = CardDefaults.cardColors(
                                containerColor = FordTheme.colors.surface,
                            ),
                        ) {
                            // TripInformationCardContent is an import alias of TripDistanceCard,
                            // so this card draws the same content that tripCard draws.
                            TripInformationCardContent(trip)
                        }

                        Text(
                            text = stringResource(id = StringResources.classification),
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            color = FordTheme.colors.primaryText,
                            style = titleMedium,
                        )

                        // Zero is the only value that switches to the read-only card. Any other
                        // value, including a negative one, shows the editor.
                        if (trip.daysTillExpired == 0) {
                            tripCard(trip)
                        } else {
                            tripEditor(uiState, trip, content.isBusiness, onSaveClicked, onStateUpdated)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The view model defaults to a Hilt-provided instance scoped to the current navigation entry.
 */
@Composable
fun logbookDetailsRoute(model: LogbookDetailsViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The State
    // holder is passed on, not its value, so later readers see updates.
    val uiState = model.state.collectAsStateWithLifecycle()

    // Keyed to model, so the load effect runs once per view model instance and restarts only if a
    // different instance arrives.
    LaunchedEffect(model) {
        TripLoadEffect(uiState, model)
    }

    FordAppTheme(false) {
        ScreenComposableLambda(26, model, uiState).invoke(currentComposer, 0)
    }
}

/**
 * Lays out two value-over-label pairs side by side, each column weighted 1f so they split the
 * width evenly. The first pair is start-aligned and the second end-aligned. A null or empty value
 * shows the missing-information text in the missing colour.
 */
@Composable
fun labelPairRow(
    firstValue: String?,
    firstLabel: String,
    secondValue: String?,
    secondLabel: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = valueOrMissing(value = firstValue),
                color = valueColor(value = firstValue),
                modifier = Modifier.padding(bottom = 4.dp),
                style = labelStyle,
            )
            Text(
                text = firstLabel,
                color = FordTheme.colors.textSecondary,
                style = bodySmall,
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = valueOrMissing(value = secondValue),
                color = valueColor(value = secondValue),
                modifier = Modifier.padding(bottom = 4.dp),
                style = labelStyle,
                textAlign = TextAlign.End,
            )
            Text(
                text = secondLabel,
                color = FordTheme.colors.textSecondary,
                style = bodySmall,
            )
        }
    }
}

/**
 * Shows a bold heading, then an optional value with the same missing fallback as labelPairRow,
 * then the start and end times. For example, "08:00" and "09:15" become "08:00 09:15".
 */
@Composable
fun dateTimeLabel(topLabel: String, bottomLabel: String?, startingTime: String, endingTime: String) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            text = topLabel,
            color = FordTheme.colors.primaryText,
            fontWeight = FontWeight.Bold,
            style = headingStyle,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = valueOrMissing(value = bottomLabel),
            color = valueColor(value = bottomLabel),
            style = labelStyle,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "$startingTime $endingTime",
            color = FordTheme.colors.textSecondary,
            style = labelStyle,
        )
    }
}

/**
 * Null and "" both fall back to the missing_information string resource. A blank string such as "
 * " is not empty, so it is shown as is.
 */
@Composable
fun valueOrMissing(value: String?): String {
    return if (value.isNullOrEmpty()) {
        stringResource(StringResources.missing_information)
    } else {
        value
    }
}

/**
 * Uses the same null-or-empty test as valueOrMissing, so a placeholder is always drawn in the
 * missing colour and a real value in the primary text colour.
 */
@Composable
fun valueColor(value: String?) = if (value.isNullOrEmpty()) {
    FordTheme.colors.missingText
} else {
    FordTheme.colors.primaryText
}
