/*
 * Converts VehicleResponse to and from a JSON object whose three keys are all required. While
 * scanning the object, fromJson stores each value in a nullable local. It builds the result only
 * after endObject. A key that is present with a JSON null fails at once, and a key never seen
 * fails after the scan. toJson writes dateFrom, dateTo and details in that fixed order.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [VehicleResponse] with Moshi.
 */
class VehicleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleResponse>() {
    /**
     * The indices 0 to 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateFrom", "dateTo", "details")

    /**
     * One String adapter serves both dateFrom and dateTo.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateFrom")

    private val vehicleDetailsResponseAdapter: JsonAdapter<VehicleDetailsResponse> =
        moshi.adapter(VehicleDetailsResponse::class.java, emptySet(), "details")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VehicleResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VehicleResponse {
        var dateFrom: String? = null
        var dateTo: String? = null
        var details: VehicleDetailsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null comes back from the adapter as null and is rejected here, so
                // {"dateFrom": null} throws before the remaining keys are read.
                0 -> dateFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateFrom", "dateFrom", reader)
                1 -> dateTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTo", "dateTo", reader)
                2 -> details = vehicleDetailsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and triggers missingProperty; for example,
        // {"dateFrom":"a","details":{...}} fails on dateTo.
        return VehicleResponse(
            dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "dateFrom", reader),
            dateTo = dateTo ?: throw Util.missingProperty("dateTo", "dateTo", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VehicleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateFrom")
        stringAdapter.toJson(writer, value_.dateFrom)
        writer.name("dateTo")
        stringAdapter.toJson(writer, value_.dateTo)
        writer.name("details")
        vehicleDetailsResponseAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
