/*
 * Converts BrowseVehiclesResponse to and from a JSON object keyed vehicles, errorCode and
 * errorMessage. Reading matches each key against a fixed options table and hands the value to a
 * list adapter or a string adapter, both fetched once from the given Moshi. The data class is
 * built only after endObject. Writing emits the same three keys in that order through the same
 * adapters.
 */
package com.weldevex.feature.user.browse.vehicles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi JsonAdapter for [BrowseVehiclesResponse].
 */
class BrowseVehiclesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BrowseVehiclesResponse>() {
    /**
     * The index order here is what the when branches in fromJson rely on: 0 is vehicles, 1 is
     * errorCode, 2 is errorMessage.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("vehicles", "errorCode", "errorMessage")

    private val vehiclesAdapter: JsonAdapter<List<Vehicles>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Vehicles::class.java),
            emptySet(),
            "vehicles"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): BrowseVehiclesResponse {
        var vehicles: List<Vehicles>? = null
        var errorCode: String? = null
        var errorMessage: String? = null

        reader.beginObject()
        // Absent keys leave their local null, and a repeated key overwrites the earlier value, so
        // {"errorCode":"A","errorCode":"B"} yields "B".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vehicles = vehiclesAdapter.fromJson(reader)
                1 -> errorCode = nullableStringAdapter.fromJson(reader)
                2 -> errorMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so both skipName and
                    // skipValue are needed to move past it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BrowseVehiclesResponse(
            errorCode = errorCode,
            errorMessage = errorMessage,
            vehicles = vehicles
        )
    }

    override fun toJson(writer: JsonWriter, value: BrowseVehiclesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicles")
        vehiclesAdapter.toJson(writer, value.vehicles)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BrowseVehiclesResponse)"
}
