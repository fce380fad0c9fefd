package com.google.android.gms.internal.mlkit_vision_text_common

import com.google.gson.JsonObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** The helpers of [a_2] under the names that some generated JSON adapters call. */
object SharedHelpers {

    @JvmStatic
    fun <T> moshiAdapter(moshi: Moshi, type: Type?, jsonName: String, expression: String): JsonAdapter<T> =
        a_2.d(moshi, type, jsonName, expression)

    @JvmStatic
    fun buildString(capacity: Int, prefix: String, name: String): String = a_2.n(capacity, prefix, name)

    /** [prefix] followed by [value], "null" when it is null. */
    @JvmStatic
    fun concat(prefix: String, value: String?): String = prefix + value

    /** Adds [value] to [jsonObject] as the number property [name]. */
    @JvmStatic
    fun addLongProperty(value: Long, jsonObject: JsonObject, name: String) {
        jsonObject.addProperty(name, value)
    }
}
