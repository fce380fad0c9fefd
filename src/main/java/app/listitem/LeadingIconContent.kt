/*
 * Draws the 32dp leading icon of a checkbox row, with semantics properties supplied by a callback
 * remembered per args, and dims the tint to half alpha when the row is disabled.
 */
package app.listitem

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import app.semantics.LeadingIconSemanticsCallback
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun LeadingIconContent(args: ListItemControlCheckboxData) {
    // The second argument selects which variant the shared callback runs
    val onSemantics = remember(args) {
        LeadingIconSemanticsCallback(args, 22)
    }
    // leadingIcon must be non-null or the !! throws; ListItemControlCheckbox composes this only
    // when it is set.
    Icon(
        painter = painterResource(id = args.leadingIcon!!),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .testTag("leadingIconTag")
            .semantics(properties = onSemantics),
        tint = if (args.enabled) FordTheme.colors.iconColor
        else FordTheme.colors.iconColor.copy(alpha = 0.5f)
    )
}
