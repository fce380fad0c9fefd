/*
 * Requests the GDPR status for a vehicle and feeds it into two pieces of UI state. The driver
 * privacy item is updated only when driver privacy mode is enabled, and the location item is
 * updated in both branches. An error is treated as GdprType.UNAVAILABLE, so both states still
 * receive a value. In each branch the privacy state is written before the location state.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleHealthItemsViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo

import kotlinx.coroutines.flow.update

class VehicleHealthLocationUpdate(
    private val viewModel: VehicleHealthItemsViewModel,
    private val vehicleId: String,
    private val vehicleInfo: VehicleInfo?,
    private val subscriptionType: SubscriptionType
) {
    @Suppress("NestedBlockDepth")
    suspend fun invoke() {
        // A result that is neither Error nor Success leaves both states unchanged.
        val result = viewModel.gdprRepository.sendRequest(vehicleId, null)
        if (result is ResultType.Error) {
            if (viewModel.configProvider.isDriverPrivacyModeEnabled()) {
                viewModel._driverPrivacyItemUiState.update {
                    viewModel.driverPrivacyUiMapper.mapGdprState(
                        vehicleInfo?.segmentId, vehicleId, GdprType.UNAVAILABLE
                    )
                }
            }
            updateLocation(GdprType.UNAVAILABLE)
        } else if (result is ResultType.Success) {
            val status = result.data
            if (viewModel.configProvider.isDriverPrivacyModeEnabled()) {
                viewModel._driverPrivacyItemUiState.update {
                    viewModel.driverPrivacyUiMapper.mapGdprState(vehicleInfo?.segmentId, vehicleId, status)
                }
            }
            updateLocation(status)
        }
    }

    /**
     * StateFlow.update retries its lambda when another writer changes the value first, so
     * locationItemContent can be called more than once for a single update.
     */
    private suspend fun updateLocation(gdprType: GdprType) {
        val gdprStatus = gdprType
        viewModel._locationItemUiState.update {
            viewModel.locationItemContent(
                gdprStatus,
                vehicleInfo,
                subscriptionType
            )
        }
    }
}
