package com.google.android.gms.internal.mlkit_vision_text_common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** The helpers of [a_2] under the names that some generated JSON adapters call. */
object CategoryEffectLambda {

    @JvmStatic
    fun <T> adapter(moshi: Moshi, type: Class<out T>?, jsonName: String, expression: String): JsonAdapter<T> =
        a_2.e(moshi, type, jsonName, expression)

    @JvmStatic
    fun <T> adapterFor(moshi: Moshi, type: Class<out T>?, jsonName: String, expression: String): JsonAdapter<T> =
        a_2.e(moshi, type, jsonName, expression)

    @JvmStatic
    fun <T> adapterOf(moshi: Moshi, type: Type?, jsonName: String, expression: String): JsonAdapter<T> =
        a_2.d(moshi, type, jsonName, expression)

    @JvmStatic
    fun <T> createAdapter(moshi: Moshi, type: Class<out T>?, jsonName: String, expression: String): JsonAdapter<T> =
        a_2.e(moshi, type, jsonName, expression)

    @JvmStatic
    fun buildDescription(capacity: Int, prefix: String, name: String): String = a_2.n(capacity, prefix, name)

    @JvmStatic
    fun concat(capacity: Int, prefix: String, name: String): String = a_2.n(capacity, prefix, name)

    @JvmStatic
    fun createError(capacity: Int, prefix: String, name: String): String = a_2.n(capacity, prefix, name)
}
