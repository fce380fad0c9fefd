/*
 * Converts LockCapability objects to and from JSON objects that hold one boolean property, and
 * hands the value itself to a boolean adapter obtained from the given Moshi instance. The init
 * block builds the reader options and that adapter once, and both are reused. fromJson matches
 * keys against those options, while toJson writes one name followed by the value. Property names
 * and messages are built at runtime by decodeString, using keys made from a seed source XORed with
 * a constant and cut to 16 bits.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.registry.CharReader
import app.registry.CodePointCodec
import stringcodec.KeyTable
import stringcodec.MessageDecoder
import stringcodec.OffsetDecoder
import stringcodec.RandomSource
import stringcodec.SeedProvider
import app.registry.SeedRandom
import stringcodec.SeedState
import app.registry.SeededRandom

public class LockCapabilityJsonAdapter(moshi: Moshi) : JsonAdapter<LockCapability>() {
    /**
     * Holds the single property name, so selectName returns 0 for it and -1 for any other key.
     */
    @JvmField
    public val options: JsonReaderOptions

    @JvmField
    public val booleanAdapter: JsonAdapter<Boolean>

    init {
        // toShort keeps the low 16 bits as a signed value before widening back to Int; for
        // example, an XOR result of 0x18000 becomes 0x8000, which is -32768.
        val nameKey = (SeedRandom.value() xor 0xa2b9).toShort().toInt()
        val propertyName = decodeString("") { decoded, index -> decoded - (nameKey xor index) }
        options = JsonReaderOptions.of(propertyName)
        val adapterKey = (RandomSource.value() xor 0x9156).toShort().toInt()
        val adapterStep = (RandomSource.value() xor 0xcbc4).toShort().toInt()
        // The shift for position i is 2*adapterKey + i*adapterStep, XORed with a table entry
        // chosen by i modulo the table size.
        val adapterText = decodeString("") { decoded, index ->
            decoded + ((adapterKey + adapterKey + index * adapterStep) xor KeyTable.keys[index % KeyTable.keys.size].toInt())
        }
        booleanAdapter = a_2.e(moshi, Boolean::class.javaPrimitiveType, propertyName, adapterText)
    }

    override fun fromJson(reader: JsonReader): LockCapability? {
        reader.beginObject()
        var enabled: Boolean? = null
        // The name used in null and missing-property errors is decoded once per call, before the
        // loop starts.
        val propertyName = OffsetDecoder.decode("", (SeededRandom.value() xor 0x59ee).toShort())
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of leaving enabled unset, and a repeated
                // key overwrites the earlier value.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(propertyName, propertyName, reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the property never appeared, enabled is still null and this throws a missing-property
        // error.
        return LockCapability(
            enabled = enabled ?: throw Util.missingProperty(propertyName, propertyName, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LockCapability?) {
        // A null value fails here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(MessageDecoder.decode("", (SeedProvider.value() xor 0x2295).toShort()))
        }
        writer.beginObject()
        val nameKey = (SeedProvider.value() xor 0x662a).toShort().toInt()
        val nameStep = (SeedProvider.value() xor 0x225b).toShort().toInt()
        // The written name is rebuilt on every call with its own key and step, separately from the
        // options used for reading.
        writer.name(decodeString("") { decoded, index -> decoded - (index * nameStep xor nameKey) })
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String {
        val firstKey = (SeedRandom.value() xor 0xb120).toShort().toInt()
        val firstPart = decodeString("") { decoded, index -> decoded + (firstKey xor index) }
        val secondKey = (SeedState.value() xor 0x3c67).toShort().toInt()
        val secondPart = decodeString("") { decoded, index -> decoded - (secondKey xor index) }
        // Both parts are decoded again on every call, using keys from two different seed sources.
        return a_2.n(36, firstPart, secondPart)
    }

    // Rebuilds a string from its encoded code points, shifting each one by a position-dependent key.
    private fun decodeString(encoded: String, transform: (Int, Int) -> Int): String {
        // The UTF-16 length is never less than the code-point count, so the array cannot overflow,
        // and only the first index entries are used.
        val codePoints = IntArray(encoded.length)
        val charReader = CharReader(encoded)
        var index = 0
        while (charReader.hasNext()) {
            val codePoint = charReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // The codec chosen for each code point decodes it, transform shifts the result using
            // its position, and the same codec encodes it again.
            codePoints[index] = codec.encode(transform(codec.decode(codePoint), index))
            index++
        }
        return String(codePoints, 0, index)
    }
}
