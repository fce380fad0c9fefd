package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * A search field that is only a button: [text] as its hint, and an optional [endIcon] with its own
 * action. A tap elsewhere on the bar calls [onClick], which opens the real search.
 */
@Composable
fun SearchBar(
    text: String,
    onClick: () -> Unit,
    endIcon: (@Composable () -> Unit)? = null,
    onEndIconClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(FordTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f).padding(vertical = 12.dp)) {
            SearchTextLabel(text)
        }
        endIcon?.let { IconButton(onClick = onEndIconClick) { it() } }
    }
}
