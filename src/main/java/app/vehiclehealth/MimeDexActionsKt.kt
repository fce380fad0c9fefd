/*
 * Renders the action section below the status: a fixed subheading and one advice line whose
 * wording depends on the indicator.
 */
package app.vehiclehealth

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Shows a heading plus one advice line. MimeDexContent calls this only when isVisible is true.
 */
@Composable
fun MimeDexActions(mimeDexIndicator: MimeDexIndicator){
    // The 32 dp top padding sets this section apart from the status block that MimeDexContent
    // places just above it.
    Text(
        text = LocalContext.current.resources.getString(
            StringResources.what_should_i_do,
        ),
        modifier = Modifier
            .padding(top = 32.dp)
            .testTag("ACTION_SUB_HEADING"),
        color = FordTheme.colors.onSurfaceVariant,
        style = MaterialTheme.typography.titleMedium,
    )
    // Only HIGH selects the "now" wording. LOW, MEDIUM and any other indicator value fall to the
    // "soon" wording, so this check must change too if another urgent level is added.
    Text(
        text = LocalContext.current.resources.getString(if( mimeDexIndicator == MimeDexIndicator.HIGH) StringResources.schedule_an_oil_change_or_service_now else StringResources.schedule_an_oil_change_or_service_soon),
        modifier = Modifier
            .padding(top = 8.dp)
            .testTag("ACTION_TEST"),
        color = FordTheme.colors.onSurfaceVariant,
        style = MaterialTheme.typography.bodyLarge,
    )
}
