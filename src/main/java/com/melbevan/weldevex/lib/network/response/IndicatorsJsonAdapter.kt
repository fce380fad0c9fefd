/*
 * Converts Indicators objects to and from JSON with Moshi, carrying one optional string into
 * status. fromJson walks the object's fields, sends the single known name through the shared
 * nullable string adapter and skips any other field; toJson writes that same name back.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IndicatorsJsonAdapter(moshi: Moshi) : JsonAdapter<Indicators>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("")

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "")

    override fun fromJson(reader: JsonReader): Indicators {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or an absent field leaves status null.
                0 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Indicators(
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: Indicators?) {
        // Only the object itself must be non-null; a null status is still written, through the
        // nullable adapter.
        if (value_ == null) {
            throw NullPointerException("")
        }
        writer.beginObject()
        writer.name("")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("")
        append("")
    }
}
