/*
 * Converts PushNotificationsPost to and from a JSON object with the keys platform and deviceToken,
 * using one shared String adapter for both fields. Reading collects the fields into locals and
 * tracks in a bit mask whether platform appeared. It then calls either the primary constructor or
 * a defaults constructor that is looked up by reflection and cached. Writing always emits both
 * keys in the same order.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A {@code JsonAdapter} for {@link PushNotificationsPost}.
 */
class PushNotificationsPostJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationsPost>() {

    /**
     * The order of the names fixes the indices selectName returns: 0 for platform and 1 for
     * deviceToken.
     */
    private val options = JsonReader.Options.of("platform", "deviceToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")

    /**
     * Set after the first reflective lookup; the field is volatile so other threads see the stored
     * reference, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PushNotificationsPost>? = null

    override fun fromJson(reader: JsonReader): PushNotificationsPost {
        var platform: String? = null
        var deviceToken: String? = null
        // Bit 0 set (as in -1) tells the defaults constructor to supply platform; clearing it to
        // 0xfffffffe means the parsed value is used.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    platform = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("platform", "platform", reader)
                    // Mark "platform" as present so its default is not used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> deviceToken = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("deviceToken", "deviceToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Platform was present, so the normal constructor is called; the cast holds because case 0
        // only assigns non-null values.
        if (mask0 == 0xfffffffe.toInt()) {
            return PushNotificationsPost(
                platform = platform as String,
                deviceToken = deviceToken ?:
                    throw Util.missingProperty("deviceToken", "deviceToken", reader)
            )
        } else {
            // Platform is absent, so null is passed for it with bit 0 still set, and the defaults
            // constructor substitutes "Android".
            val localConstructor: Constructor<PushNotificationsPost> =
                this.constructorRef ?: PushNotificationsPost::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(platform,
                deviceToken ?:
                    throw Util.missingProperty("deviceToken", "deviceToken", reader),
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PushNotificationsPost?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("deviceToken")
        stringAdapter.toJson(writer, value.deviceToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushNotificationsPost)"
}
