/*
 * Draws a radio row's 32dp leading icon with semantics properties from a callback remembered per
 * data; no tint is set, so Icon's default content tint applies.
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

@Composable
fun RadioLeadingIconContent(data: ListItemControlRadioButtonData) {
    // The second argument selects which variant the shared callback runs
    val onSemantics = remember(data) {
        LeadingIconSemanticsCallback(data, 23)
    }
    // Requires data.leadingIcon to be non-null; the !! throws otherwise.
    Icon(
        painter = painterResource(id = data.leadingIcon!!),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .testTag("leadingIconTag")
            .semantics(properties = onSemantics)
    )
}
