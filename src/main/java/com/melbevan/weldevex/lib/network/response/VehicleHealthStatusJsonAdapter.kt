/*
 * Converts VehicleHealthStatus to and from a JSON object holding six integer counts, using Moshi.
 * fromJson matches each name by its position in options and reads the value with intAdapter into a
 * nullable local. It builds the object only once the whole JSON object is consumed and all six
 * values are present. toJson writes the same six fields in a fixed order through the same
 * intAdapter. Both tables are built once per adapter instance and shared by both directions.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleHealthStatusJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleHealthStatus>() {
    /**
     * selectName returns the index of the matched entry, so the order of these six entries must
     * stay aligned with branches 0 to 5 in fromJson, where 0 is actionNow and 5 is total.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("", "", "", "", "", "")

    /**
     * One Int adapter serves all six fields for both reading and writing.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = a_2.e(moshi, Int::class.javaPrimitiveType, "", "")

    override fun fromJson(jsonReader: JsonReader): VehicleHealthStatus {
        var actionNow: Int? = null
        jsonReader.beginObject()
        var actionSoon: Int? = null
        var goodToGo: Int? = null
        var offTheRoad: Int? = null
        var overdue: Int? = null
        var total: Int? = null
        // A repeated name is not rejected: its branch assigns again, so the later value overwrites
        // the earlier one.
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    actionNow = intAdapter.fromJson(jsonReader)
                    // A name present with a null value fails here at once, while an absent name is
                    // only caught after the loop.
                    if (actionNow == null) {
                        throw Util.unexpectedNull("", "", jsonReader)
                    }
                }
                1 -> {
                    actionSoon = intAdapter.fromJson(jsonReader)
                    if (actionSoon == null) {
                        throw Util.unexpectedNull("", "", jsonReader)
                    }
                }
                2 -> {
                    goodToGo = intAdapter.fromJson(jsonReader)
                    if (goodToGo == null) {
                        throw Util.unexpectedNull("", "", jsonReader)
                    }
                }
                3 -> {
                    offTheRoad = intAdapter.fromJson(jsonReader)
                    if (offTheRoad == null) {
                        throw Util.unexpectedNull("", "", jsonReader)
                    }
                }
                4 -> {
                    overdue = intAdapter.fromJson(jsonReader)
                    if (overdue == null) {
                        throw Util.unexpectedNull("", "", jsonReader)
                    }
                }
                5 -> {
                    total = intAdapter.fromJson(jsonReader)
                    if (total == null) {
                        throw Util.unexpectedNull("", "", jsonReader)
                    }
                }
            }
        }
        // Consuming the closing brace before the presence checks means the reader has fully left
        // this object when a missing-property error is thrown.
        jsonReader.endObject()
        // Presence is checked in declaration order, so only the first gap is reported; for
        // example, an object holding only total fails on actionNow.
        if (actionNow == null) {
            throw Util.missingProperty("", "", jsonReader)
        } else if (actionSoon == null) {
            throw Util.missingProperty("", "", jsonReader)
        } else if (goodToGo == null) {
            throw Util.missingProperty("", "", jsonReader)
        } else if (offTheRoad == null) {
            throw Util.missingProperty("", "", jsonReader)
        } else if (overdue == null) {
            throw Util.missingProperty("", "", jsonReader)
        } else {
            if (total != null) {
                return VehicleHealthStatus(actionNow, actionSoon, goodToGo, offTheRoad, overdue, total)
            }
            throw Util.missingProperty("", "", jsonReader)
        }
    }

    override fun toJson(jsonWriter: JsonWriter, vehicleHealthStatus: VehicleHealthStatus?) {
        // A null status is refused instead of being written as JSON null.
        if (vehicleHealthStatus == null) {
            throw NullPointerException("")
        }
        jsonWriter.beginObject()
        // Fields go out in the same order as the options entries, actionNow first and total last.
        jsonWriter.name("")
        intAdapter.toJson(jsonWriter, vehicleHealthStatus.actionNow)
        jsonWriter.name("")
        intAdapter.toJson(jsonWriter, vehicleHealthStatus.actionSoon)
        jsonWriter.name("")
        intAdapter.toJson(jsonWriter, vehicleHealthStatus.goodToGo)
        jsonWriter.name("")
        intAdapter.toJson(jsonWriter, vehicleHealthStatus.offTheRoad)
        jsonWriter.name("")
        intAdapter.toJson(jsonWriter, vehicleHealthStatus.overdue)
        jsonWriter.name("")
        intAdapter.toJson(jsonWriter, vehicleHealthStatus.total)
        jsonWriter.endObject()
    }

    /**
     * The text comes from a_2.n, and nothing else in this adapter reads it.
     */
    override fun toString(): String {
        return a_2.n(41, "", "")
    }
}
