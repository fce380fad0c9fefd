/*
 * Reads and writes TripUserInputRequest JSON by hand with one shared string adapter. fromJson
 * matches keys against options, skips unknown ones and throws when either field is null or
 * missing. toJson writes both keys in order.
 */
package com.melbevan.weldevex.feature.logbook.details.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * ```
 * JSON Adapter for TripUserInputRequest model.
 * ```
 */
class TripUserInputRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TripUserInputRequest>() {

    /**
     * The order fixes the indices selectName returns: input is 0 and value is 1.
     */
    val options: JsonReaderOptions = JsonReaderOptions.of("input", "value")

    val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "input"
    )

    override fun fromJson(reader: JsonReader): TripUserInputRequest {
        reader.beginObject()
        var input: String? = null
        var value_: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. For example,
            // {"input":"a","x":1,"value":"b"} skips x and yields input a, value b.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> input = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("input", "input", reader)
                1 -> value_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        return TripUserInputRequest(
            input = input ?: throw Util.missingProperty("input", "input", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TripUserInputRequest?) {
        // A null model is rejected; nullSafe wrapping is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("input")
        stringAdapter.toJson(writer, value_.input)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TripUserInputRequest").append(')')
    }
}
