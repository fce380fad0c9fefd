/*
 * Reads and writes the notifications wrapper object, handing the array to a List<NotificationApi>
 * adapter from Moshi, which in turn handles each element. Only the notifications key is read, and
 * any other key is skipped with its value.
 */
package com.melbevan.weldevex.feature.notifications.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notifications")

    /**
     * Built from a parameterized List type so that Moshi picks a collection adapter for
     * NotificationApi elements.
     */
    private val listOfNotificationApiAdapter: JsonAdapter<List<NotificationApi>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NotificationApi::class.java),
        emptySet(),
        "notifications"
    )

    override fun fromJson(reader: JsonReader): NotificationApiResponse {
        var notifications: List<NotificationApi>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and an absent key throws after the object ends,
                // so an empty array is the only way to send no notifications.
                0 -> notifications = listOfNotificationApiAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notifications", "notifications", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NotificationApiResponse(
            notifications ?: throw Util.missingProperty("notifications", "notifications", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationApiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifications")
        listOfNotificationApiAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is 20 characters for GeneratedJsonAdapter, plus 2 brackets, plus 23 for
        // NotificationApiResponse.
        return StringBuilder(45)
            .append("GeneratedJsonAdapter")
            .append('(')
            .append("NotificationApiResponse")
            .append(')')
            .toString()
    }

}
