/*
 * Holds the header's data: the VIN and name are required, while image, subscription type and
 * support info may be null.
 */
package app.vehicledetails

import app.support.SupportInfo
import app.ui.UiState2
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

data class VehicleDetailsHeaderUiData(
    val vin: String,
    val name: String,
    val image: VehicleImage?,
    val subscriptionType: SubscriptionType?,
    val subscriptionSupportInfo: SupportInfo?
) : UiState2
