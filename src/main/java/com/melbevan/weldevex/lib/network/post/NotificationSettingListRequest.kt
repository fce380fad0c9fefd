/*
 * Defines a request body that Moshi turns into JSON, holding optional notification settings for
 * each alert category under its PascalCase JSON name.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.melbevan.weldevex.lib.network.response.NotificationSettingsDetails

/**
 * Moshi code generation builds this class's JSON adapter at compile time. Each category defaults
 * to null, so a caller can set only the categories it changes; Moshi's default writer leaves null
 * fields out of the output.
 */
@JsonClass(generateAdapter = true)
data class NotificationSettingListRequest(
    @Json(name = "ChargeFault")
  val chargeFault: NotificationSettingsDetails? = null,

    @Json(name = "LowRange")
  val lowRange: NotificationSettingsDetails? = null,

    @Json(name = "Misuse")
  val misuse: NotificationSettingsDetails? = null,

    @Json(name = "Impact")
  val impact: NotificationSettingsDetails? = null,

    @Json(name = "ServiceRules")
  val serviceRules: NotificationSettingsDetails? = null,

    @Json(name = "TirePressure")
  val tirePressure: NotificationSettingsDetails? = null,

    @Json(name = "LowCharge")
  val lowCharge: NotificationSettingsDetails? = null,

    @Json(name = "SafetyRecalls")
  val safetyRecalls: NotificationSettingsDetails? = null,

    @Json(name = "LowCharge12vBattery")
  val lowCharge12vBattery: NotificationSettingsDetails? = null
)
