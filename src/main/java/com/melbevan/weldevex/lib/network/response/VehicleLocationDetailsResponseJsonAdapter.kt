/*
 * Converts VehicleLocationDetailsResponse to and from JSON with Moshi's streaming reader and
 * writer. The constructor builds the Options table and two nullable delegate adapters. fromJson
 * and toJson then send each field through the delegate that matches its position in that table.
 * Field names, the null-value error message and the toString text are all built at run time from
 * seed values rather than written as literals.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.CharCursor
import app.registry.CodeMapper
import app.registry.FormatSource
import app.registry.KeyTable
import app.registry.OffsetSource
import app.registry.SeedSource
import app.registry.SeedSource2
import app.registry.SeedSource3
import app.registry.StringDecoder
import app.registry.StringDecoder2
import app.registry.StringUtils
import app.registry.StringUtils2

class VehicleLocationDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleLocationDetailsResponse>() {
    /**
     * Name table used by selectName, and its order fixes the branch indexes in fromJson: the first
     * key selects 0 and the second selects 1.
     */
    val options: Options
    /**
     * Delegate for the location field in both directions, typed so that it accepts a null
     * location.
     */
    val nullableLocationResponseAdapter: JsonAdapter<LocationResponse?>
    val nullableStringAdapter: JsonAdapter<String?>

    init {
        val seed = SeedSource.value()
        val locationKey = StringDecoder.decode("", (seed xor 0x614f).toShort())
        val seed2 = SeedSource2.value()
        val gdprTypeKey = StringDecoder2.decode("", (seed2 xor 0x6f5).toShort())
        // Reordering these two keys would swap which field each parsed value lands in, because
        // fromJson matches on position.
        options = Options.of(locationKey, gdprTypeKey)
        // Both adapters share the same decoded tag
        val adapterTag = StringUtils.decodeText(
            "",
            (SeedSource.value() xor 0x3c3).toShort(),
            (SeedSource.value() xor 0x20cd).toShort(),
        )
        // Both delegates are obtained with the same call shape and the same tag, and differ only
        // in target class and field key.
        nullableLocationResponseAdapter = a_2.e(moshi, LocationResponse::class.java, locationKey, adapterTag)
        nullableStringAdapter = a_2.e(moshi, String::class.java, gdprTypeKey, adapterTag)
    }

    override fun fromJson(reader: JsonReader): VehicleLocationDetailsResponse {
        var location: LocationResponse? = null
        var gdpr: String? = null
        // Fields absent from the object stay null, and a key that appears twice keeps its last
        // value because each match simply reassigns the local.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed as a name and then as a value, so the reader
                    // stays lined up on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> location = nullableLocationResponseAdapter.fromJson(reader)
                1 -> gdpr = nullableStringAdapter.fromJson(reader)
            }
        }
        // Closes the object the loop consumed, leaving the reader positioned after it for any
        // enclosing adapter.
        reader.endObject()
        return VehicleLocationDetailsResponse(
            location = location,
            gdprType = gdpr
        )
    }

    override fun toJson(writer: JsonWriter, value_: VehicleLocationDetailsResponse?) {
        // A null value is never written as JSON null; it raises NullPointerException instead.
        if (value_ == null) {
            val base = (OffsetSource.value() xor 0x4745.inv()).toShort()
            val step = (OffsetSource.value() xor 0x2260.inv()).toShort()
            // Decodes the exception message character by character
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val mapper = CodeMapper.of(code)
                // Each character is shifted down by base xor (index * step), with the mapper
                // converting to and from the numeric form. For base 5, step 3 and index 2 the
                // shift is 5 xor 6 = 3.
                codes[index] = mapper.encode(mapper.decode(code) - (base.toInt() xor (index * step)))
                index++
            }
            throw NullPointerException(String(codes, 0, index))
        }
        // Each field name is written immediately before its delegate writes the value, as
        // JsonWriter requires inside an object.
        writer.beginObject()
        // These written names are decoded here from the third seed source, separately from the
        // options keys.
        writer.name(
            FormatSource.decodeKeyed(
                "",
                (SeedSource3.value() xor 0x6b64).toShort(),
                (SeedSource3.value() xor 0xe1f).toShort(),
            )
        )
        nullableLocationResponseAdapter.toJson(writer, value_.location)
        writer.name(StringUtils2.decodeRotation("", (SeedSource3.value() xor 0x18ff).toShort()))
        // gdprType is passed on even when null, and the string delegate decides what is written.
        nullableStringAdapter.toJson(writer, value_.gdprType)
        writer.endObject()
    }

    /**
     * Builds the description from two separately decoded parts and hands both, with the constant
     * 52, to a_2.n for the final string.
     */
    override fun toString(): String {
        // Decodes the first text part using the shared key table
        val firstBase = (SeedSource.value() xor 0x2966).toShort()
        val firstStep = (SeedSource.value() xor 0x2d72).toShort()
        val firstCodes = IntArray("".length)
        val firstCursor = CharCursor("")
        var firstIndex = 0
        while (firstCursor.hasNext()) {
            val code = firstCursor.next()
            val mapper = CodeMapper.of(code)
            // The key table is cycled by position, so an index equal to its size reuses the first
            // key.
            val key = KeyTable.keys[firstIndex % KeyTable.keys.size]
            // The shift is key xor (2 * base + index * step), added to the character. For key 4,
            // base 1, step 2 and index 3 this gives 4 xor 8 = 12.
            val offset = key.toInt() xor (firstBase + firstBase + firstIndex * firstStep)
            firstCodes[firstIndex] = mapper.encode(offset + mapper.decode(code))
            firstIndex++
        }
        val first = String(firstCodes, 0, firstIndex)

        // Decodes the second text part
        val secondBase = (OffsetSource.value() xor 0x19a2.inv()).toShort()
        val secondStep = (OffsetSource.value() xor 0xfffff712.toInt()).toShort()
        val secondCodes = IntArray("".length)
        val secondCursor = CharCursor("")
        var secondIndex = 0
        while (secondCursor.hasNext()) {
            val code = secondCursor.next()
            val mapper = CodeMapper.of(code)
            // Unlike the first part, no key table is used here: the shift is (index * step) xor
            // base, added to the character.
            val offset = (secondIndex * secondStep) xor secondBase.toInt()
            secondCodes[secondIndex] = mapper.encode(offset + mapper.decode(code))
            secondIndex++
        }
        return a_2.n(52, first, String(secondCodes, 0, secondIndex))
    }
}
