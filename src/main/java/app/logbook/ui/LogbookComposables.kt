/*
 * Renders the logbook intro sheet: a title, three icon-and-text feature rows and an OK button, all
 * inside AppTheme called with false. LogbookIntroScreen builds each row through FeatureRow from
 * string and icon resource ids. It passes its onClick straight to the button, so the caller
 * decides what tapping OK does. No state is kept here, and every text is read from resources on
 * each composition.
 */
package app.logbook.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import app.resources.icons.IconIds
import app.ui.components.ButtonArgs
import app.ui.components.SelectableButton
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun LogbookIntroScreen(onClick: () -> Unit) {
    AppTheme(false) {
        // The outer column fills the height with SpaceBetween, so the feature list sits at the
        // top, the button box is pushed to the bottom, and any spare height goes between them.
        Column(
            Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Top padding 24 and bottom padding 48 set the gap above the title and the gap
                // between the title and the first feature row.
                Text(
                    modifier = Modifier.padding(top = 24.dp, bottom = 48.dp),
                    text = stringResource(StringResources.logbook),
                    color = FordTheme.colors.primaryText,
                    style = MaterialTheme.typography.displayMedium
                )
                // Rows are drawn top to bottom in this order, and each title is paired with the
                // description given beside it, e.g. view trip history with optimise routes.
                FeatureRow(
                    title = stringResource(StringResources.simplify_tax_deductions),
                    description = stringResource(StringResources.easy_way_differentiate_trips),
                    icon = IconIds.ic_pen
                )
                FeatureRow(
                    title = stringResource(StringResources.view_trip_history),
                    description = stringResource(StringResources.optimise_routes),
                    icon = IconIds.ic_paper
                )
                FeatureRow(
                    title = stringResource(StringResources.export_logbook),
                    description = stringResource(StringResources.quick_handy_way),
                    icon = IconIds.ic_people
                )
            }
            // The bottom padding of 32 keeps the OK button clear of the lower edge of the sheet.
            Box(Modifier.padding(bottom = 32.dp), contentAlignment = Alignment.BottomCenter){
                SelectableButton(
                    args = ButtonArgs(
                        text = stringResource(StringResources.ok),
                        onClick = onClick
                    )
                )
            }
        }
    }
}

/**
 * Lays out one feature as an icon at the start and a column with the title above the description;
 * icon must be a drawable resource id because it is passed to painterResource.
 */
@Composable
fun FeatureRow(icon: Int, title: String, description: String){
    Row(
        Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start) {
        // With contentDescription set to null, accessibility services skip the icon and read only
        // the two texts.
        Image(painter = painterResource(icon), contentDescription = null)
        Column(Modifier.padding(start = 16.dp), verticalArrangement = Arrangement.Top) {
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = title,
                color = FordTheme.colors.primaryText,
                style = MaterialTheme.typography.titleMedium
            )
            // The description uses the secondary text color and body style, so it reads below the
            // title in emphasis; its 16 bottom padding plus the row's 16 gives 32 before the next
            // row.
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = description,
                color = FordTheme.colors.secondaryText,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
