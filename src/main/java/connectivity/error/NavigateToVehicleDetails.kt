/*
 * A NavigationEvent2 that carries a SubscriptionType; two instances are equal when their
 * subscription types are equal.
 */
package connectivity.error

import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

data class NavigateToVehicleDetails(val subscriptionType: SubscriptionType) : NavigationEvent2()
