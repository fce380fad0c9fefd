/*
 * Renders one charger details row inside a column. While isLoading is true it shows two fixed-size
 * placeholder bars separated by an 8 dp gap. Otherwise it maps the item's uiType into a
 * ListItemStandardData and hands that to the shared setting-item row. The optional color only
 * reaches the loaded row, as its background; the placeholders ignore it.
 */
package charging.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listitem.ListItemStandardData
import app.listitem.NotificationItemComposables
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem
import app.ui.placeholder.PlaceholderBox
import app.ui.placeholder.PlaceholderBox as PlaceholderLine

/**
 * Card content for a charger details item: placeholders while loading, else the item's list row.
 */
@Composable
internal fun ColumnScope.ChargerDetailsCardContent(
    isLoading: Boolean,
    item: CylaTiaDetailsItem,
    color: Color?
) {
    // The loading flag wins over the item, which is still required here but goes unused while the
    // placeholders show.
    if (isLoading) {
        // Loading placeholders
        val modifier = Modifier
            .padding(start = 16.dp, top = 16.dp)
            .size(128.dp, 16.dp)
        // The first bar is 128 dp by 16 dp and the second 210 dp by 16 dp. The top padding sits on
        // the first bar and the bottom padding on the second, so the pair together keeps 16 dp
        // above and below.
        PlaceholderLine(4.dp, modifier)
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        PlaceholderBox(
            Modifier
                .padding(start = 16.dp, bottom = 16.dp)
                .size(210.dp, 16.dp),
            RoundedCornerShape(4.dp)
        )
    } else {
        // The headline text is used as given, while the supporting text is a string resource
        // resolved during composition. The icon tint comes from statusColor for the same uiType.
        NotificationItemComposables.SettingItem(
            item = ListItemStandardData(
                headlineText = item.uiType.headlineText,
                supportingText = stringResource(item.uiType.supportingTextRes),
                leadingIcon = item.uiType.iconRes,
                leadingIconTint = statusColor(item.uiType),
                onClick = item.onClick,
                background = color
            )
        )
    }
}
