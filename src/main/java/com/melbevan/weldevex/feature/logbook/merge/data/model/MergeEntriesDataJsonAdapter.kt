/*
 * Converts MergeEntriesData to and from a JSON object with one "entries" array. Each element is
 * handled by the adapter Moshi provides for EntryApiRequest. Other names are skipped together with
 * their values. An explicit null for entries throws immediately, and an absent field throws after
 * the object closes. toJson writes the array under "entries".
 */
package com.melbevan.weldevex.feature.logbook.merge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MergeEntriesDataJsonAdapter(moshi: Moshi) : JsonAdapter<MergeEntriesData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entries")

    /**
     * Asking for List<EntryApiRequest> as a parameterized type makes Moshi build a list adapter
     * that delegates each element.
     */
    private val entriesAdapter: JsonAdapter<List<EntryApiRequest>> = moshi.adapter(Types.newParameterizedType(List::class.java, EntryApiRequest::class.java), emptySet(), "entries")

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("MergeEntriesData").append(')') }

    override fun fromJson(reader: JsonReader): MergeEntriesData {
        reader.beginObject()
        var entries: List<EntryApiRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and yields an empty list.
                0 -> entries = entriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries", reader)
            }
        }
        reader.endObject()
        // This is reached only after endObject, so a missing field is reported once the whole
        // object has been read.
        return MergeEntriesData(entries ?: throw Util.missingProperty("entries", "entries", reader))
    }

    /**
     * A null value throws, so nullable values must go through nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MergeEntriesData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entries")
        entriesAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }
}
