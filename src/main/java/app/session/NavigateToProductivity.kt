/*
 * Navigation event requesting the productivity destination with a subscription type.
 */
package app.session

import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

internal data class NavigateToProductivity(val subscriptionType: SubscriptionType) :
    NavigationEvent2()
