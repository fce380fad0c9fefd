/*
 * Contract that turns vehicle health readings into UI state: toUiState combines primary and
 * secondary range, charging status, fuel type and subscription, while toSubscriptionState works
 * from the subscription alone.
 */
package app.vehicle2;

import com.melbevan.weldevex.lib.core.model.UiState;
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType;
import com.melbevan.weldevex.lib.model.vehiclehealth.BatteryChargingStatus;
import com.melbevan.weldevex.lib.model.vehiclehealth.FuelType;
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo;

public interface VehicleStateMapper {
    UiState toUiState(VehicleRangeLevelInfo primaryRange, BatteryChargingStatus chargingStatus,
            VehicleRangeLevelInfo secondaryRange, FuelType fuelType, SubscriptionType subscriptionType);

    UiState toSubscriptionState(SubscriptionType subscriptionType);
}
