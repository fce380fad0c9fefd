/*
 * Draws two battery-level pieces: a clickable card and one item of a row of items. The card uses
 * the theme's surface colour, passes clicks to the caller and takes its body from
 * `CardContent(data)`. The item shows an icon with a title, a subtitle below them and, if
 * `data.showDivider` is set, a vertical divider at its right edge. Both the item's paddings depend
 * on its `index`, so the caller must pass each item's position in the row.
 */
package app.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.headlineMedium
import com.melbevan.weldevex.lib.ui.compose.themes.labelMedium

@Composable
fun BatteryLevelCard(
    data: EvBatteryLevelStatusUiData,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier.wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = FordTheme.colors.surface),
        onClick = onClick,
    ) {
        // `CardContent(data)` returns a value that is called with the card's column scope
        // (`this`), so its content is laid out inside the card.
        CardContent(data).invoke(this)
    }
}

@Composable
fun BatteryLevelItem(
    data: EvBatteryLevelItemData,
    index: Int
) {
    Row (
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start

    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Top
        ){
            Row(
                modifier = Modifier.padding(
                    end = if (data.showDivider) {if (index > 2) 48.dp else 96.dp } else 0.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The image's own description is null, but the semantics modifier sets it to the
                // title, so accessibility services read the title for the icon.
                Image(
                    painter = painterResource(data.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .semantics { contentDescription = data.title },
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = data.title,
                    color = FordTheme.colors.onSurface,
                    style = headlineMedium,
                    textAlign = TextAlign.Start,
                )
            }
            // For index 0 or 1, the 32.dp start padding equals the 24.dp icon plus the title's
            // 8.dp padding, which lines the subtitle up under the title text. From index 2 on, the
            // subtitle starts at the icon's edge.
            Text(
                modifier = Modifier
                    .padding(start= if (index > 1) 0.dp else  32.dp, top = 4.dp)
                    .heightIn(min = 24.dp),
                text = data.subtitle,
                color = FordTheme.colors.onSurfaceVariant,
                style = labelMedium,
            )
        }
        // `fillMaxHeight` makes the divider as tall as this row's measured content.
        if (data.showDivider) {
            VerticalDivider(
                modifier = Modifier.width(1.dp).fillMaxHeight(),
                color = FordTheme.colors.outline
            )
        }
    }

}
