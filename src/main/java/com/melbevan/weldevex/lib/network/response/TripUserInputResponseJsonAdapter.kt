/*
 * Reads and writes TripUserInputResponse as a JSON object with the two string keys input and
 * value. Both properties go through a single String adapter. fromJson gathers them into nullable
 * locals and skips unknown keys. An explicit null or a missing key for either property raises a
 * Moshi error instead of building a partial object.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TripUserInputResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TripUserInputResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("input", "value")

    /**
     * One String adapter, looked up once, serves both properties because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "input")

    override fun toJson(writer: JsonWriter, value_: TripUserInputResponse?) {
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

    override fun fromJson(reader: JsonReader): TripUserInputResponse {
        var input: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> input = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("input", "input", reader)
                // Errors for this property report the Kotlin-side name value__ alongside the JSON
                // key value.
                1 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required, so {"input":"x"} reaches this point with value still null and
        // throws a missing-property error.
        return TripUserInputResponse(
            input = input ?: throw Util.missingProperty("input", "input", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * The capacity of 43 is 21 for the prefix, plus 21 for the type name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TripUserInputResponse").append(')')
    }
}
