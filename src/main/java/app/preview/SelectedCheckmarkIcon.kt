/*
 * Shows a checkmark icon only while the caller's state is true. Because `visibleState.value` is
 * read during composition, changing it makes the icon appear or disappear. The icon uses the
 * assist-chip icon size and the theme's surface colour. It has no content description.
 */
package app.preview

import androidx.compose.foundation.layout.size
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun SelectedCheckmarkIcon(visibleState: MutableState<Boolean>) {
    if (visibleState.value) {
        Icon(
            painterResource(id = AppResources.Drawables.ic_checkmark_circle),
            contentDescription = null,
            Modifier.size(AssistChipDefaults.IconSize),
            tint = FordTheme.colors.surface
        )
    }
}
