/*
 * Wraps an onClick in two composable operator overloads, and the receiver at the call site picks
 * which one runs: a ColumnScope draws a settings row, and a LazyItemScope draws the no-match
 * content.
 */
package app.fleet.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.listitem.ListItemStandardData
import app.listitem.SettingItem
import app.resources.Drawables
import app.resources.StringResources
import app.ui.sheet.NoMatchContent
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class CardSlotLambda(
    private val kind: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Builds a row from a fixed headline string, a charging-station icon tinted from the theme
        // and a caret action icon; onClick goes only to actionIconOnClick, and no divider or
        // background is set.
        SettingItem(
            args = ListItemStandardData(
                headlineText = stringResource(id = StringResources.fleet_chargers),
                leadingIcon = Drawables.ic_charging_station,
                leadingIconTint = FordTheme.colors.iconTint,
                showDivider = false,
                actionIcon = Drawables.ic_caret_right_primary,
                actionIconOnClick = onClick,
                background = null
            )
        )
    }

    @Composable
    operator fun LazyItemScope.invoke() {
        NoMatchContent.noMatchContent(onClick)
    }
}
