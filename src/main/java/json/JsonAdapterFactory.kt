package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The adapter factory that the network clients add to their Moshi builder: Kotlin classes
 * without a generated adapter are read and written by reflection. kind tells which client the
 * instance was made for.
 */
class JsonAdapterFactory(@JvmField val kind: Int) : JsonAdapter.Factory by KotlinJsonAdapterFactory()
