/*
 * Draws a centred row with two threshold markers: an amber dot with its percentage, then a red dot
 * with its percentage. Both labels come from the same at_percent string. The caller supplies both
 * numbers, and the composable holds no state.
 */
package app.vehiclehealth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.Drawables
import app.resources.StringResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Both levels are nullable and go to the formatter as they are. No branch hides a marker when its
 * level is absent.
 */
@Composable
fun AlertLevels(
    amberLevel: Int?,
    redLevel: Int?,
) {
    Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icons are decorative, so they have no content description. The 1.2 scale affects
        // only drawing, so it does not widen the row. The end padding leaves a 4 dp gap before the
        // text.
        Image(
            painter = painterResource(
                id = Drawables.ic_alert_dot_amber,
            ),
            contentDescription = null,
            modifier = Modifier
                .testTag("AMBER_ALERT_IMG")
                .scale(1.2f)
                .padding(end = 4.dp),
        )
        // The 24 dp end padding separates the amber pair from the red pair. Each element has its
        // own test tag so UI tests can find it.
        Text(
            modifier = Modifier
                .testTag("AMBER_ALERT_LEVEL")
                .padding(end = 24.dp),
            text = LocalContext.current.resources.getString(StringResources.at_percent, amberLevel),
            color = FordTheme.colors.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
        Image(
            painter = painterResource(
                id = Drawables.ic_alert_dot,
            ),
            contentDescription = null,
            modifier = Modifier
                .testTag("RED_ALERT_IMG")
                .scale(1.2f)
                .padding(end = 4.dp),
        )
        // The red text is the last item and needs no trailing gap, so its padding is zero on all
        // sides.
        Text(
            modifier = Modifier
                .testTag("RED_ALERT_LEVEL")
                .padding(vertical = 0.dp, horizontal = 0.dp),
            text = LocalContext.current.resources.getString(StringResources.at_percent, redLevel),
            color = FordTheme.colors.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

}
