/*
 * Renders a list in one of three forms chosen by Kind: a grid of health tiles, a run of tabs, or a
 * debug config dropdown.
 */
package app.fleet.compose

import androidx.compose.runtime.Composable
import app.debugsettings.ui.ConfigDropdown
import app.ui.components.TabItem
import com.melbevan.weldevex.feature.fleet.manager.model.AlveRioTile
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData

/**
 * The caller must match items and onSelect to kind, because invoke casts both. HEALTH_TILES needs
 * AlveRioTile items, TABS needs Strings with an Int callback, and CONFIG_DROPDOWN needs
 * DebugConfigData.
 */
internal class ListItemsContent<T : Any>(
    private val kind: Kind,
    private val items: List<T>,
    private val onSelect: (T) -> Unit,
    private val selectedIndex: Int = 0,
) : @Composable () -> Unit {

    enum class Kind { HEALTH_TILES, TABS, CONFIG_DROPDOWN }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (kind) {
            Kind.HEALTH_TILES -> AlveRioTileGrid(items as List<AlveRioTile>, onSelect as (AlveRioTile) -> Unit)
            // One tab per item; a click reports the tab's index.
            Kind.TABS -> items.forEachIndexed { index, item ->
                TabItem(index == selectedIndex, { (onSelect as (Int) -> Unit)(index) }, item as String)
            }
            Kind.CONFIG_DROPDOWN -> ConfigDropdown(items as List<DebugConfigData>, onSelect as (DebugConfigData) -> Unit)
        }
    }
}
