/*
 * Converts BrowseVehiclesResponse to and from JSON with Moshi. Reading walks the object's
 * properties once and matches each name against a fixed option list. Each value goes to either a
 * list adapter or a string adapter. Unknown properties are skipped, and absent ones stay null.
 * Writing always emits all three names in the same order and passes nulls through to the
 * delegates.
 */
package com.weldevex.feature.browse.vehicles.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BrowseVehiclesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrowseVehiclesResponse>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so this
     * order must match the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("vehicles", "errorCode", "errorMessage")

    private val nullableListOfVehicleResponseAdapter: JsonAdapter<List<VehicleResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VehicleResponse::class.java),
            emptySet(),
            "vehicles",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): BrowseVehiclesResponse {
        reader.beginObject()
        var vehicles: List<VehicleResponse>? = null
        var errorCode: String? = null
        var errorMessage: String? = null

        while (reader.hasNext()) {
            // selectName gives the matching option index, or -1 when the name is not in options,
            // without consuming that name; that is why skipName is needed.
            when (reader.selectName(options)) {
                0 -> vehicles = nullableListOfVehicleResponseAdapter.fromJson(reader)
                1 -> errorCode = nullableStringAdapter.fromJson(reader)
                2 -> errorMessage = nullableStringAdapter.fromJson(reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BrowseVehiclesResponse(
            vehicles = vehicles,
            errorCode = errorCode,
            errorMessage = errorMessage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BrowseVehiclesResponse?,
    ) {
        // A null response cannot be written directly; callers must wrap the adapter with nullSafe
        // so that null becomes a JSON null.
        if (value == null) {
            throw java.lang.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("vehicles")
        nullableListOfVehicleResponseAdapter.toJson(writer, value.vehicles)

        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)

        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BrowseVehiclesResponse)"
}
