package com.melbevan.weldevex.lib.model.subscription

/**
 * Additional feature of a vehicle subscription. No entries are known: nothing in the app names one.
 */
enum class SubscriptionFeature
