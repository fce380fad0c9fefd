// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.search

/** A free-text address to look for. */
class AddressQuery(private val query: String)
