package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.labelStyle

/** The card's date text with a drop-down arrow; tapping either calls onExpand. */
@Composable
fun StatusTextPlaceholder(dateText: String, onExpand: () -> Unit) {
    Row(
        modifier = Modifier.clickable(onClick = onExpand),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = dateText, style = labelStyle, color = FordTheme.colors.primaryText)
        Icon(
            painter = painterResource(AppResources.Drawables.ic_baseline_arrow_drop_down),
            contentDescription = null,
            tint = FordTheme.colors.icon,
        )
    }
}
