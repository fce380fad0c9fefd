package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** The Moshi instance built from a [JsonMapperBuilder], handing out adapters by type. */
class JsonMapper(builder: JsonMapperBuilder) {
    private val moshi: Moshi = builder.build()

    fun adapter(type: Type): JsonAdapter<Any> = moshi.adapter(type)
}
