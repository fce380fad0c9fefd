/*
 * Holds remote command capabilities read from JSON, mapping the keys lock, climateControl and
 * isElectric onto properties through a generated adapter.
 */
package com.melbevan.weldevex.lib.network.response

import serialization.JsonField
import serialization.GeneratedJsonAdapter

/**
 * All three properties are non-nullable and have no default values.
 */
@GeneratedJsonAdapter(generateAdapter = true)
data class RemoteCommandCapabilitiesResponse(
    @JsonField(name = "lock")
    val lockCapability: LockCapability,

    @JsonField(name = "climateControl")
    val climateCapability: ClimateControlCapability,

    @JsonField(name = "isElectric")
    val isElectric: Boolean
)
