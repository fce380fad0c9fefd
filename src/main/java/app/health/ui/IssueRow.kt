package app.health.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.sectionHeaderStyle

/** The header of one issues section: its icon, when it has one, then its title. */
@Composable
fun IssueRow(item: VehicleIssuesSectionUiState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        item.icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).size(24.dp),
            )
        }
        Text(text = item.title, style = sectionHeaderStyle, color = FordTheme.colors.primaryText)
    }
}
