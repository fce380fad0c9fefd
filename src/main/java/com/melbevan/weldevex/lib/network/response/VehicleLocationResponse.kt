/*
 * Wraps one vehicle location details object for Moshi, which reads and writes it under a single
 * JSON property. The class gives the wrapper value behaviour: copy makes a new instance, and
 * equality and hashing depend only on the wrapped details. The text form places the details
 * between two strings that decoder calls build at run time.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.registry.MaskSource
import app.registry.OffsetSource
import app.registry.StringDecoder
import app.registry.TextDecoder

@JsonClass(generateAdapter = true)
public class VehicleLocationResponse
public constructor(
        @Json(name = "vehicleLocationDetails")
        public final val vehicleLocationDetails: VehicleLocationDetailsResponse) {
    public fun component1(): VehicleLocationDetailsResponse {
        return this.vehicleLocationDetails
    }

    public fun copy(vehicleLocationDetails: VehicleLocationDetailsResponse = this.vehicleLocationDetails): VehicleLocationResponse {
        return VehicleLocationResponse(vehicleLocationDetails)
    }

    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VehicleLocationResponse) {
            return false
        }
        // Equality is handed to the details type's equals, so two wrappers match exactly when
        // their details match.
        return this.vehicleLocationDetails == other.vehicleLocationDetails
    }

    override public fun hashCode(): Int {
        return this.vehicleLocationDetails.hashCode()
    }

    override public fun toString(): String {
        // The prefix and suffix depend on what the two source values return after the xor, so the
        // text form can differ between runs.
        return StringBuilder(
                StringDecoder.decode("", (OffsetSource.value() xor 0xffffa62b.toInt()).toShort())).append(
                this.vehicleLocationDetails).append(
                TextDecoder.decode("", (MaskSource.value() xor 0xffffe143.toInt()).toShort())).toString()
    }
}
