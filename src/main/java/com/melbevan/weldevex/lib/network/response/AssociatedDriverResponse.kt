/*
 * Holds the optional association reference UUID read from JSON, with Moshi generating its adapter.
 * toString joins a decoded prefix, the UUID and a suffix built by a code point loop.
 */
package com.melbevan.weldevex.lib.network.response

import app.fleet.compose.SpacerComposables
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import registry.CharCursor
import registry.CodeMapper
import registry.ConfigStrings
import registry.SeedSource
import registry.SeedSource2

@JsonClass(generateAdapter = true)
data class AssociatedDriverResponse(
    @field:Json(name = "associationRefUuid") val associationRefUuid: String?
) {
    override fun toString(): String {
        val prefix = ConfigStrings.decode("", (SeedSource.seed() xor 0x5c78).toShort())
        // The key is cut to a Short but added as an Int below.
        val key = (SeedSource2.seed() xor 0xce).toShort()
        // Decodes an obfuscated string one code point at a time.
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val mapper = CodeMapper.forChar(ch)
            // Each code point becomes fromCode(2 * key + index + toCode(ch)). For example, key 3,
            // index 2 and toCode 50 give fromCode(58).
            codes[index] = mapper.fromCode(key + key + index + mapper.toCode(ch))
            index++
        }
        // associationRefUuid may be null and is passed unchanged to concat.
        return SpacerComposables.concat(prefix, associationRefUuid, String(codes, 0, index))
    }
}
