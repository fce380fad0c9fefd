/*
 * Renders one list row from a UiState: a 72 dp shimmer placeholder while loading, a SettingItem
 * for content, and nothing for any other state.
 */
package vehicle.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.listitem.ListItemStandardData
import app.listitem.SettingItem
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

internal class VehicleDetailsListItem(
    private val index: Int,
    private val items: List<*>
) : @Composable (UiState<ListItemStandardData, ErrorState>) -> Unit {

    @Composable
    override fun invoke(state: UiState<ListItemStandardData, ErrorState>) {
        when (state) {
            is UiState.Loading -> ItemShimmer(72.dp, "")

            is UiState.Content -> {
                // With three items, size is 2, so indexes 0 and 1 get a divider and index 2 does
                // not; only the list's size is read.
                val size = items.size - 1
                // the last item has no divider
                val data = state.data.copy(showDivider = index != size)
                SettingItem(args = data)
            }
            else -> {
            }
        }
    }
}
