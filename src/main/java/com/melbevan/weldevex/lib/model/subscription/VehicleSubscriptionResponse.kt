/*
 * Declares the payload of a vehicle subscription response: subscription type names and additional
 * features, each of which may be null.
 */
package com.melbevan.weldevex.lib.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleSubscriptionResponse(
    @Json(name = "subscriptionTypes")
    val subscriptionTypes: List<String>?,

    @Json(name = "additionalFeatures")
    val additionalFeatures: List<AdditionalFeature>?
)
