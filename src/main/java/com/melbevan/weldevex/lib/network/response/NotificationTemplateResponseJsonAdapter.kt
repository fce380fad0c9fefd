/*
 * Converts between a JSON object and NotificationTemplateResponse using Moshi's streaming reader
 * and writer. Reading walks the object's names, matches each against options and fills feature or
 * template through the shared string adapter, skipping unmatched entries. Writing emits both
 * fields in a fixed order.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.a_2

class NotificationTemplateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationTemplateResponse>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("", "")
    @JvmField
    val stringAdapter: JsonAdapter<String> = a_2.e(moshi, kotlin.String::class.java,
        "", "")

    override fun fromJson(reader: JsonReader): NotificationTemplateResponse {
        var feature: String? = null
        var template: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unlisted name, so 0
            // fills feature and 1 fills template.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here at once, before the missing-property check
                // runs.
                0 -> feature = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                    "",
                    "",
                    reader
                )
                1 -> template = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                    "",
                    "",
                    reader
                )
            }
        }
        reader.endObject()
        // An absent key leaves its local null, so construction throws missingProperty; a repeated
        // key keeps its last value.
        return NotificationTemplateResponse(
            feature = feature ?: throw Util.missingProperty("", "", reader),
            template = template ?: throw Util.missingProperty("", "", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationTemplateResponse?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("")
        }
        writer.beginObject()
        writer.name("")
        stringAdapter.toJson(writer, value_.feature)
        writer.name("")
        stringAdapter.toJson(writer, value_.template)
        writer.endObject()
    }

    override fun toString(): String = a_2.n(50, "", "")
}
