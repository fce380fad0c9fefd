/*
 * Draws the item's supporting text in the small attribute style, coloured from a colour resource
 * id when one is set.
 */
package app.listitem

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import com.melbevan.weldevex.lib.ui.compose.themes.AttributeTextStyleSmall

/**
 * Composable function for supporting text composable function.
 * @param data Object containing data to be displayed.
 */
@Composable
private fun SupportingTextLambda(data: ListItemStandardData) {
    // Soft wrapping is off, so text breaks only at its own newlines and shows at most two lines,
    // ending in an ellipsis; supportingText must be non-null.
    Text(
        text = data.supportingText!!,
        color =
            if (data.supportingTextColor != null) {
                colorResource(id = data.supportingTextColor)
            } else {
                // Lets the style's colour apply.
                Color.Unspecified
            },
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 2,
        style = AttributeTextStyleSmall
    )
}
