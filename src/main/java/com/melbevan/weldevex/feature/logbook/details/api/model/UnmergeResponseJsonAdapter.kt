/*
 * Converts UnmergeResponse to and from JSON through a list adapter built for List<EntryResponse>.
 * Each element is handled by whatever adapter Moshi provides for EntryResponse. Only the entries
 * key is read, and other keys are skipped.
 */
package com.melbevan.weldevex.feature.logbook.details.api.model

import com.melbevan.weldevex.lib.network.response.EntryResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types as SharedFunctions

/**
 * ```
 * JSON Adapter for UnmergeResponse model.
 * ```
 */
class UnmergeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnmergeResponse>() {

    /**
     * options and listAdapter are declared below but are set at construction, before any call can
     * reach this method.
     */
    override fun fromJson(reader: JsonReader): UnmergeResponse {
        reader.beginObject()
        var entries: List<EntryResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An entries value of null throws, while an empty array gives an empty list.
                0 -> entries = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "entries", "entries", reader
                )
            }
        }
        reader.endObject()
        // A body without entries, such as {}, throws missingProperty.
        return UnmergeResponse(entries = entries ?: throw Util.missingProperty("entries", "entries", reader))
    }

    val options: JsonReaderOptions = JsonReaderOptions.of("entries")

    val listAdapter = moshi.adapter<List<EntryResponse>>(
        SharedFunctions.newParameterizedType(List::class.java, EntryResponse::class.java), emptySet(), "entries"
    )

    override fun toJson(writer: JsonWriter, value_: UnmergeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entries")
        listAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UnmergeResponse").append(')')
    }
}
