/*
 * Lays out the vehicle-details body inside a padded, vertically scrolling HeaderScaffold titled
 * with the vehicle name. The header holds a subscription chip, and the body below it is filled
 * with the details content.
 */
package vehicle.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.feature.lambdas.ViewModelMethodReference
import app.ui.components.HeaderScaffold
import app.callbacks.SelectionCallback
import app.vehicledetails.VehicleDetailsHeaderUiData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * state only decides whether the header chip shows (while it is Loading); secondaryState feeds the
 * main content, which casts its data to VehicleDetailsUiState.
 */
class ScrollableContentLambda(
    private val item: VehicleDetailsHeaderUiData,
    private val state: UiState<*, ErrorState>,
    private val callback: ViewModelMethodReference,
    private val secondaryState: UiState<*, ErrorState>
) {

    @Composable
    operator fun invoke(values: PaddingValues) {
        // Padding comes before verticalScroll, so the inset area stays fixed. Background comes
        // after it, so the colour is drawn on the scrolling content inside the padding.
        // rememberScrollState keeps the scroll position across recompositions. The chip's
        // SelectionCallback is remembered with callback as its key and is rebuilt only when
        // callback changes. The content delegates to UiStateContentLambda variant 0, so
        // secondaryState.data must be a VehicleDetailsUiState.
        HeaderScaffold(
            modifier = Modifier
                .fillMaxHeight()
                .padding(values)
                .verticalScroll(state = rememberScrollState())
                .background(color = FordTheme.colors.surface ),
            title = item.name,
            showIllustration = false,
            chipVisible = state is UiState.Loading,
            chip = { SubscriptionTag(item.subscriptionType, remember(callback) { SelectionCallback(callback, 8) }) },
            content = { UiStateContentLambda(0, secondaryState)() }
        )
    }
}
