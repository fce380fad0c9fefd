/*
 * Reads and writes NotificationApi JSON with Moshi's streaming reader and writer, sharing one
 * String adapter across all three fields. fromJson collects the fields into nullable locals while
 * scanning the object and builds the result only after endObject, so the order of keys in the JSON
 * does not matter.
 */
package com.melbevan.weldevex.feature.notifications.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationApiJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationApi>() {
    /**
     * selectName returns each name's index in this list, so 0, 1 and 2 in fromJson stand for
     * feature, text and when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feature", "text", "when")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "feature")

    override fun fromJson(reader: JsonReader): NotificationApi {
        var feature: String? = null
        var text: String? = null
        var triggerTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value, and an explicit null throws at once.
            when (reader.selectName(options)) {
                0 -> feature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feature", "feature", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> triggerTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("triggerTime", "when", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared throws an exception naming both the Kotlin property and its
        // JSON key.
        return NotificationApi(
            feature = feature ?: throw Util.missingProperty("feature", "feature", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            triggerTime = triggerTime ?: throw Util.missingProperty("triggerTime", "when", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationApi?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feature")
        stringAdapter.toJson(writer, value.feature)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("when")
        stringAdapter.toJson(writer, value.triggerTime)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 37 fits exactly: 20 characters for GeneratedJsonAdapter, 2 brackets and 15
        // for NotificationApi.
        return StringBuilder(37)
            .append("GeneratedJsonAdapter")
            .append('(')
            .append("NotificationApi")
            .append(')')
            .toString()
    }

}
