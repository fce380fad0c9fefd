/*
 * Reads and writes MergeEntriesApiResponse as a JSON object with Moshi. fromJson walks the
 * object's names through the options table. It gives "entry" to the EntryResponse adapter taken
 * from the given Moshi instance, gives "distanceUnit" to the String adapter, and skips any other
 * name along with its value. Both fields are required: an explicit null throws unexpectedNull as
 * soon as it is read, and an absent field throws missingProperty after the object closes. No field
 * has a default, so no reflective constructor is needed. toJson writes entry and then
 * distanceUnit.
 */
package com.melbevan.weldevex.feature.logbook.merge.data.model

import com.melbevan.weldevex.lib.network.response.EntryResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MergeEntriesApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MergeEntriesApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entry", "distanceUnit")

    private val entryAdapter: JsonAdapter<EntryResponse> = moshi.adapter(EntryResponse::class.java, emptySet(), "entry")
    private val distanceUnitAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "distanceUnit")

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("MergeEntriesApiResponse").append(')') }

    override fun fromJson(reader: JsonReader): MergeEntriesApiResponse {
        reader.beginObject()
        var entry: EntryResponse? = null
        var distanceUnit: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears twice, the later value replaces the earlier one.
                0 -> entry = entryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entry", "entry", reader)

                1 -> distanceUnit = distanceUnitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceUnit", "distanceUnit", reader)
            }
        }
        reader.endObject()
        // entry is checked first, so when both fields are missing the error names entry.
        return MergeEntriesApiResponse(entry ?: throw Util.missingProperty("entry", "entry", reader), distanceUnit ?: throw Util.missingProperty("distanceUnit", "distanceUnit", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MergeEntriesApiResponse?) {
        // Writing a null value throws. Callers need a nullSafe wrapper for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entry")
        entryAdapter.toJson(writer, value_.entry)
        writer.name("distanceUnit")
        distanceUnitAdapter.toJson(writer, value_.distanceUnit)
        writer.endObject()
    }
}
