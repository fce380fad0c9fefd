/*
 * Holds the fields of one JSON object read through Moshi, with each property bound to the JSON key
 * named in its annotation.
 */
package com.melbevan.weldevex.feature.message.centre.api

import com.squareup.moshi.Json as i_2

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null. Voltage is the only Float; every other field, vins included, is a String.
 */
data class Payload(
  @i_2(name = "dateTime")
  val dateTime: String? = null,
  @i_2(name = "vehicleName")
  val vehicleName: String? = null,
  @i_2(name = "vin")
  val vin: String? = null,
  @i_2(name = "vehicleId")
  val vehicleId: String? = null,
  @i_2(name = "title")
  val title: String? = null,
  @i_2(name = "message")
  val message: String? = null,
  @i_2(name = "url")
  val url: String? = null,
  @i_2(name = "companyId")
  val companyId: String? = null,
  @i_2(name = "vins")
  val vins: String? = null,
  @i_2(name = "misuseRuleName")
  val misuseRuleName: String? = null,
  @i_2(name = "address")
  val address: String? = null,
  @i_2(name = "location")
  val location: String? = null,
  @i_2(name = "uuid")
  val uuid: String? = null,
  @i_2(name = "tirePressureLow")
  val tirePressureLow: String? = null,
  @i_2(name = "voltage")
  val voltage: Float? = null
)
