package com.melbevan.weldevex.lib.model.subscription

/**
 * Subscription of a vehicle, read from the "FT" and "FTE" subscription type strings.
 */
enum class SubscriptionType {
    FT,
    FTE
}
