/*
 * Shows a placeholder for when exact coordinates are unavailable: a tinted icon centred above a
 * centred message, stacked in a column with 24 dp padding on each side.
 */
package evtalia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.assets.ImageIds
import app.resources.StringResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object EmptyCoordinatesState {
    @Composable
    fun showEmptyCoordinates(modifier: Modifier) {
        // The caller's modifier is applied only to the Text below; the Column always starts from a
        // fresh Modifier.
        Column(
            modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding is applied after size, so it is taken inside the 64 dp box and leaves the
            // image a 64 by 32 dp area; the CenterHorizontally alignment overrides the column's
            // Start alignment for this child only.
            Icon(
                painter = painterResource(ImageIds.o171___image),
                contentDescription = "Image Icon",
                modifier = Modifier.size(64.dp)
                    .padding(
                        vertical = 16.dp
                    )
                    .align(
                        alignment = Alignment.CenterHorizontally
                    ),
                tint = FordTheme.colors.iconColor
            )
            // Filling the full width lets TextAlign.Center centre the message even though the
            // column aligns children to the start.
            Text(
                text = stringResource(StringResources.exact_coordinates_unavailable),
                modifier = modifier.fillMaxWidth(),
                color = FordTheme.colors.secondaryTextColor,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
        }
    }
}
