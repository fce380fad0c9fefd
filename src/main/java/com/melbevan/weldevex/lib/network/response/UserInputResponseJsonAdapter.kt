/*
 * Reads and writes UserInputResponse as a JSON object with four keys, all of them required. The
 * String properties share one adapter, and mandatory uses a primitive boolean adapter. fromJson
 * gathers values into nullable locals so that it can tell a missing key apart from a present one.
 * It rejects explicit nulls as soon as they are read and rejects absent keys once the object ends.
 * Unknown keys are skipped, so extra fields from the server do not break decoding.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserInputResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserInputResponse>() {
    /**
     * The order of these names fixes the case numbers 0 to 3 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("input",
        "inputLabel", "mandatory", "type")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "input")

    /**
     * The adapter is looked up with the primitive boolean type, so JSON true and false map to
     * mandatory.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "mandatory")

    /**
     * Without nullSafe(), writing a null response throws rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UserInputResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("input")
        stringAdapter.toJson(writer, value_.input)
        writer.name("inputLabel")
        stringAdapter.toJson(writer, value_.inputLabel)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value_.mandatory)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserInputResponse {
        var input: String? = null
        var inputLabel: String? = null
        // A nullable Boolean lets a missing mandatory key be told apart from a false value.
        var mandatory: Boolean? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> input = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("input", "input", reader)
                1 -> inputLabel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inputLabel", "inputLabel", reader)
                // An explicit "mandatory":null fails here, rather than defaulting to false.
                2 -> mandatory = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
                3 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then its entire value leaves the reader positioned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with input, inputLabel and type but no mandatory reaches this
        // point with mandatory null and throws a missing-property error for mandatory.
        return UserInputResponse(
            input = input ?: throw Util.missingProperty("input", "input", reader),
            inputLabel = inputLabel ?: throw Util.missingProperty("inputLabel", "inputLabel",
                reader),
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * The capacity of 39 is 21 for the prefix, plus 17 for the type name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserInputResponse").append(')')
    }
}
