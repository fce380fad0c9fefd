/*
 * Shows a fixed string resource as a lazy-list header in the theme's onSurface color. Content is
 * an extension on LazyItemScope declared inside an object, so a caller needs a lazy item scope
 * with HeaderItemContent in scope.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object HeaderItemContent {
    @Composable
     fun LazyItemScope.Content() {
        Text(
            text = stringResource(AppResources.StringResources.changes_apply_to_telematics),
            modifier = Modifier.padding(
                start = 16.dp,
                top =  32.dp,
            ),
            color = FordTheme.getColors().onSurface,
        )
    }
}
