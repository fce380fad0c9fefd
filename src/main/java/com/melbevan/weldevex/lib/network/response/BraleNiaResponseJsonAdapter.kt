/*
 * Converts BraleNiaResponse to and from a JSON object with the keys "vehicle" and
 * "vehicleHistory". Each value goes through a nested adapter that the shared Moshi instance
 * supplies at construction. fromJson matches each key against a prebuilt options table, and toJson
 * writes both keys in a fixed order. Neither key is required.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A `JsonAdapter` for [BraleNiaResponse] with Moshi.
 */
class BraleNiaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BraleNiaResponse>() {
    /**
     * selectName returns a name's index in this list, so this order must match the 0 and 1
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vehicle", "vehicleHistory")

    private val nullableVehicleDetailsResponseAdapter:
            JsonAdapter<VehicleDetailsResponse?> =
        moshi.adapter(VehicleDetailsResponse::class.java, emptySet(), "vehicleResponse")

    /**
     * The parameterized type keeps the element type, so each list entry is decoded as
     * VehicleResponse.
     */
    private val nullableListOfVehicleResponseAdapter:
            JsonAdapter<List<VehicleResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VehicleResponse::class.java),
      emptySet(), "vehicleResponseHistory")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BraleNiaResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BraleNiaResponse {
        var vehicleResponse: VehicleDetailsResponse? = null
        var vehicleResponseHistory: List<VehicleResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vehicleResponse = nullableVehicleDetailsResponseAdapter.fromJson(reader)
                1 -> vehicleResponseHistory = nullableListOfVehicleResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is checked for absence, so an empty object {} yields BraleNiaResponse(null,
        // null).
        return BraleNiaResponse(
            vehicleResponse = vehicleResponse,
            vehicleResponseHistory = vehicleResponseHistory
        )
    }

    override fun toJson(writer: JsonWriter, value_: BraleNiaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicle")
        // Both names are always written, and a null property goes to its nested adapter unchanged.
        nullableVehicleDetailsResponseAdapter.toJson(writer, value_.vehicleResponse)
        writer.name("vehicleHistory")
        nullableListOfVehicleResponseAdapter.toJson(writer, value_.vehicleResponseHistory)
        writer.endObject()
    }
}
