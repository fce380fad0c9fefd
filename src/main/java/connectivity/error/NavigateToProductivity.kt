/*
 * A NavigationEvent2 that carries one SubscriptionType and compares by value as a data class.
 */
package connectivity.error

import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

data class NavigateToProductivity(val subscriptionType: SubscriptionType) : NavigationEvent2()
