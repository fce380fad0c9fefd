/*
 * Draws one option row whose label is always shown, on a single line, with a tinted checkmark
 * placed before the label only when this option's index equals the selected value.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.labelMedium

@Composable
private fun SelectableOption(label: String, index: Int, selectedValue: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The test compares positions, so selectedValue must use the same indexing as index;
        // unselected rows get no icon, and their label starts flush at the row's edge.
        if (selectedValue == index) {
            Icon(
                painter = painterResource(com.melbevan.weldevex.lib.ui.compose.R.drawable.ic_checkmark_tintable),
                contentDescription = null,
                tint = FordTheme.colors.iconTint,
                modifier = Modifier.padding(end = 8.dp)
            )
        }
        // One line with an ellipsis keeps long labels from growing the row's height.
        Text(
            text = label,
            color = FordTheme.colors.textColor,
            style = labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
