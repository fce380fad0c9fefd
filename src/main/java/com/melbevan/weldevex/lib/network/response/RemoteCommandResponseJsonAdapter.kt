/*
 * Converts RemoteCommandResponse to and from a two-field JSON object using Moshi. The init block
 * builds both field names into a JsonReader.Options table and fetches one nullable String adapter,
 * which then reads and writes both fields. fromJson matches keys by their position in that table,
 * while toJson rebuilds each field name on every call before writing it. Passing null to toJson
 * throws a NullPointerException instead of writing JSON null.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as n_2
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.___5
import app.registry.u13a5u459
import app.registry.u1d7
import app.registry.u40f
import app.registry.u429
import app.registry.u42a
import app.registry.u42f
import app.registry.u43au459
import app.registry.u4e4d
import app.registry.u4eb1
import app.registry.u5da
import app.registry.u905u459
import app.registry.u909u459

class RemoteCommandResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteCommandResponse>() {

    /**
     * Position in this table is what fromJson relies on: index 0 fills the first constructor
     * argument and index 1 the second, so reordering the names passed to of() swaps the fields.
     */
    @JvmField
    val options: n_2

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    init {
        val firstName = ___5.`_҇`("", (u43au459.љ() xor 0xffff94b6.toInt()).toShort())

        // Decodes the second option name from its encoded form
        val keySeed = u4eb1.љ()
        // The or/and pattern equals keySeed xor 0x1ee4, narrowed to Short; the offset below uses
        // the same pattern with 0x6fce.
        val key = ((keySeed or 0x1ee4) and (keySeed.inv() or 7908.inv())).toShort().toInt()
        val offsetSeed = u4eb1.љ()
        val offset = ((offsetSeed or 0x6fce) and (offsetSeed.inv() or 28622.inv())).toShort().toInt()
        val codes = IntArray("".length)
        val iterator = u42f("")
        var index = 0
        while (iterator.`_҅`()) {
            val codePoint = iterator.п()
            val codec = u905u459.י(codePoint)
            // (key and index) + (key or index) equals key + index, so each code is the codec value
            // minus (key + index) plus offset; for key 5 and index 2, 0 + 7 = 7 is subtracted.
            codes[index] = codec.ъ(codec.Ѝ(codePoint) - ((key and index) + (key or index)) + offset)
            index++
        }
        options = n_2.of(firstName, String(codes, 0, index))

        val adapterSeed = u42a.љ()
        val adapterSeed2 = u42a.љ()
        val adapterMessage = ___5.उ(
            "",
            ((adapterSeed or 0x660e) and (adapterSeed.inv() or 26126.inv())).toShort(),
            ((adapterSeed2 or 0x40bc) and (adapterSeed2.inv() or 16572.inv())).toShort()
        )
        val adapterSeed3 = u4eb1.љ()
        // The adapter is fetched once and kept in a field, so fromJson and toJson make no further
        // lookups on the Moshi instance.
        nullableStringAdapter = a_2.e(
            moshi,
            String::class.java,
            adapterMessage,
            u13a5u459.___21("", ((18281.inv() and adapterSeed3) or (adapterSeed3.inv() and 0x4769)).toShort())
        )
    }

    override fun fromJson(reader: JsonReader): RemoteCommandResponse? {
        reader.beginObject()
        var status: String? = null
        var causes: String? = null

        while (reader.hasNext()) {
            // Unknown keys are skipped as a name and value pair, so extra fields do not stop
            // parsing; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> causes = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A field missing from the JSON stays null, since no presence check is made.
        return RemoteCommandResponse(status, causes)
    }

    override fun toJson(
        writer: JsonWriter,
        value: RemoteCommandResponse?
    ) {
        if (value == null) {
            // Decodes the error message from its encoded form
            val messageSeed = u909u459.љ()
            val messageBase = (((-10633).inv() and messageSeed) or (messageSeed.inv() and 0x2988.inv())).toShort().toInt()
            val stepSeed = u909u459.љ()
            val messageStep = ((stepSeed or 0xffffe19e.toInt()) and (stepSeed.inv() or (-7778).inv())).toShort().toInt()
            val messageCodes = IntArray("".length)
            val messageIterator = u42f("")
            var messageIndex = 0
            while (messageIterator.`_҅`()) {
                val codePoint = messageIterator.п()
                val codec = u905u459.י(codePoint)
                var encoded = codec.Ѝ(codePoint)
                val mask = u40f.љ[messageIndex % u40f.љ.size].toInt()
                var doubled = messageBase
                var carry = messageBase
                // This carry loop adds messageBase to itself, so doubled ends as 2 * messageBase;
                // a base of 3 gives 6.
                while (carry != 0) {
                    val partial = doubled xor carry
                    carry = (doubled and carry) shl 1
                    doubled = partial
                }
                val shifted = doubled + messageIndex * messageStep
                // The or/and form is mask xor shifted, where mask cycles through the u40f table by
                // index modulo its size; the loop below then adds the codec value.
                var sum = (mask or shifted) and (mask.inv() or shifted.inv())
                while (encoded != 0) {
                    val partial = sum xor encoded
                    encoded = (sum and encoded) shl 1
                    sum = partial
                }
                messageCodes[messageIndex] = codec.ъ(sum)
                var increment = 1
                // This loop adds 1 to messageIndex, which also becomes the output length passed to
                // String.
                while (increment != 0) {
                    val partial = messageIndex xor increment
                    increment = (messageIndex and increment) shl 1
                    messageIndex = partial
                }
            }
            throw NullPointerException(String(messageCodes, 0, messageIndex))
        }
        writer.beginObject()
        val nameSeed = u1d7.љ()
        writer.name(u429.ν("", ((nameSeed or 0xffffdb08.toInt()) and (nameSeed.inv() or (-9464).inv())).toShort()))
        nullableStringAdapter.toJson(writer, value.commandId)

        // Decodes the second property name from its encoded form
        val shiftSeed = u4eb1.љ()
        val shift = ((29719.inv() and shiftSeed) or (shiftSeed.inv() and 0x7417)).toShort().toInt()
        val offsetSeed = u4eb1.љ()
        val offset = ((1077.inv() and offsetSeed) or (offsetSeed.inv() and 0x435)).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameIterator = u42f("")
        var nameIndex = 0
        while (nameIterator.`_҅`()) {
            val codePoint = nameIterator.п()
            val codec = u905u459.י(codePoint)
            var encoded = codec.Ѝ(codePoint)
            // sum starts at shift + index and the carry loop adds the codec value, so each code is
            // encoded + shift + index - offset.
            var sum = (shift and nameIndex) + (shift or nameIndex)
            while (encoded != 0) {
                val partial = sum xor encoded
                encoded = (sum and encoded) shl 1
                sum = partial
            }
            nameCodes[nameIndex] = codec.ъ(sum - offset)
            // (nameIndex and 1) + (nameIndex or 1) is nameIndex + 1; for 4 it is 0 + 5.
            nameIndex = (nameIndex and 1) + (nameIndex or 1)
        }
        writer.name(String(nameCodes, 0, nameIndex))
        nullableStringAdapter.toJson(writer, value.commandStatusCode)
        writer.endObject()
    }

    override fun toString(): String {
        val typeName = u5da.щ("", (u4e4d.љ() xor 0xffffa1ba.toInt()).toShort())

        // Decodes the remaining text from its encoded form
        val seed = u43au459.љ()
        val key = ((seed or 0xffffd7b5.toInt()) and (seed.inv() or (-10315).inv())).toShort().toInt()
        val codes = IntArray("".length)
        val iterator = u42f("")
        var index = 0
        while (iterator.`_҅`()) {
            val codePoint = iterator.п()
            val codec = u905u459.י(codePoint)
            val encoded = codec.Ѝ(codePoint)
            // tripled starts at 2 * key and the carry loop adds key once more, giving 3 * key; a
            // key of 4 yields 12.
            var tripled = key + key
            var carry = key
            while (carry != 0) {
                val partial = tripled xor carry
                carry = (tripled and carry) shl 1
                tripled = partial
            }
            val shifted = (tripled and index) + (tripled or index)
            // Each code is the codec value plus 3 * key + index, with both additions written as (a
            // and b) + (a or b).
            codes[index] = codec.ъ((shifted and encoded) + (shifted or encoded))
            index++
        }
        return a_2.n(43, typeName, String(codes, 0, index))
    }
}
