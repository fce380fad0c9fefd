/*
 * Renders one list item state: a loading indicator without a backdrop while loading, a setting row
 * when content is present, and nothing for any other state.
 */
package app.preview.states

import app.listitem.ListItemStandardData
import app.listitem.NotificationItemComposables
import app.shimmer.LoadingIndicator
import app.resources.Colors
import androidx.compose.runtime.Composable
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object VehicleStateContentLambda {
    @Composable
    operator fun invoke(state: UiState<Any?, ErrorState>) {
        when (state) {
            is UiState.Loading -> LoadingIndicator.show(withBackdrop = false)
            is UiState.Content -> {
                // The data must be a ListItemStandardData. The copy replaces only the supporting
                // text colour with the primary colour and leaves the received item unchanged.
                val itemData = state.data as ListItemStandardData
                NotificationItemComposables.SettingItem(
                    item = itemData.copy(
                        supportingTextColor = Colors.color_primary
                ))
            }
            else -> {}
        }
    }
}
