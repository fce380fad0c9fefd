/*
 * Renders a resource as composable content: calling the object draws either an icon or a themed
 * title text, chosen by its kind.
 */
package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

// Kind 0 shows the resource as an icon, any other kind as a text.
private class MessageContent(val kind: Int, val resId: Int?) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // A null resId throws here through !!, and the icon gets an empty content
                // description.
                Icon(
                    painter = painterResource(resId!!),
                    contentDescription = ""
                )
            }

            else -> {
                // Uses the theme's focused text colour and the titleMedium style.
                Text(
                    text = stringResource(resId!!),
                    color = FordTheme.getColors().textFocused,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
