/*
 * Reads and writes DriverInfo as a JSON object through Moshi. Construction decodes two field names
 * by shifting each character code, stores them as reader options, and gets one nullable String
 * adapter used for both fields. fromJson matches incoming names by their option index and skips
 * unknown names. toJson rejects a null value, then decodes each key again on every call before
 * writing it.
 */
package com.melbevan.weldevex.lib.model.driver

import cipher.CharCodec
import cipher.CharCursor
import cipher.DecoderEpsilon
import cipher.DecoderZeta
import cipher.SeedAlpha
import cipher.SeedBeta
import cipher.SeedDelta
import cipher.SeedEpsilon
import cipher.SeedZeta
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.Moshi as JsonAdapterProvider
import com.squareup.moshi.JsonReader as JsonInput
import com.squareup.moshi.JsonWriter as JsonOutput
import com.squareup.moshi.JsonReader.Options as NameOptions
import com.squareup.moshi.JsonAdapter as TypeAdapter

class DriverInfoJsonAdapter(
    moshi: JsonAdapterProvider
) : TypeAdapter<DriverInfo>() {

    /**
     * The order of names here fixes the indexes that fromJson branches on: 0 fills driverName and
     * 1 fills driverId.
     */
    @JvmField
    val options: NameOptions

    /**
     * One adapter is shared by both fields, and its values may be null.
     */
    @JvmField
    val nullableStringAdapter: TypeAdapter<String?>

    init {
        // Field names are decoded at runtime.
        val secondName = run {
            // The key is the seed XORed with a constant, inverted, then cut to 16 bits.
            val key = (SeedBeta.seed() xor 0x7894).inv().toShort()
            // The array is sized to the input length, and i counts the entries written, so the
            // String uses only the filled codes.
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                // The shift grows by one per position. With key 3, position 0 loses 3 and position
                // 1 loses 4.
                codes[i] = codec.fromCode(codec.toCode(code) - (key + i))
                i++
            }
            String(codes, 0, i)
        }
        val firstName = run {
            val offset = (SeedEpsilon.seed() xor 0xffffeaaa.toInt()).toShort()
            val shift = (SeedEpsilon.seed() xor 0x7faf).inv().toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                // Here offset plus position is subtracted, then shift as well. With offset 5 and
                // shift 2, position 1 loses 8.
                codes[i] = codec.fromCode(codec.toCode(code) - (offset + i) - shift)
                i++
            }
            String(codes, 0, i)
        }
        // firstName must be the JSON name of driverName, because index 0 is read into that field.
        options = NameOptions.of(firstName, secondName)
        // This passes moshi, the String class, firstName and a decoded string to a_2.e, and keeps
        // the result as the string adapter.
        nullableStringAdapter = a_2.e(
            moshi, String::class.java, firstName,
            DecoderEpsilon.decode("", (SeedDelta.seed() xor -32144).toShort())
        )
    }

    override fun fromJson(reader: JsonInput): DriverInfo {

        reader.beginObject()
        var driverNameParsed: String? = null
        var driverIdParsed: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    driverNameParsed = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    driverIdParsed = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next selectName would find a value
                    // where it expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field that is missing stays null. If a name repeats, the last value read wins.
        return DriverInfo(driverNameParsed, driverIdParsed)
    }

    override fun toJson(writer: JsonOutput, value_: DriverInfo?) {
        if (value_ == null) {
            val messageKey = (SeedAlpha.seed() xor 0x7420).toShort()
            val messageSeed = SeedAlpha.seed()
            // A null DriverInfo cannot be written, so this throws instead of emitting a JSON null.
            throw NullPointerException(DecoderZeta.decode("", messageKey, (messageSeed xor 0x4e85).toShort()))
        }
        writer.beginObject()
        val driverNameKey = run {
            val offset = (SeedAlpha.seed() xor 0x5377).toShort()
            val shift = (SeedAlpha.seed() xor 0x6b60).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                // Offset plus position is subtracted and shift is added back. With offset 4 and
                // shift 1, position 2 loses 5.
                codes[i] = codec.fromCode(codec.toCode(code) - (offset + i) + shift)
                i++
            }
            String(codes, 0, i)
        }
        writer.name(driverNameKey)
        nullableStringAdapter.toJson(writer, value_.driverName)
        val driverIdKey = run {
            val key = (SeedZeta.seed() xor 0x5fe5).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                // The key is counted twice. With key 3, position 1 loses 7.
                codes[i] = codec.fromCode(codec.toCode(code) - (key + key + i))
                i++
            }
            String(codes, 0, i)
        }
        writer.name(driverIdKey)
        nullableStringAdapter.toJson(writer, value_.driverId)
        writer.endObject()
    }

    override fun toString(): String {
        val prefix = run {
            val key = (SeedZeta.seed() xor 0x4a7e).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                // The amount subtracted is the position XOR key. With key 6 it is 6, 7, 4 for
                // positions 0, 1, 2.
                codes[i] = codec.fromCode(codec.toCode(code) - (i xor key.toInt()))
                i++
            }
            String(codes, 0, i)
        }
        val offset = (SeedDelta.seed() xor 0x5964).inv().toShort()
        val shift = (SeedDelta.seed() xor 0x2552).inv().toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val codec = CharCodec.of(code)
            // This loop adds offset plus position and subtracts shift, the reverse sign of the
            // loops above.
            codes[i] = codec.fromCode(offset + i + codec.toCode(code) - shift)
            i++
        }
        // Passes 32, the prefix and the second decoded string to a_2.n, which builds the returned
        // text.
        return a_2.n(32, prefix, String(codes, 0, i))
    }
}
