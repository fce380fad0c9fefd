/*
 * Holds a driver's name and id as nullable strings, with a Moshi adapter generated for it. Its
 * text form is built by decoding a prefix, a separator and a suffix at runtime and joining them
 * around the two values in the order prefix, name, separator, id, suffix.
 */
package com.melbevan.weldevex.lib.model.driver

import cipher.DecoderAlpha
import cipher.DecoderBeta
import cipher.DecoderGamma
import cipher.SeedBeta
import com.squareup.moshi.JsonClass as JsonModel
import com.squareup.moshi.Json as JsonName
import text.TextConcat

@JsonModel(generateAdapter = true)
data class DriverInfo(
    @JsonName(name = "driverName") val driverName: String?,
    @JsonName(name = "driverId") val driverId: String?
) {

    // The text around the values is decoded at runtime.
    override fun toString(): String {
        // Each decode key comes from its own SeedBeta.seed() call XORed with a constant, sometimes
        // bit-inverted, then narrowed to Short so only the low 16 bits are kept.
        val prefixSeed = SeedBeta.seed()
        val prefix = DecoderAlpha.decode("", (prefixSeed xor 0x6235).inv().toShort())
        val separatorKey = (SeedBeta.seed() xor 0xffff8cb8.toInt()).toShort()
        val separatorSeed = SeedBeta.seed()
        val separator = DecoderBeta.decode("", separatorKey, (separatorSeed xor 0x882).inv().toShort())
        val suffixSeed = SeedBeta.seed()
        val suffixShiftSeed = SeedBeta.seed()
        // Both fields are nullable and are passed to TextConcat.join as they are.
        return TextConcat.join(
            prefix, driverName, separator, driverId,
            DecoderGamma.decode(
                "",
                (suffixSeed xor -9910).toShort(),
                (suffixShiftSeed xor 0x473e).inv().toShort()
            )
        )
    }
}
