/*
 * Renders one line of text in a packed color, or a fixed-size rounded placeholder while loading.
 * The text and color are fixed at construction, and only the loading flag changes from call to
 * call.
 */
package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.placeholder.LoadingPlaceholder

class ConditionalTextLambda(
    val text: String,
    val color: Long
) {
    @Composable
    operator fun invoke(isLoading: Boolean) {
        if (isLoading) {
            // Placeholder shown in place of the text while loading
            LoadingPlaceholder(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .width(181.dp)
                    .height(24.dp)
            )
        } else {
            // The Long is reinterpreted via toULong as a Compose Color's packed value, so it must
            // come from Color.value and not from an ARGB int; long text is cut to one ellipsized
            // line.
            Text(
                text,
                color = Color(color.toULong()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
