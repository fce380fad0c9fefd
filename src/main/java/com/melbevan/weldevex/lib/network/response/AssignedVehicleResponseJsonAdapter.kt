/*
 * Moshi adapter that reads and writes AssignedVehicleResponse as a JSON object with a single field
 * whose name is decoded at runtime. The init block decodes that name once and uses it for both the
 * reader options and the nested Vehicle adapter. fromJson matches names against the options and
 * hands the value to the nested adapter. toJson builds a field name with its own code point loop
 * and writes the vehicle under it.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import registry.CharCursor
import registry.CodeMapper
import registry.ConfigStrings
import registry.KeySource
import app.registry.LookupDecoder
import registry.OffsetSource
import registry.RandomSource
import app.registry.SeedGenerator
import registry.SeedSource2
import registry.SeedSource3
import app.registry.StringDecoder
import registry.StringUtils

class AssignedVehicleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssignedVehicleResponse>() {
    /**
     * Holds exactly one name, so selectName yields 0 for that field and -1 for any other.
     */
    @JvmField
    val options: JsonReader.Options

    /**
     * Every Vehicle value is read and written through this adapter, which may also handle JSON
     * null.
     */
    @JvmField
    val nullableVehicleAdapter: JsonAdapter<Vehicle?>

    init {
        val firstSeed = KeySource.seed()
        val secondSeed = KeySource.seed()
        // Both keys come from two consecutive KeySource.seed() calls, XORed with constants and cut
        // to Short.
        val jsonName = StringDecoder.decode(
            "",
            (firstSeed xor 0xfffff1ea.toInt()).toShort(),
            (secondSeed xor 0x2beb.inv()).toShort()
        )
        options = JsonReader.Options.of(jsonName)
        val seed = SeedSource3.seed()
        // The decoded field name and a second decoded string are passed on together with moshi and
        // the Vehicle class.
        nullableVehicleAdapter = a_2.e(
            moshi,
            Vehicle::class.java,
            jsonName,
            LookupDecoder.decode(
                "",
                (seed xor 0xffffd63e.toInt()).toShort(),
                (SeedSource3.seed() xor 0xffff850b.toInt()).toShort()
            )
        )
    }

    override fun fromJson(
        reader: JsonReader
    ): AssignedVehicleResponse? {
        reader.beginObject()
        // Stays null when the field is absent, so a missing vehicle gives vehicle = null rather
        // than an error.
        var _vehicle: Vehicle? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the field occurs twice, the later value overwrites the earlier one.
                    _vehicle = nullableVehicleAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A response object is always returned, even for an empty JSON object.
        return AssignedVehicleResponse(
            vehicle = _vehicle,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AssignedVehicleResponse?
    ) {
        // A null response is rejected with a NullPointerException before anything is written.
        if (value_ == null) {
            val firstSeed = SeedGenerator.seed()
            val secondSeed = SeedGenerator.seed()
            throw NullPointerException(
                StringUtils.decode(
                    "",
                    (firstSeed xor 0x2bad).toShort(),
                    (secondSeed xor 0x3f47).toShort()
                )
            )
        }
        writer.beginObject()
        // Both keys are Shorts, but the sum below is computed as Int.
        val offset = (OffsetSource.seed() xor 0xffffe0e7.toInt()).toShort()
        val shift = (OffsetSource.seed() xor 0x1097.inv()).toShort()
        // Decodes an obfuscated string one code point at a time.
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val mapper = CodeMapper.forChar(ch)
            // Each code point is shifted by offset + index - shift, so the same char maps
            // differently at each position. For example, offset 5, shift 2, index 3 and toCode 100
            // give fromCode(106).
            codes[index] = mapper.fromCode(offset + index + mapper.toCode(ch) - shift)
            index++
        }
        // Only the first index entries are used, because codes was sized before the loop ran.
        writer.name(String(codes, 0, index))
        // The vehicle is written even when it is null, and the nested adapter handles that case.
        nullableVehicleAdapter.toJson(writer, value_.vehicle)
        writer.endObject()
    }

    override fun toString(): String {
        val first = ConfigStrings.decode("", (SeedSource2.seed() xor 0x7d46).toShort())
        val key = (RandomSource.seed() xor 0x2d15).toShort()
        // Decodes an obfuscated string one code point at a time.
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val mapper = CodeMapper.forChar(ch)
            // The shift here is twice the key plus the position. For example, key 4, index 1 and
            // toCode 97 give fromCode(106).
            codes[index] = mapper.fromCode(key + key + index + mapper.toCode(ch))
            index++
        }
        return a_2.n(45, first, String(codes, 0, index))
    }
}
