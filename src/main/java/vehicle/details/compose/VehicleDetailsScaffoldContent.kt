/*
 * Builds the scrollable body of the vehicle details screen inside the scaffold's padding: a header
 * row with the VIN and a subscription tag, then the details content, then an optional info card.
 * All data arrives through the constructor, so invoke only lays it out. Taps on the tag and the
 * card go back through onItemClick, and the card's other action goes through onLearnMoreClick.
 */
package vehicle.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyLarge
import app.vehicledetails.VehicleDetailsHeaderUiData

internal class VehicleDetailsScaffoldContent(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val uiState: UiState<VehicleDetailsUiState, ErrorState>,
    private val onItemClick: (Any?) -> Unit,
    private val onLearnMoreClick: () -> Unit,
    private val item: VehicleDetailsHeaderUiData
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Padding comes first, so the background and the scroll area sit inside the scaffold's
        // insets. nestedScroll is placed before verticalScroll so the column's scroll deltas reach
        // the top app bar's scroll behavior, which can then collapse or expand.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxHeight()
                .background(FordTheme.colors.background)
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .verticalScroll(rememberScrollState())
        ) {
            Column(modifier = Modifier) {
                Row(modifier = Modifier) {
                    // A weight with fill set to false lets the VIN shrink to leave room for the
                    // tag, but it never stretches past the width of its own text.
                    Text(
                        text = item.vin,
                        style = bodyLarge,
                        color = FordTheme.colors.textPrimary,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 8.dp,
                            )
                            .weight(1f, false)
                    )
                    SubscriptionTag(
                        item.subscriptionType,
                        { value -> onItemClick(value) }
                    )
                }
                // Both the details content and the learn-more flag are read from uiState.data on
                // every recomposition.
                VehicleDetailsContent(uiState.data)
                if (uiState.data.showLearnMoreItem) {
                    FteInfoCard(onItemClick, onLearnMoreClick)
                }
            }
        }
    }
}
