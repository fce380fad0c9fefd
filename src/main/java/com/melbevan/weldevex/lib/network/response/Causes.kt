/*
 * Moshi-parsed causes: a list of ajar doors plus deep-sleep and already-running flags.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Causes(@Json(name = "doorsAjar") val doorsAjar: List<DoorAjar>?,
                  @Json(name = "deepSleep") val deepSleep: Boolean?,
                  @Json(name = "vehicleAlreadyRunning") val vehicleAlreadyRunning: Boolean?)
