/*
 * Converts UpdateEntryRequest to and from JSON with one adapter per field type. fromJson fills
 * four locals from keys matched through options, skips unknown keys and builds the model only
 * after the object ends. Only trips must be present and non-null. toJson writes all four keys in a
 * fixed order. The Kotlin field tripsUserInput travels under the JSON key userInputs in both
 * directions.
 */
package com.melbevan.weldevex.feature.logbook.details.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types as SharedFunctions

/**
 * ```
 * JSON Adapter for UpdateEntryRequest model.
 * ```
 */
class UpdateEntryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateEntryRequest>() {

    /**
     * javaObjectType asks for the boxed Long so entryId can be null.
     */
    val longAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(), "entryId"
    )
    val stringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "classification"
    )
    /**
     * MutableList and List both map to java.util.List, so this matches the List<String> field.
     */
    val listStringAdapter = moshi.adapter<List<String>>(
        SharedFunctions.newParameterizedType(
            MutableList::class.java, String::class.java
        ), emptySet(), "trips"
    )
    val listTripInputAdapter = moshi.adapter<List<TripUserInputRequest>>(
        SharedFunctions.newParameterizedType(
            MutableList::class.java, TripUserInputRequest::class.java
        ), emptySet(), "tripsUserInput"
    )

    override fun fromJson(reader: JsonReader): UpdateEntryRequest {
        var entryId: Long? = null
        var classification: String? = null
        var trips: List<String>? = null
        var tripsUserInput: List<TripUserInputRequest>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"trips":["t1"],"tripsUserInput":[]} yields trips [t1] with the other
            // three fields null, because tripsUserInput is not a known key and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For the three optional fields, null or absent values stay null; no
                // missing-property check follows for them.
                0 -> entryId = longAdapter.fromJson(reader)
                1 -> classification = stringAdapter.fromJson(reader)
                2 -> trips = listStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "trips",
                        "trips",
                        reader
                    )
                3 -> tripsUserInput = listTripInputAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UpdateEntryRequest(
            entryId,
            classification,
            trips ?: throw Util.missingProperty("trips", "trips", reader),
            tripsUserInput
        )
    }

    /**
     * Indices follow this order from 0 to 3; index 3 maps the key userInputs to tripsUserInput.
     */
    val options: JsonReaderOptions = JsonReaderOptions.of(
        "entryId", "classification", "trips", "userInputs"
    )

    override fun toJson(writer: JsonWriter, value_: UpdateEntryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entryId")
        longAdapter.toJson(writer, value_.entryId)
        writer.name("classification")
        stringAdapter.toJson(writer, value_.classification)
        writer.name("trips")
        listStringAdapter.toJson(writer, value_.trips)
        writer.name("userInputs")
        listTripInputAdapter.toJson(writer, value_.tripsUserInput)
        writer.endObject()
    }

    /**
     * 40 is the exact length: 21 for the prefix, 18 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UpdateEntryRequest").append(')')
    }
}
