/*
 * Draws a tinted arrow icon that points up while the shared dropdown data is expanded and down
 * otherwise, and passes taps on the icon to that data's click handler.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal class DropdownArrowIcon(
    private val menuState: DropDownSelectionData
) {
    @Composable
    operator fun invoke() {
        val arrowIcon = painterResource(
            id = if (menuState.expanded) {
                AppResources.Drawables.ic_baseline_arrow_drop_up
            } else {
                AppResources.Drawables.ic_baseline_arrow_drop_down
            }
        )
        // The click handler gets an empty string, not an item key. The empty content description
        // gives screen readers no label for this icon.
        Icon(
            painter = arrowIcon,
            contentDescription = "",
            tint = FordTheme.colors.textColor,
            modifier = Modifier.clickable { menuState.onClick("") }
        )
    }
}
