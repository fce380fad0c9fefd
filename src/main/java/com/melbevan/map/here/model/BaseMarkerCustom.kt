/*
 * Wraps a FordMapMarker as a HERE SDK custom metadata value whose tag is the marker's coordinates
 * as text, with a shared key constant for storing it.
 */
package com.melbevan.map.here.model

import com.melbevan.map.model.v2.FordMapMarker
import com.here.sdk.core.CustomMetadataValue
import app.registry.u5db
import app.registry.u908u459

class BaseMarkerCustom(val fordMapMarker: FordMapMarker) : CustomMetadataValue {
    override fun getTag(): String {
        return fordMapMarker.coordinates.toString()
    }

    companion object {
        @JvmField
        val BASE_MARKER_KEY: String = u5db.љ("", (u908u459.љ() xor 0xcc3).toShort())
    }
}
