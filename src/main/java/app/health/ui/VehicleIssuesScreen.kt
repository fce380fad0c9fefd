package app.health.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.listitem.ListMessageCard
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.sectionHeaderStyle

/** The vehicle issues screen: the header icon and title, then every section in order. */
@Composable
fun ScreenContent(model: VehicleIssuesScreenUiState) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(model.icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).size(24.dp),
            )
            Text(text = model.title, style = sectionHeaderStyle, color = FordTheme.colors.primaryText)
        }
        model.sections.forEach { VehicleIssuesSection(it) }
    }
}

/** One issues section: its header, then one card for each item, 8 dp apart. */
@Composable
fun VehicleIssuesSection(section: VehicleIssuesSectionUiState) {
    Column(verticalArrangement = Arrangement.Top) {
        Spacer(modifier = Modifier.size(8.dp))
        IssueRow(item = section)
        Spacer(modifier = Modifier.size(8.dp))
        section.items.forEach { item ->
            ListMessageCard(item)
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}

/** The loading state of the issues screen: the skeleton bars of an issue card. */
@Composable
fun MaintenanceState() {
    Column {
        IssueCardColumnContent.content(this)
    }
}
