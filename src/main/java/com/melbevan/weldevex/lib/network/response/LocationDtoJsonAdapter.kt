/*
 * Converts LocationDto to and from a two-property JSON object: a string address and a Coordinate.
 * The constructor builds a name table from two names computed at runtime and gets one adapter for
 * each property type. fromJson matches each incoming name against that table and reads the value
 * with the matching adapter. It then builds the DTO, failing if either value is null or absent.
 * toJson writes both properties in a fixed order, and toString assembles its text at runtime.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import decoder.CharCursor
import decoder.CharDecoder
import app.registry.CodePointCodec
import decoder.KeySource
import decoder.LiteralDecoder
import decoder.MaskSource
import decoder.NonceSource
import decoder.OffsetSource
import decoder.SaltSource
import decoder.SeedSource
import decoder.ShortKeyDecoder
import decoder.StringDecoder
import decoder.SymbolDecoder
import decoder.TextDecoder
import decoder.TokenDecoder
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDto>() {
    /**
     * Index order here is the contract with fromJson: position 0 is the address name and position
     * 1 the coordinate name.
     */
    @JvmField
    val options: JsonReader.Options
    @JvmField
    val stringAdapter: JsonAdapter<String>
    @JvmField
    val coordinateAdapter: JsonAdapter<Coordinate>

    init {
        val addressJsonName = TextDecoder.decode("", (SeedSource.key() xor 0xffffdb7e.toInt()).toShort())
        val coordinateJsonName = LiteralDecoder.decode("", (KeySource.key() xor 0xffffc867.toInt()).toShort())
        // Swapping these two arguments would route addresses into the coordinate adapter in
        // fromJson.
        options = JsonReader.Options.of(addressJsonName, coordinateJsonName)
        val adapterLabel = SymbolDecoder.decode("", (SaltSource.key() xor 0x5b0).toShort())
        stringAdapter = a_2.e(moshi, String::class.java, addressJsonName, adapterLabel)
        coordinateAdapter = a_2.e(moshi, Coordinate::class.java, coordinateJsonName, adapterLabel)
    }

    override fun fromJson(reader: JsonReader): LocationDto {
        var matchingAddress: String? = null
        var coordinate: Coordinate? = null
        reader.beginObject()
        // These names serve only in error messages, computed once per call before any property is
        // read.
        val addressPropertyName = CharDecoder.decode("", (MaskSource.key() xor 0x5ae2).toShort())
        val coordinatePropertyName = ShortKeyDecoder.decode("", (MaskSource.key() xor 0xe4f).toShort())
        while (reader.hasNext()) {
            // selectName returns the table index of the current name, or -1 when it matches
            // neither entry.
            when (reader.selectName(options)) {
                // A JSON null fails at once rather than being kept as null; a repeated property
                // simply overwrites the earlier value.
                0 -> matchingAddress = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(addressPropertyName, addressPropertyName, reader)
                1 -> coordinate = coordinateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(coordinatePropertyName, coordinatePropertyName, reader)
                -1 -> {
                    // Unknown properties are consumed name and value alike, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property never seen in the object triggers missingProperty; the address is checked
        // before the coordinate.
        return LocationDto(
            matchingAddress =
            matchingAddress
                ?: throw Util.missingProperty(addressPropertyName, addressPropertyName, reader),
            coordinate = coordinate
                ?: throw Util.missingProperty(coordinatePropertyName, coordinatePropertyName, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationDto?) {
        // Null values are rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                StringDecoder.decode("", (KeySource.key() xor 0xffff816a.toInt()).toShort()))
        }
        writer.beginObject()
        // Decodes the first property name code point by code point
        val nameKey = (NonceSource.key() xor 0x1cc2).toShort()
        // Each code point fills one slot, and a string never has more code points than chars, so
        // the array is large enough.
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Output is the code point value plus three times the key plus its position; key 2,
            // position 1 and value 10 give 17.
            nameCodes[nameLength] =
                codec.fromValue(nameKey + nameKey + nameKey + nameLength + codec.toValue(codePoint))
            nameLength++
        }
        writer.name(String(nameCodes, 0, nameLength))
        stringAdapter.toJson(writer, value_.matchingAddress)
        writer.name(
            ShortKeyDecoder.decodeWithKeys(
                "",
                (SeedSource.key() xor 0xffffee5b.toInt()).toShort(),
                (SeedSource.key() xor -29959).toShort()
            )
        )
        // Properties are written in the same order as the name table, though fromJson accepts
        // either order.
        coordinateAdapter.toJson(writer, value_.coordinate)
        writer.endObject()
    }

    override fun toString(): String {
        // Decodes the first part of the description code point by code point
        val offsetKey = (OffsetSource.key() xor -21446).toShort()
        val shiftKey = (OffsetSource.key() xor -30444).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Each value is shifted by its position; value 100, offsetKey 5, position 2 and
            // shiftKey 3 give 100 - 7 + 3 = 96.
            codes[length] = codec.fromValue(codec.toValue(codePoint) - (offsetKey + length) + shiftKey)
            length++
        }
        return a_2.n(
            33,
            String(codes, 0, length),
            TokenDecoder.decode("", (MaskSource.key() xor 0x64d9).toShort())
        )
    }
}
