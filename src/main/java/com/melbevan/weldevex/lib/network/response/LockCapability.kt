/*
 * Holds one Boolean flag that Moshi maps to the JSON key enabled, with an adapter generated for
 * it. toString builds its text from two decoded pieces placed around the flag.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2
import app.registry.MaskSource
import app.registry.MessageDecoder
import app.registry.NonceSource
import app.registry.TextDecoder

@l_2(generateAdapter = true)
data class LockCapability(
    @i_2(name = "enabled")
    val enabled: Boolean
) {
    override fun toString(): String {
        val builder = StringBuilder(MessageDecoder.decode("", (NonceSource.value() xor 0xffffb153.toInt()).toShort()))
            .append(enabled)
        return builder.append(TextDecoder.decode("", (MaskSource.value() xor -7712).toShort())).toString()
    }
}
