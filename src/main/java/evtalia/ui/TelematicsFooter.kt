/*
 * Draws a footer stating that a notification was triggered by telematics, with the given timestamp
 * as supporting text.
 */
package evtalia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listitem.ListItemStandardData
import app.listitem.NotificationItemComposables
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class TelematicsFooter {
    @Composable
    fun TriggeredBy(timeStamp: String) {
        // The Box fills the available space and adds 32 dp above the item, separating the footer
        // from the content above it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 32.dp)
        ) {
            // The timestamp is shown exactly as passed, with no formatting here, and the item
            // takes the theme background so it matches the screen.
            NotificationItemComposables.SettingItem(
                item = ListItemStandardData(
                    headlineText = stringResource(AppResources.StringResources.triggered_by_telematics),
                    supportingText = timeStamp,
                    leadingIcon = AppResources.Drawables.ic_message_details_footer,
                    background = FordTheme.colors.background
                )
            )
        }
    }
}
