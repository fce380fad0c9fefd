/*
 * Reads and writes LogbookBadgeCounterResponse as a JSON object with one key, using Moshi's Int
 * adapter for its value. Other keys are skipped on read, and the object is built only after the
 * closing brace.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogbookBadgeCounterResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogbookBadgeCounterResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("badgeCounter")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "badgeCounter",
    )

    override fun toJson(writer: JsonWriter, value_: LogbookBadgeCounterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("badgeCounter")
        intAdapter.toJson(writer, value_.badgeCounter)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LogbookBadgeCounterResponse {
        // Null after the loop means the key was absent, so zero is never assumed; reading {} fails
        // with missingProperty.
        var badgeCounter: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"badgeCounter": null}, is rejected instead of stored.
                0 -> badgeCounter = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeCounter", "badgeCounter", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LogbookBadgeCounterResponse(
            badgeCounter = badgeCounter
                ?: throw Util.missingProperty("badgeCounter", "badgeCounter", reader),
        )
    }

    /**
     * 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("LogbookBadgeCounterResponse").append(')')
    }
}
