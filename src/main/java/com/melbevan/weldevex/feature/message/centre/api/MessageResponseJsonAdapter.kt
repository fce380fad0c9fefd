/*
 * Reads and writes MessageResponse as a JSON object through Moshi, passing the list field to a
 * nested adapter built in init. fromJson records in a bit mask whether the field was read. If it
 * was, fromJson calls the primary constructor. If not, it reflectively finds a constructor taking
 * the list, the mask and a marker, caches it and lets it apply the default. toJson rejects null
 * and writes one named entry.
 */
package com.melbevan.weldevex.feature.message.centre.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class MessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageResponse>() {
    /**
     * Set on the first fallback; volatile so other threads see the cached constructor once set,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessageResponse>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("")
    private val nullableListOfNotificationsItemAdapter: JsonAdapter<List<NotificationsItem?>?>
    override fun fromJson(reader: JsonReader): MessageResponse {
        reader.beginObject()
        var notifications: List<NotificationsItem?>? = null
        // Bit 0 is cleared once "notifications" has been read; a set bit means the default value is used
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    notifications = this.nullableListOfNotificationsItemAdapter.fromJson(reader)
                    // Worked example: -1 (all bits set) AND 0xfffffffe leaves every bit set except
                    // bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only if the field was read; an absent field leaves mask0 at -1, so the reflective
        // path below runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return MessageResponse(
                notifications = notifications
            )
        }
        // Missing fields: go through the synthetic defaults constructor
        val localConstructor: Constructor<MessageResponse> = this.constructorRef
            ?: MessageResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells that constructor which parameters get their defaults; null fills the
        // marker slot.
        return localConstructor.newInstance(notifications, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
        // A null value is not written as JSON null; the caller gets an exception instead.
        if (value_ == null) {
            throw NullPointerException("")
        }
        writer.beginObject()
        writer.name("")
        this.nullableListOfNotificationsItemAdapter.toJson(writer, value_.notifications)
        writer.endObject()
    }

    override fun toString(): String {
        return ""
    }

    init {
        // Builds the List<NotificationsItem> type at runtime, since a generic type argument cannot
        // be taken from List::class alone.
        val listOfNotificationsItemNullable: Type = Types.newParameterizedType(List::class.java, NotificationsItem::class.java)
        val nullableListOfNotificationsItemNullableAnyAdapter: JsonAdapter<List<NotificationsItem?>?> = moshi.adapter<List<NotificationsItem?>?>(
            listOfNotificationsItemNullable,
            emptySet(),
            ""
        )
        this.nullableListOfNotificationsItemAdapter = nullableListOfNotificationsItemNullableAnyAdapter
    }
}
