/*
 * Shows three stacked text inputs for a visitor: contact name, company name and reason for visit.
 * Each one uses a mandatory-field label and is capped at 250 characters, with a length counter
 * shown. Every field reads its value from the form state's payload. On each change, it sends a
 * TripFormChangedEvent carrying a copy of that payload with only its own property replaced. The
 * handler therefore owns the edited data, and this class stores no edits itself. The invoke
 * extension can only be called inside AnimatedVisibility content.
 */
package app.logbook.edit3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fleet.compose.SpacerComposables
import app.resources.StringResources
import app.ui.components.InputField
import app.ui.components.InputFieldArgs
import ui.dialog.LogbookDetailsState
import ui.dialog.TripFormChangedEvent

class VisitorDetailsContent(
    private val formState: LogbookDetailsState,
    private val onValueChange: ViewModelEventHandler
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The 16 dp spacer above the first field gives the same gap that the Spacers place
            // between the later fields.
            SpacerComposables.VerticalSpacer(16.dp, Modifier)
            // The copy keeps companyName and reasonOfVisit as they stand in the payload, so typing
            // a contact name does not clear the other two fields.
            InputField(
                InputFieldArgs(
                    label =  stringResource(StringResources.contact_name_mandatory),
                    value = formState.content.payload.contactName,
                    onValueChange = { onValueChange(TripFormChangedEvent(formState.content.payload.copy(contactName = it))) },
                    shouldShowLength = true,
                    maxLength = 250
                )
            )
            Spacer(Modifier.height(16.dp))
            // Same pattern as the contact field, but only companyName is replaced in the copied
            // payload sent to the handler.
            InputField(
                InputFieldArgs(
                    label =  stringResource(StringResources.company_name_mandatory),
                    value = formState.content.payload.companyName,
                    onValueChange = { onValueChange(TripFormChangedEvent(formState.content.payload.copy(companyName = it))) },
                    shouldShowLength = true,
                    maxLength = 250
                )
            )
            Spacer(Modifier.height(16.dp))
            // Last field; it replaces only reasonOfVisit, and every field shares the 250-character
            // limit.
            InputField(
                InputFieldArgs(
                    label =  stringResource(StringResources.reason_of_visit_mandatory),
                    value = formState.content.payload.reasonOfVisit,
                    onValueChange = { onValueChange(TripFormChangedEvent(formState.content.payload.copy(reasonOfVisit = it))) },
                    shouldShowLength = true,
                    maxLength = 250
                )
            )

        }
    }
}
