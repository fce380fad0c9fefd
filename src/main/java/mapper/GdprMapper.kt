package mapper

import app.notify.NotificationHelper
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.subscription.VehicleFeatures
import com.melbevan.weldevex.lib.model.subscription.VehicleSubscriptionResponse

/**
 * Maps the privacy mode and subscription fields of responses to the app's models. The app component
 * hands a [NotificationHelper] in this role.
 */
interface GdprMapper {
    /** A missing status reads as UNAVAILABLE; otherwise as [NotificationHelper.parseGdprType] reads it. */
    fun toGdprType(gdprType: String?): GdprType = NotificationHelper.parseGdprType(gdprType ?: "")

    /**
     * FT wins over FTE when both are listed, and neither gives null. No additional feature name is
     * known ([com.melbevan.weldevex.lib.model.subscription.SubscriptionFeature] has no entries), so
     * the feature list is empty.
     */
    fun map(response: VehicleSubscriptionResponse): VehicleFeatures {
        val types = response.subscriptionTypes
        val type = when {
            types != null && types.contains("FT") -> SubscriptionType.FT
            types != null && types.contains("FTE") -> SubscriptionType.FTE
            else -> null
        }
        return VehicleFeatures(type, emptyList())
    }
}
