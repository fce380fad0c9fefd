package serialization

/**
 * Marks a class whose JSON adapter is generated, under the name that the remote command
 * responses use.
 */
typealias GeneratedJsonAdapter = com.squareup.moshi.JsonClass
