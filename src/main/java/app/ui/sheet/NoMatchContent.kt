/*
 * Shows a centred pair of messages saying a search by VIN found no vehicle, with one button that
 * returns control to the caller through the scan callback. The object only groups the composable
 * and holds no state, so every value comes from string resources and the theme at composition
 * time.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.AppResources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object NoMatchContent {
    @Composable
    fun noMatchContent(onScanVinClicked: () -> Unit) {
        // horizontalAlignment centres each child in the column, and TextAlign.Center below centres
        // the wrapped lines inside each Text. Both are needed for multi-line messages to look
        // centred.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(start = 32.dp, end = 32.dp)
        ) {
            Text(
                text = stringResource(StringResources.no_match),
                style = MaterialTheme.typography.headlineMedium,
                color = FordTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 16.dp),
            )
            Text(
                text = stringResource(StringResources.no_vehicles_with_that_vin_desc),
                style = MaterialTheme.typography.bodyMedium,
                color = FordTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 32.dp),
            )
            // The callback is passed through unchanged rather than wrapped in a new lambda, so no
            // remember is needed here.
            ButtonComposables.SelectableButton(
                ButtonArgs(
                    text = stringResource(StringResources.scan_vin),
                    onClick = onScanVinClicked,
                )
            )
        }
    }
}
