/*
 * Reads and writes a NotificationsSettingsResponse as a JSON object with one required property of
 * type LogbookTripCategorizations. The init block computes that property's name once, then uses it
 * to build both the Options that fromJson matches names against and the delegate adapter that
 * reads and writes the property's value. fromJson skips unknown names and throws if the property
 * is null or absent. toJson rejects a null response and writes a single-name object.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

import strings.CharCodec
import strings.CodePointReader
import strings.DualKeyDecoder
import strings.KeyTable
import strings.MaskSource
import strings.OffsetSource
import strings.PairKeyDecoder
import strings.SaltSource
import strings.SeedSource
import strings.ShiftSource
import strings.ShortKeyDecoder
import strings.SingleKeyDecoder

class NotificationsSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationsSettingsResponse>() {

    /**
     * Holds only the name computed in init, so selectName can return just 0 for it or -1 for
     * anything else.
     */
    @JvmField
    val options: Options

    /**
     * Delegate shared by fromJson and toJson for the property's value.
     */
    @JvmField
    val logbookTripCategorizationsAdapter: JsonAdapter<LogbookTripCategorizations>

    init {
        // Decodes the obfuscated option name code point by code point.
        val key = (SaltSource.value() xor -14106).toShort()
        val encoded = CodePointReader("")
        val codes = IntArray("".length)
        var index = 0
        while (encoded.hasNext()) {
            val codePoint = encoded.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The mask mixes a table entry, cycled by index modulo the table size, with twice the
            // key plus the index; for example key 5 at index 3 gives KEYS[3 % size] xor 13.
            val mask = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (key + key + index)
            // Each code point is turned into a number by the codec chosen for it, shifted by the
            // mask, then re-encoded with that same codec.
            codes[index] = codec.encode(mask + codec.decode(codePoint))
            index++
        }
        // index counts the code points actually read, so only filled slots become part of the
        // name.
        val name = String(codes, 0, index)
        // The name must exist before these two fields are set, because both are built from it.
        options = Options.of(name)
        logbookTripCategorizationsAdapter = a_2.e(
            moshi,
            LogbookTripCategorizations::class.java,
            name,
            ShortKeyDecoder.decode("", (MaskSource.value() xor -12900).toShort())
        )
    }

    override fun fromJson(reader: JsonReader): NotificationsSettingsResponse {
        val decodedName = SingleKeyDecoder.decode("", (SeedSource.value() xor -23323).toShort())
        reader.beginObject()
        // Stays null until the property is seen; a repeated name overwrites the earlier value.
        var logbookTripCategorizations: LogbookTripCategorizations? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    logbookTripCategorizations =
                        logbookTripCategorizationsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(decodedName, decodedName, reader)
                }

                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent property ends parsing with an exception, so a returned response always carries
        // a non-null value.
        return NotificationsSettingsResponse(
            logbookTripCategorizations ?: throw Util.missingProperty(decodedName, decodedName, reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NotificationsSettingsResponse?
    ) {
        if (value_ == null) {
            // Decodes the obfuscated exception message.
            val key = (SaltSource.value() xor 0x63c1).inv().toShort()
            val encoded = CodePointReader("")
            val codes = IntArray("".length)
            var index = 0
            while (encoded.hasNext()) {
                val codePoint = encoded.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Unlike init, this shift subtracts twice the key plus the index and uses no
                // table; key 5 at index 2 subtracts 12.
                codes[index] = codec.encode(codec.decode(codePoint) - (key + key + index))
                index++
            }
            throw NullPointerException(String(codes, 0, index))
        }
        writer.beginObject()
        // Each of the two calls feeds one of the two keys for the name decoder.
        val firstKey = SeedSource.value()
        val secondKey = SeedSource.value()
        writer.name(
            PairKeyDecoder.decode(
                "",
                (firstKey xor 0x2399).inv().toShort(),
                (secondKey xor 0x7fbc).inv().toShort()
            )
        )
        // The value goes out through the same delegate that fromJson uses, right after the name.
        logbookTripCategorizationsAdapter.toJson(writer, value_.logbookTripCategorizations)
        writer.endObject()
    }

    override fun toString(): String {
        val prefixKey = OffsetSource.value()
        val prefix = DualKeyDecoder.decode(
            "",
            (prefixKey xor -32237).toShort(),
            (OffsetSource.value() xor 0xffffd490.toInt()).toShort()
        )
        // Decodes the obfuscated type name code point by code point.
        val key = (ShiftSource.value() xor 0x279).toShort()
        val encoded = CodePointReader("")
        val codes = IntArray("".length)
        var index = 0
        while (encoded.hasNext()) {
            val codePoint = encoded.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The xor operands are in the reverse order from init, which gives the same mask
            // formula, but the key here comes from ShiftSource.
            val mask = (key + key + index) xor KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
            codes[index] = codec.encode(mask + codec.decode(codePoint))
            index++
        }
        return a_2.n(51, prefix, String(codes, 0, index))
    }
}
