/*
 * Reads and writes one Vehicles object as JSON with keys vin, vehicleId, name, model, make and
 * year. fromJson collects each recognised value into a nullable local and skips unknown keys. It
 * checks the two required strings only after the object closes, so a missing value and a null
 * value fail with different errors. toJson writes all six keys in a fixed order, and callers must
 * not pass null.
 */
package com.weldevex.feature.user.browse.vehicles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for [Vehicles].
 */
class VehiclesJsonAdapter(moshi: Moshi) : JsonAdapter<Vehicles>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("vin", "vehicleId", "name", "model", "make", "year")

    /**
     * The name argument only labels lookup errors, so this one adapter also serves vehicleId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vin")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType asks for the boxed Integer adapter, which returns null for a JSON null year;
     * for example "year": 2019 gives 2019 and "year": null gives null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "year")

    override fun fromJson(reader: JsonReader): Vehicles {
        var vin: String? = null
        var vehicleId: String? = null
        var name: String? = null
        var model: String? = null
        var make: String? = null
        var year: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for vin or vehicleId fails at once: {"vin":null} throws
                // unexpectedNull before any later key is read.
                0 -> vin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vin", "vin", reader)
                1 -> vehicleId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicleId", "vehicleId", reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> model = nullableStringAdapter.fromJson(reader)
                4 -> make = nullableStringAdapter.fromJson(reader)
                5 -> year = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Keys that were never seen leave vin or vehicleId null and raise missingProperty here;
        // for example {"vin":"A1"} fails on vehicleId.
        return Vehicles(
            vin = vin ?: throw Util.missingProperty("vin", "vin", reader),
            vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
            name = name,
            model = model,
            make = make,
            year = year
        )
    }

    override fun toJson(writer: JsonWriter, value: Vehicles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value.vin)
        writer.name("vehicleId")
        stringAdapter.toJson(writer, value.vehicleId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("make")
        nullableStringAdapter.toJson(writer, value.make)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value.year)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Vehicles)"
}
