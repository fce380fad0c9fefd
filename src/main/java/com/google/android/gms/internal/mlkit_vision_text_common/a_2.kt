package com.google.android.gms.internal.mlkit_vision_text_common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Shared helpers of the generated JSON adapters and of the API service factories.
 *
 * [e] and [d] look a property's adapter up in Moshi, [n] builds an adapter's `toString()` text and
 * [i] creates a Retrofit service. The last string of [e], [d] and [i] names the expression in the
 * message thrown when it gives no value.
 */
object a_2 {

    /** The adapter that [moshi] has for a property of the class [type], named [jsonName]. */
    @JvmStatic
    fun <T> e(moshi: Moshi, type: Class<out T>?, jsonName: String, expression: String): JsonAdapter<T> =
        d(moshi, type, jsonName, expression)

    /** The adapter that [moshi] has for a property of the (parameterized) [type], named [jsonName]. */
    @JvmStatic
    fun <T> d(moshi: Moshi, type: Type?, jsonName: String, expression: String): JsonAdapter<T> =
        checkNotNull(moshi.adapter<T>(type, emptySet(), jsonName)) { "$expression must not be null" }

    /** `prefix + name + ")"`, built in a buffer of [capacity] characters. */
    @JvmStatic
    fun n(capacity: Int, prefix: String, name: String): String =
        StringBuilder(capacity).append(prefix).append(name).append(')').toString()

    /** The implementation of [service] that [retrofit] (a `Retrofit`, passed as [parameter]) creates. */
    @JvmStatic
    fun <T> i(retrofit: Any?, parameter: String, service: Class<T>, expression: String): T {
        val instance = (retrofit ?: throw NullPointerException("$parameter must not be null")) as Retrofit
        return checkNotNull(instance.create(service)) { "$expression must not be null" }
    }
}
