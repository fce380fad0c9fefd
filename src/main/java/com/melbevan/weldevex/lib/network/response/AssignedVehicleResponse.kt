/*
 * Holds the optional vehicle read from a JSON object, with Moshi generating its adapter. toString
 * returns a decoded prefix, then the vehicle, then a decoded suffix.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import registry.Entry
import app.registry.LookupUtil
import app.registry.SeedGenerator

@JsonClass(generateAdapter = true)
data class AssignedVehicleResponse(
    @field:Json(name = "vehicle") val vehicle: Vehicle?
) {
    override fun toString(): String {
        // Each decode key is a seed() result XORed with a fixed constant and cut to a Short.
        val builder = StringBuilder(Entry.decode("", (SeedGenerator.seed() xor 0x5424).toShort()))
            .append(vehicle)
        // The suffix takes two keys from two separate seed() calls, fetched in this order.
        val seed = SeedGenerator.seed()
        return builder.append(
            LookupUtil.decode(
                "",
                (seed xor 0x43f5).toShort(),
                (SeedGenerator.seed() xor 0x6d67).toShort()
            )
        ).toString()
    }
}
