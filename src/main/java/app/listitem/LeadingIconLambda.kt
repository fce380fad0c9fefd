/*
 * Draws the item's leading drawable as a 32 dp icon tagged for tests, tinted with leadingIconTint
 * or left untinted.
 */
package app.listitem

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Composable function for leading icon composable function.
 * @param data Object containing data to be displayed.
 */
@Composable
private fun LeadingIconLambda(data: ListItemStandardData) {
    // Only call this when leadingIcon is set, since the non-null assertion throws on null;
    // Color.Unspecified keeps the drawable's own colours.
    Icon(
        painter = painterResource(data.leadingIcon!!),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .testTag("leadingIconTag")
            .semantics {
                LeadingIconSemanticsCallback(data)
            },
        tint = data.leadingIconTint ?: Color.Unspecified
    )
}
