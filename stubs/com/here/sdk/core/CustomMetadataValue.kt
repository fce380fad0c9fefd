// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** An app-defined value kept in a map item's metadata. */
interface CustomMetadataValue {
    fun getTag(): String
}
