// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** Key-value data attached to a map item. */
class Metadata {
    private val strings = LinkedHashMap<String, String>()

    fun setString(key: String, value: String) {
        strings[key] = value
    }
}
