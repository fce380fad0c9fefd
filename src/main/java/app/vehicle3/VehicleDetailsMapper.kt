/*
 * Copies response fields into VehicleDetails, filling defaults for a missing vin, checklist flag
 * and issue count, and reducing the subscription list to at most one SubscriptionType.
 */
package app.vehicle3

import app.notify.TimeProvider
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.network.response.VehicleDetailsResponse

// Maps a vehicle details response to VehicleDetails; every kind builds the same mapper.
class VehicleDetailsMapper(
    val subscriptionTypeMapper: TimeProvider,
    kind: Int
) {

    fun map(vehicleDetailsResponse: VehicleDetailsResponse): VehicleDetails {
        val registrationNumber = vehicleDetailsResponse.registrationNumber
        val vehicleId = vehicleDetailsResponse.vehicleId
        val vehicleNickName = vehicleDetailsResponse.vehicleName
        val modelDescription = vehicleDetailsResponse.vehicleModel
        // A null vin becomes an empty string.
        val vin = vehicleDetailsResponse.vin.orEmpty()
        val vehicleYear = vehicleDetailsResponse.vehicleYear
        // A missing checklist flag counts as not completed.
        val checklistCompleted = vehicleDetailsResponse.vehicleChecklistCompleted ?: false
        // A missing issue count becomes 0.
        val unresolvedIssueCount = vehicleDetailsResponse.unresolvedIssueCount ?: 0
        // An image is built only when the response carries one; otherwise vehicleImage stays null.
        val vehicleImage = vehicleDetailsResponse.vehicleImage?.let { image ->
            VehicleImage(
                image.url,
                image.accessToken,
                image.applicationId,
            )
        }
        val subscriptionTypes = vehicleDetailsResponse.subscriptionTypes
        // FT is tested first, so input matching both FT and FTE yields FT; a null list or no match
        // yields null.
        val subscriptionType = when {
            subscriptionTypes?.contains("FT") == true -> SubscriptionType.FT
            subscriptionTypes?.contains("FTE") == true -> SubscriptionType.FTE
            else -> null
        }
        // Arguments are positional, so their order must match the VehicleDetails constructor.
        return VehicleDetails(
            registrationNumber,
            vehicleId,
            vehicleNickName,
            modelDescription,
            vin,
            vehicleYear,
            checklistCompleted,
            unresolvedIssueCount,
            vehicleImage,
            subscriptionType,
        )
    }
}
