package serialization

/**
 * The JSON name of a property, under the name that the remote command responses use.
 */
typealias JsonField = com.squareup.moshi.Json
