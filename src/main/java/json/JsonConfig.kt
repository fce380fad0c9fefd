package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Collects the adapter factories that a network client's Moshi instance is built with. kind tells
 * which client the instance was made for.
 */
class JsonConfig(@JvmField val kind: Int) {
    private val builder = Moshi.Builder()

    fun add(factory: JsonAdapter.Factory): JsonConfig = apply { builder.add(factory) }

    fun register(factory: JsonAdapter.Factory): JsonConfig = add(factory)

    fun build(): Moshi = builder.build()
}
