/*
 * Holds an optional subscription type together with its list of subscription features.
 */
package com.melbevan.weldevex.lib.model.subscription

data class VehicleFeatures(
    val subscriptionType: SubscriptionType?,
    val features: List<SubscriptionFeature>
)
