/*
 * Fills a home chargers card column. While tab.isLoading is true, it draws one skeleton row of
 * three placeholder shapes. Otherwise it draws one setting item per entry of
 * tab.fleetHomeChargers. Nothing here uses the ColumnScope receiver directly; the children are
 * simply emitted into the caller's column.
 */
package charging.ui

import app.listitem.ListItemStandardData
import app.listitem.SettingItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargerTab
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.reflect.Placeholder as LoadImagePlaceholder

public class HomeChargersCardContentLambda public constructor(public val tab: FleetChargerTab.HomeChargersTab) : Function3<ColumnScope, Composer, Int, Unit> {
    public override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val body: @Composable ColumnScope.() -> Unit = { Content() }
        // A compiled composable lambda: a checked cast to the three-argument function type refused it.
        (body as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    private fun Content() {
        if (tab.isLoading) {
            // The 72dp minimum height is larger than the skeleton's natural height. The icon is
            // 36dp plus 16dp padding above and below, which is 68dp, so the row is 72dp tall.
            val modifier = Modifier.fillMaxWidth().heightIn(min = 72.dp)
            val rowModifier = modifier.background(FordTheme.colors.background)
            Row(rowModifier) {
                // All three placeholders use the same 4dp corner radius, each through its own
                // RoundedCornerShape.
                val corner = 4f
                val iconShape = RoundedCornerShape(corner.dp)
                // spacing is used both as padding and as the title placeholder's height, so
                // changing it changes both.
                val spacing = 16f
                LoadImagePlaceholder(Modifier.padding(spacing.dp).size(36.dp), iconShape)
                Column {
                    val titleShape = RoundedCornerShape(corner.dp)
                    LoadImagePlaceholder(Modifier.padding(top = spacing.dp).size(100.dp, spacing.dp), titleShape)
                    val subtitleShape = RoundedCornerShape(corner.dp)
                    // The text column stacks 16dp padding, a 16dp title, 8dp padding and a 12dp
                    // subtitle, which is 52dp, so it also fits inside 72dp.
                    LoadImagePlaceholder(Modifier.padding(top = 8.dp).size(56.dp, 12.dp), subtitleShape)
                }
            }
        } else {
            // An empty list draws nothing. headlineText is used as given, while supportingText is
            // first resolved from a string resource and the icon tint comes from statusColor.
            tab.fleetHomeChargers.forEachIndexed { index, item ->
                val listItemStandardData = ListItemStandardData(
                    headlineText = item.uiType.headlineText,
                    supportingText = stringResource(item.uiType.supportingTextRes),
                    leadingIcon = item.uiType.iconRes,
                    leadingIconTint = statusColor(item.uiType),
                    showDivider = index != tab.fleetHomeChargers.lastIndex
                )
                // showDivider is false only for the last index. With three chargers, items 0 and 1
                // get a divider and item 2 does not.
                SettingItem(listItemStandardData)
            }
        }
    }
}
