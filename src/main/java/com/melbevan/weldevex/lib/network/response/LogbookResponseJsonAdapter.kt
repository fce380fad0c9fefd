/*
 * Converts LogbookResponse to and from JSON objects with Moshi, handing each property to its own
 * adapter, which is fetched once from the Moshi instance when this adapter is built. fromJson
 * matches names against a prebuilt options table and keeps the last value seen for each known key.
 * It skips unknown keys and builds the data class only after the object closes. toJson visits the
 * three properties in a fixed order, and logbookData is the only property whose absence stops
 * decoding.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class LogbookResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogbookResponse>() {
    /**
     * Positions in this table are the case numbers 0, 1 and 2 in fromJson, so reordering the names
     * changes which property each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("logbookConfig",
        "vehicleList", "logbookData")

    private val nullableLogbookConfigResponseAdapter:
        JsonAdapter<LogbookConfigResponse?> =
            moshi.adapter(LogbookConfigResponse::class.java, emptySet(), "logbookConfig")

    private val nullableListOfVehicleDetailsResponseAdapter:
        JsonAdapter<List<VehicleDetailsResponse>?> = moshi.adapter<List<VehicleDetailsResponse>?>(
        Types.newParameterizedType(List::class.java, VehicleDetailsResponse::class.java),
        emptySet(),
        "vehicleList")

    private val logbookDataResponseAdapter: JsonAdapter<LogbookDataResponse> =
        moshi.adapter(LogbookDataResponse::class.java, emptySet(), "logbookData")

    /**
     * This adapter is not null-safe, so a null value is rejected here rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: LogbookResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logbookConfig")
        nullableLogbookConfigResponseAdapter.toJson(writer, value_.logbookConfig)
        writer.name("vehicleList")
        nullableListOfVehicleDetailsResponseAdapter.toJson(writer, value_.vehicleList)
        writer.name("logbookData")
        logbookDataResponseAdapter.toJson(writer, value_.logbookData)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LogbookResponse {
        // The locals stay null until their key appears, and a repeated key overwrites the earlier
        // value.
        var logbookConfig: LogbookConfigResponse? = null
        var vehicleList: List<VehicleDetailsResponse>? = null
        var logbookData: LogbookDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> logbookConfig = nullableLogbookConfigResponseAdapter.fromJson(reader)
                1 -> vehicleList = nullableListOfVehicleDetailsResponseAdapter.fromJson(reader)
                // A JSON null for logbookData fails at once here, while a missing key is only
                // caught after the loop.
                2 -> logbookData = logbookDataResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logbookData", "logbookData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the whole value, nested objects included, keeps
                    // the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent config and vehicle list stay null, but an object such as {"vehicleList":[]}
        // throws a missing-property error for logbookData.
        return LogbookResponse(
            logbookConfig = logbookConfig,
            vehicleList = vehicleList,
            logbookData = logbookData ?: throw Util.missingProperty("logbookData", "logbookData",
                reader)
        )
    }

    /**
     * The capacity of 37 is the exact text length: 21 for the prefix, 15 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LogbookResponse").append(')')
    }
}
