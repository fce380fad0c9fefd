/*
 * Lays out a full-width, horizontally padded column with an outlined attach-photo button over a
 * confirm button, separated by a spacer; the caller supplies both click callbacks and decides
 * whether confirming is allowed.
 */
package app.checklist.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fleet.compose.SpacerComposables
import app.logbook.edit.DispatchLambda
import app.resources.AppResources
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables

@Composable
fun AttachPhotoConfirm(
    onAttachPhotoSelected: () -> Unit,
    onConfirmSelected: DispatchLambda,
    isConfirmButtonEnabled: Boolean,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click forwards to onAttachPhotoSelected with no checks of its own; only the confirm
        // button below is gated by a flag.
        ButtonComposables.OutlinedButtonItem(
            ButtonArgs(
                text = stringResource(AppResources.StringResources.attach_photo),
                onClick = { onAttachPhotoSelected() },
                leadingIcon = AppResources.Drawables.ic_camera
            )
        )

        SpacerComposables.spacer(32, Modifier)

        // The enabled state comes straight from isConfirmButtonEnabled, so the caller owns the
        // rule for when confirming is possible.
        ButtonComposables.SelectableButton(
            ButtonArgs(
                text = stringResource(AppResources.StringResources.confirm),
                onClick = { onConfirmSelected() },
                isEnabled = isConfirmButtonEnabled
            )
        )
    }
}
