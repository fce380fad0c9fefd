/*
 * Converts between JSON objects and GdprResponse with Moshi, reading and writing one nullable
 * string field through a shared string adapter. fromJson walks the object's names, keeps the value
 * for the single known name and skips every other name and value. toJson writes that field back
 * and throws on a null response.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.Outlines
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GdprResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GdprResponse>() {

    private val options: JsonReaderOptions = JsonReaderOptions.of("")

    private val nullableStringAdapter: JsonAdapter<String?> =
        Outlines.adapter(moshi, String::class.java, "", "")

    override fun fromJson(reader: JsonReader): GdprResponse {
        // Stays null if the field never appears, giving a GdprResponse with null gdprType.
        var gdprType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for the one name in options and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> gdprType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GdprResponse(
            gdprType = gdprType
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GdprResponse?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("")
            nullableStringAdapter.toJson(writer, value.gdprType)
            writer.endObject()
        } else {
            throw NullPointerException("")
        }
    }

    // Description is built with an initial capacity of 34 characters.
    override fun toString(): String {
        return Outlines.describe(34, "", "")
    }
}
