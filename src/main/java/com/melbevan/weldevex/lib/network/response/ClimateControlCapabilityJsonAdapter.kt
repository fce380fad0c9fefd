/*
 * Converts ClimateControlCapability to and from a JSON object with Moshi, holding a required
 * boolean enabled flag and a nullable expiresAt string. The init block builds the two-entry name
 * table and both value adapters once. fromJson matches each incoming name against that table and
 * hands the value to the matching adapter, while toJson writes both fields in a fixed order. The
 * private decodeShifted helper supplies two of the key strings.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import stringcodec.CharCodec
import stringcodec.FieldKeySource
import stringcodec.KeyedStringDecoder
import stringcodec.LabelKeySource
import stringcodec.MaskedStringDecoder
import stringcodec.MessageKeySource
import stringcodec.NameKeySource
import stringcodec.PairedStringDecoder
import stringcodec.PropertyKeySource
import stringcodec.SaltedStringDecoder
import stringcodec.ShiftedStringDecoder
import stringcodec.StringCursor
import stringcodec.StringDecoder

class ClimateControlCapabilityJsonAdapter(moshi: Moshi) : JsonAdapter<ClimateControlCapability>() {
    @JvmField
    val options: JsonReader.Options

    @JvmField
    val booleanAdapter: JsonAdapter<Boolean>

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    init {
        val enabledKey = StringDecoder.decode("", (NameKeySource.value() xor -18904).toShort(), (NameKeySource.value() xor -18409).toShort())
        val expiresAtKey = decodeShifted("", (NameKeySource.value() xor -29137).toShort() * 3)
        // Entry order sets the indices that fromJson branches on: position 0 feeds enabled and
        // position 1 feeds expiresAt.
        options = JsonReader.Options.of(enabledKey, expiresAtKey)
        val annotationsKey = KeyedStringDecoder.decode("", (LabelKeySource.value() xor -31723).toShort())
        booleanAdapter = a_2.e(moshi, Boolean::class.java, enabledKey, annotationsKey)
        nullableStringAdapter = a_2.e(moshi, String::class.java, expiresAtKey, annotationsKey)
    }

    override fun fromJson(reader: JsonReader): ClimateControlCapability {
        var enabled: Boolean? = null
        var expiresAt: String? = null
        reader.beginObject()
        var enabledName: String
        do {
            val hasNext = reader.hasNext()
            enabledName = SaltedStringDecoder.decode("", (NameKeySource.value() xor -3718).toShort(), (NameKeySource.value() xor -6281).toShort())
            if (hasNext) {
                // selectName returns -1 for a name outside options without consuming it, so both
                // the name and its value are skipped to keep the reader aligned on the next entry.
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    // An explicit JSON null for the boolean fails here through unexpectedNull
                    // instead of being stored.
                    0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(enabledName, enabledName, reader)
                    // Null is accepted here, so expiresAt stays null whether the value is absent
                    // or explicitly null.
                    1 -> expiresAt = nullableStringAdapter.fromJson(reader)
                }
            }
        } while (hasNext)
        reader.endObject()
        // If the boolean never arrived, enabled is still null and missingProperty is thrown; a
        // repeated name keeps the last value read.
        return ClimateControlCapability(enabled ?: throw Util.missingProperty(enabledName, enabledName, reader), expiresAt)
    }

    override fun toJson(writer: JsonWriter, value: ClimateControlCapability?) {
        // A null value is refused instead of being written as JSON null.
        val capability = value ?: throw NullPointerException(decodeShifted("", (MessageKeySource.value() xor 11394).toShort() * 2))
        writer.beginObject()
        // Each name is written just before its value, and both fields always appear in this order
        // whatever order they were read in.
        writer.name(ShiftedStringDecoder.decode("", (FieldKeySource.value() xor 10771).toShort()))
        booleanAdapter.toJson(writer, capability.enabled)
        writer.name(PairedStringDecoder.decode("", (PropertyKeySource.value() xor -2141).toShort(), (PropertyKeySource.value() xor -30546).toShort()))
        nullableStringAdapter.toJson(writer, capability.expiresAt)
        writer.endObject()
    }

    override fun toString(): String =
            a_2.n(46, MaskedStringDecoder.decode("", (MessageKeySource.value() xor 12573).toShort()), KeyedStringDecoder.decode("", (MessageKeySource.value() xor 32596).toShort()))

    // Lowers each code point of [encoded] by [offset] plus its position.
    private fun decodeShifted(encoded: String, offset: Int): String {
        val codes = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val codec = CharCodec.forChar(code)
            // With offset 5, the first code point drops by 5 and the third by 7, each measured on
            // its own codec's value scale.
            codes[index] = codec.fromValue(codec.toValue(code) - (offset + index))
            index++
        }
        // Only the first index slots were filled, so the result is cut to that count rather than
        // to the array length.
        return String(codes, 0, index)
    }
}
