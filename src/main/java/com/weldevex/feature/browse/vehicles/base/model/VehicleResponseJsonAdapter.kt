/*
 * Reads and writes VehicleResponse JSON through Moshi. fromJson scans the object once and gathers
 * all eight properties into nullable locals, then builds the value. Because of this, property
 * order in the input does not matter, and a later duplicate key overwrites an earlier one. vin and
 * vehicleId are checked at two points: an explicit null fails while reading, and an absent key
 * fails at construction. toJson writes every property in a fixed order and emits null for empty
 * optional fields.
 */
package com.weldevex.feature.browse.vehicles.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class VehicleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleResponse>() {

    private val options = JsonReader.Options.of(
        "vin",
        "vehicleId",
        "name",
        "model",
        "make",
        "year",
        "segmentId",
        "subscriptionTypes"
    )

    /**
     * The last string argument names the property for error messages; each adapter is shared by
     * every field of the same type, whatever that label says.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "vin")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    /**
     * javaObjectType asks for the boxed Integer, so a JSON null for year gives null instead of
     * failing as a primitive int would.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "year")
    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "subscriptionTypes"
        )

    override fun fromJson(reader: JsonReader): VehicleResponse {
        var vin: String? = null
        var id: String? = null
        var name: String? = null
        var model: String? = null
        var make: String? = null
        var year: Int? = null
        var segmentId: String? = null
        var subscriptionTypes: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A vin that is present but null is rejected here, and the error names both the
                // Kotlin property and the JSON key.
                0 -> vin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vin", "vin", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "vehicleId", reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> model = nullableStringAdapter.fromJson(reader)
                4 -> make = nullableStringAdapter.fromJson(reader)
                5 -> year = nullableIntAdapter.fromJson(reader)
                6 -> segmentId = nullableStringAdapter.fromJson(reader)
                7 -> subscriptionTypes = nullableListOfStringAdapter.fromJson(reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Keys that were never seen leave their locals null, which throws for vin and id; for
        // example, a payload with only vehicleId fails on vin.
        return VehicleResponse(
            vin = vin ?: throw Util.missingProperty("vin", "vin", reader),
            id = id ?: throw Util.missingProperty("id", "vehicleId", reader),
            name = name,
            model = model,
            make = make,
            year = year,
            segmentId = segmentId,
            subscriptionTypes = subscriptionTypes
        )
    }

    /**
     * Writing null directly throws; wrapping the adapter with nullSafe lets callers emit a JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value: VehicleResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value.vin)
        writer.name("vehicleId")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("make")
        nullableStringAdapter.toJson(writer, value.make)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value.year)
        writer.name("segmentId")
        nullableStringAdapter.toJson(writer, value.segmentId)
        writer.name("subscriptionTypes")
        nullableListOfStringAdapter.toJson(writer, value.subscriptionTypes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VehicleResponse)"
}
