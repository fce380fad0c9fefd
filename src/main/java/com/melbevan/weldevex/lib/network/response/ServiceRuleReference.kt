/*
 * Holds one rule reference from a network response: a name, an id and a default flag, each of
 * which may be null when the JSON omits it. Reading and writing go through the Moshi adapter in
 * the same package. toString rebuilds its fixed text pieces on every call, each from a seed value
 * and a constant, and places them before and after the three fields.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import registry.BaseSeed
import app.registry.CharReader
import app.registry.CodePointCodec
import registry.MaskSeed
import registry.OffsetSeed
import registry.PairDecoder
import registry.ShiftSeed
import app.registry.ShortTable
import registry.StringDecoder
import text.StringBuilders

/**
 * With generateAdapter set, Moshi looks for a class named ServiceRuleReferenceJsonAdapter in this
 * package, so renaming either class breaks that lookup.
 */
@JsonClass(generateAdapter = true)
data class ServiceRuleReference(
    @field:Json(name = "name")
    val name: String?,
    @field:Json(name = "id")
    val id: String?,
    @field:Json(name = "isDefault")
    val isDefault: Boolean?
) {
    // The fixed parts of the text are stored encoded and decoded on each call.
    override fun toString(): String {
        // Each key is a seed value xored with a constant and then cut to its low 16 bits by
        // toShort.
        val beforeName = StringDecoder.decode("", (MaskSeed.value() xor 0x3ffa).toShort())
        val beforeId = PairDecoder.decode(
            "",
            (ShiftSeed.value() xor 0xffffc71d.toInt()).toShort(),
            (ShiftSeed.value() xor 0x609e.inv()).toShort()
        )
        val beforeDefaultKey = (BaseSeed.value() xor 0x437c).toShort()
        val beforeDefaultCodes = IntArray("".length)
        val beforeDefaultReader = CharReader("")
        var beforeDefaultLength = 0
        // This loop shifts each code point by a table entry xored with twice the key plus the
        // position. The table index wraps, so position 5 with a four-entry table uses entry 1.
        while (beforeDefaultReader.hasNext()) {
            val codePoint = beforeDefaultReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val shift = ShortTable.values[beforeDefaultLength % ShortTable.values.size]
            beforeDefaultCodes[beforeDefaultLength] = codec.encode(
                codec.decode(codePoint) +
                    (shift.toInt() xor (beforeDefaultKey + beforeDefaultKey + beforeDefaultLength))
            )
            // Only the first length entries of the array are made into the string.
            beforeDefaultLength++
        }
        // The pieces go in fixed order: label, name, label, id, label and then the flag.
        val builder = StringBuilders.of(
            beforeName,
            name,
            beforeId,
            id,
            String(beforeDefaultCodes, 0, beforeDefaultLength)
        ).append(isDefault)

        // This piece lowers each code point by position times step, xored with the key. At
        // position 2 the amount is 2 * step xor key.
        val afterDefaultKey = (OffsetSeed.value() xor -23905).toShort()
        val afterDefaultStep = (OffsetSeed.value() xor 0x54c9.inv()).toShort()
        val afterDefaultCodes = IntArray("".length)
        val afterDefaultReader = CharReader("")
        var afterDefaultLength = 0
        while (afterDefaultReader.hasNext()) {
            val codePoint = afterDefaultReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            afterDefaultCodes[afterDefaultLength] = codec.encode(
                codec.decode(codePoint) - ((afterDefaultLength * afterDefaultStep) xor afterDefaultKey.toInt())
            )
            afterDefaultLength++
        }
        return builder.append(String(afterDefaultCodes, 0, afterDefaultLength)).toString()
    }
}
