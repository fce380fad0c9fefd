// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.search

/** The parts of a place's address; a part that is not known is empty. */
class Address(
    @JvmField val houseNumOrName: String = "",
    @JvmField val street: String = "",
    @JvmField val city: String = "",
    @JvmField val state: String = "",
    @JvmField val postalCode: String = "",
    @JvmField val countryCode: String = "",
    @JvmField val addressText: String = "",
)
