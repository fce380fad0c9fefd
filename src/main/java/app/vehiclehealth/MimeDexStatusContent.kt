/*
 * Shows an oil-life warning: an icon beside a heading, then a description whose wording depends on
 * whether the indicator is HIGH. The heading row and the description are emitted as two siblings
 * into the caller's layout, so the parent decides how they stack.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.Drawables
import app.resources.StringResources
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun showMimeDexStatus(mimeDexIndicator: MimeDexIndicator) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the
        // heading beside it.
        Image(
            modifier = Modifier
                .padding(top = 38.dp, end = 16.dp)
                .testTag("OIL_LIFE_IMAGE"),
            painter = painterResource(id = Drawables.ic_oil_life),
            contentDescription = null,
        )
        // The same 38 dp top padding as the icon keeps both centred on one line within the row.
        Text(
            modifier = Modifier
                .padding(top = 38.dp)
                .testTag("SYMPTOM_TEXT")
                .align(Alignment.CenterVertically),
            text = LocalContext.current.resources.getString(StringResources.low_oil_life_remaining),
            color = FordTheme.getColors().textColor,
            style = MaterialTheme.typography.titleMedium
        )
    }
    // Emitted outside the Row, so it sits below the heading only if the parent stacks vertically.
    // HIGH picks the now description; any other indicator value picks the soon one.
    Text(
        modifier = Modifier
            .padding(top = 8.dp)
            .testTag("DESCRIPTION_TEXT"),
        text = LocalContext.current.resources.getString(
            if (mimeDexIndicator == MimeDexIndicator.HIGH) StringResources
                .the_intelligent_oil_life_monitoring_system_has_detected_now_desc else StringResources
                .the_intelligent_oil_life_monitoring_system_has_detected_soon_desc
        ),
        color = FordTheme.getColors().textColor,
        style = MaterialTheme.typography.bodyLarge
    )
}
