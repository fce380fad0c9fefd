package json

import com.squareup.moshi.Moshi

/**
 * The Moshi instance built from the factories collected in config.
 */
fun JsonEngine(config: JsonConfig): Moshi = config.build()
