package app.json

import com.squareup.moshi.Moshi

/**
 * The Moshi instance built from the factories collected in config.
 */
fun JsonCodec(config: JsonConfig): Moshi = json.JsonEngine(config)
