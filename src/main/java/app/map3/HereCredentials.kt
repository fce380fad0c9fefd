/*
 * Pairs the access key id and secret that MapScreen passes to map SDK setup.
 */
package app.map3

data class HereCredentials(
    val accessKeyId: String,
    val accessKeySecret: String,
)
