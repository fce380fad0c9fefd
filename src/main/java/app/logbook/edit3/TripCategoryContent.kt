package app.logbook.edit3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.InputField
import app.ui.components.InputFieldArgs
import app.fleet.compose.SpacerComposables
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import ui.dialog.LogbookDetailsState
import ui.dialog.TripFormChangedEvent

/**
 * Trip category section: extra details, animated in while the trip is a business trip (only when
 * [isBusinessVisible]), followed by the optional comments field.
 */
@Composable
internal fun TripCategoryContent(
    isBusinessVisible: Boolean,
    uiState: LogbookDetailsState,
    onAction: ViewModelEventHandler
) {
    // The comments field always shows; only the extra-details block above it depends on the flags.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // When the flag is off, no animation node is composed at all, so switching the category
        // has no effect here.
        if (isBusinessVisible) {
            // Switching the category to or from BUSINESS expands or collapses the details over 250
            // ms.
            AnimatedVisibility(
                visible = uiState.content.payload.category == TripCategory.BUSINESS,
                enter = expandVertically(tween(250)),
                exit = shrinkVertically(tween(250))
            ) {
                with(VisitorDetailsContent(uiState, onAction)) { invoke() }
            }
        }

        SpacerComposables.VerticalSpacer(16, Modifier)

        // Shows a length counter and caps input at 250 characters. Each change is sent to onAction as
        // a TripFormChangedEvent with the comments replaced.
        InputField(
            InputFieldArgs(
                label = stringResource(app.resources.AppResources.StringResources.comments_optional),
                value = uiState.content.payload.comments,
                onValueChange = { onAction(TripFormChangedEvent(uiState.content.payload.copy(comments = it))) },
                shouldShowLength = true,
                maxLength = 250
            )
        )
    }
}
