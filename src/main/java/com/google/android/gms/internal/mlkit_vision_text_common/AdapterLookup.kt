package com.google.android.gms.internal.mlkit_vision_text_common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** The helpers of [a_2] under the names that some generated JSON adapters call. */
object AdapterLookup {

    @JvmStatic
    fun <T> adapter(moshi: Moshi, type: Class<out T>?, jsonName: String, expression: String): JsonAdapter<T> =
        a_2.e(moshi, type, jsonName, expression)

    @JvmStatic
    fun buildWithCapacity(capacity: Int, prefix: String, name: String): String = a_2.n(capacity, prefix, name)
}
