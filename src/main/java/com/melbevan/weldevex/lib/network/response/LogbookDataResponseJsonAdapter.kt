/*
 * Reads and writes LogbookDataResponse as a JSON object, handing nextTripId, distanceUnit and
 * entries to Moshi adapters for boxed Long, String and List<EntryResponse>. The list adapter
 * passes each element to Moshi's adapter for EntryResponse, so that type's required-field checks
 * apply to every entry. fromJson collects values into locals and builds the object after
 * endObject; toJson writes the three keys in a fixed order.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LogbookDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogbookDataResponse>() {

    /**
     * selectName returns 0, 1 or 2 in this order, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nextTripId",
        "distanceUnit",
        "entries"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        kotlin.Long::class.javaObjectType,
        emptySet(),
        "nextTripId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "distanceUnit"
    )

    private val listOfEntryResponseAdapter: JsonAdapter<List<EntryResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EntryResponse::class.java),
        emptySet(),
        "entries"
    )

    override fun toJson(writer: JsonWriter, value_: LogbookDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("nextTripId")
        nullableLongAdapter.toJson(writer, value_.nextTripId)
        writer.name("distanceUnit")
        stringAdapter.toJson(writer, value_.distanceUnit)
        writer.name("entries")
        listOfEntryResponseAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LogbookDataResponse {
        var nextTripId: Long? = null
        // Null here after the loop means distanceUnit never appeared, which fails as a missing
        // property.
        var distanceUnit: String? = null
        var entries: List<EntryResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // nextTripId takes both a missing key and an explicit null, leaving it null either
                // way.
                0 -> nextTripId = nullableLongAdapter.fromJson(reader)
                1 -> distanceUnit = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("distanceUnit", "distanceUnit", reader)
                2 -> entries = listOfEntryResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entries", "entries", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"distanceUnit":"km","entries":[]} gives a null nextTripId and an empty
        // entries list.
        return LogbookDataResponse(
            nextTripId = nextTripId,
            distanceUnit = distanceUnit
                ?: throw Util.missingProperty("distanceUnit", "distanceUnit", reader),
            entries = entries
                ?: throw Util.missingProperty("entries", "entries", reader)
        )
    }

    /**
     * 41 is the exact length: 21 for the prefix, 19 for LogbookDataResponse and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LogbookDataResponse").append(')')
    }
}
