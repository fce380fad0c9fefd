/*
 * Renders the browse content from fixed in-memory data rather than a view model. The vehicle list
 * is a hard-coded Content state, the vehicle tap is NoOpVehicleClick, and every other action comes
 * from BrowseCallbacks.
 */
package mitenex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldevex.feature.browse.vehicles.manager.model.ManagerBrowseVehicleUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Fixed sample screen, not onboarding, with two vehicles that differ only in subscription type, FTE
 * versus FT.
 */
object ManagerBrowsePreview {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Unlike BrowseBody, this has no fillMaxSize, so the content's own measurement sets its
        // size inside the padding. The state is always Content, so the Loading and error states
        // never show here.
        ManagerBrowseVehiclesContent(
            modifier = Modifier
                .padding(values)
                .background(FordTheme.colors.background),
            state = UiState.Content(
                data = ManagerBrowseVehicleUiState(
                    vehicles = listOf(
                        Vehicle("vin", "vehicleId", "name", "model", "2023", "segmentId", SubscriptionType.FTE),
                        Vehicle("vin", "vehicleId", "name", "model", "2023", "segmentId", SubscriptionType.FT)
                    ), isOnboarding = false
                )
            ),
            onSearchBarClicked = BrowseCallbacks.onItemClick,
            onScanVinClicked = BrowseCallbacks.onCameraClick,
            onVehicleClicked = NoOpVehicleClick,
            onAddVehicleClicked = BrowseCallbacks.onVehicleAddClick,
            logout = BrowseCallbacks.onLogOutClick,
            triggerLogoutPrompt = BrowseCallbacks.onBenchmarksClick,
            retry = BrowseCallbacks.onPullToRefresh,
        )
    }
}
