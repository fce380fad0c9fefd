package subscription

import app.support.SupportInfo

/**
 * The support contacts of the user's subscription, shown in the vehicle details header.
 */
interface SubscriptionSupportUseCase {
    suspend fun fetchSupportInfo(): SupportInfo?
}
