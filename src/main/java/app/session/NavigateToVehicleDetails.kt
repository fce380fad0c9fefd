/*
 * Navigation event requesting vehicle details, carrying the subscription type.
 */
package app.session

import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

internal data class NavigateToVehicleDetails(val subscriptionType: SubscriptionType) :
    NavigationEvent2()
