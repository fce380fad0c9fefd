/*
 * Builds the help text shown for a vehicle search, choosing between two sets of hints with a
 * Boolean flag. vinSearchHelp joins an intro sentence and three bullet lines into one Text. It
 * then adds either the note composable from the same object or a text button that calls the help
 * callback. Neither function holds state, so the output depends only on the flag, the resources
 * and the theme.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object VinSearchHints {
    @Composable
    fun onlyFordTelematicsNote() {
        Text(
            text = stringResource(StringResources.only_ford_telematics_vehicles_are_included_in_this_search),
            style = MaterialTheme.typography.bodyMedium,
            color = FordTheme.colors.secondaryText,
            modifier = Modifier.padding(top = 16.dp),
        )
    }

    @Composable
    fun vinSearchHelp(
        onHowToFindVinClicked: () -> Unit,
        onlyFordTelematics: Boolean,
    ) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
            ),
        ) {
            val youCanSearchForBy = stringResource(StringResources.you_can_search_for_a_vehicle_by)
            // Each branch reads only its own three strings, so resources are read just for the
            // list that is shown.
            val bulletPoints = if (onlyFordTelematics) {
                val vin = stringResource(StringResources.vin)
                val driverName = stringResource(StringResources.driver_name)
                val vehicleName = stringResource(StringResources.vehicle_name)
                "\n \u2022 $vin\n \u2022 $driverName\n \u2022 $vehicleName"
            } else {
                val takingAPhoto = stringResource(StringResources.taking_a_photo_of_the_VIN)
                val enteringTheVin = stringResource(StringResources.entering_the_VIN_number_above)
                val enteringTheName = stringResource(StringResources.entering_the_vehicle_name_above)
                "\n \u2022 $takingAPhoto\n \u2022 $enteringTheVin\n \u2022 $enteringTheName"
            }
            // Concatenating into a single Text keeps the intro and bullets in one paragraph with
            // one shared style.
            Text(
                text = youCanSearchForBy + bulletPoints,
                style = MaterialTheme.typography.bodyMedium,
                color = FordTheme.colors.secondaryText,
            )
            // When the flag is true, onHowToFindVinClicked is never called, because the button
            // that would call it is not composed.
            if (onlyFordTelematics) {
                onlyFordTelematicsNote()
            } else {
                ButtonComposables.TextButtonItem(
                    ButtonArgs(
                        text = stringResource(StringResources.how_to_find_your_vin),
                        onClick = onHowToFindVinClicked,
                    )
                )
            }
        }
    }
}
