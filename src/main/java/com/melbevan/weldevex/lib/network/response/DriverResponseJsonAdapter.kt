/*
 * Converts DriverResponse to and from JSON through Moshi, handling one string field. The
 * constructor builds a name key at run time from seed values and a per-character loop. It then
 * uses that key both for the reader's selection options and when getting the nullable string
 * adapter from a_2.e. fromJson walks the object, keeps the value whose name matches option 0 and
 * skips every other name. toJson rejects a null value and writes one named field.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as n_2
import app.registry.AdapterSeed
import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.ErrorSeed
import app.registry.FieldDecoder
import app.registry.FieldSeed
import app.registry.LabelDecoder
import app.registry.LabelSeed
import app.registry.MessageDecoder
import app.registry.TextDecoder
import com.google.android.gms.internal.mlkit_vision_text_common.a_2

class DriverResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverResponse>() {

    private val options: n_2

    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // Decodes the obfuscated key shared by the options and the string adapter
        val offset = (AdapterSeed.value() xor -22893).toShort()
        val shift = (AdapterSeed.value() xor -22436).toShort()
        val encoded = ""
        // Sized to the input length; the loop fills it from the start.
        val chars = IntArray(encoded.length)
        val charReader = CharReader(encoded)
        var index = 0
        while (charReader.hasNext()) {
            val codePoint = charReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Each code point is decoded by the codec chosen for it, offset by offset, index and
            // shift, then re-encoded. For example, at index 2 with offset 5, shift 3 and a decoded
            // value of 100, it stores encode(110).
            chars[index] = codec.encode(offset + index + codec.decode(codePoint) + shift)
            index++
        }
        // Uses the filled count, not the array size, as the string length.
        val decoded = String(chars, 0, index)
        options = n_2.of(decoded)
        nullableStringAdapter = a_2.e(
            moshi,
            String::class.java,
            decoded,
            TextDecoder.decode(
                "",
                (AdapterSeed.value() xor -20461).toShort(),
                (AdapterSeed.value() xor -31639).toShort()
            )
        )
    }

    override fun fromJson(reader: JsonReader): DriverResponse {
        var driverName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Option 0 is the only name registered in options.
                0 -> driverName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // driverName stays null when the key never appears.
        return DriverResponse(
            driverName = driverName
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriverResponse?) {
        // A null value is refused, with the message built by MessageDecoder.
        if (value_ == null) {
            throw NullPointerException(MessageDecoder.decode("", (ErrorSeed.value() xor -17615).toShort()))
        }
        writer.beginObject()
        writer.name(
            FieldDecoder.decode(
                "",
                (FieldSeed.value() xor 0x1560).toShort(),
                (FieldSeed.value() xor 0xa97).toShort()
            )
        )
        // The same adapter used for reading also writes the value, which may be null.
        nullableStringAdapter.toJson(writer, value_.driverName)
        writer.endObject()
    }

    override fun toString(): String {
        val label = LabelDecoder.decode(
            "",
            (LabelSeed.value() xor 0x1fd2).toShort(),
            (LabelSeed.value() xor 0x66cc).toShort()
        )
        // Decodes the obfuscated type name
        val mask = (LabelSeed.value() xor 0x5219).toShort()
        val step = (LabelSeed.value() xor 0x5ed).toShort()
        val encoded = ""
        val chars = IntArray(encoded.length)
        val charReader = CharReader(encoded)
        var index = 0
        while (charReader.hasNext()) {
            val codePoint = charReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // The key for each position is (index * step) xor mask. For example, index 3, step 2
            // and mask 1 give 7, which is added to the decoded value.
            chars[index] = codec.encode(((index * step) xor mask.toInt()) + codec.decode(codePoint))
            index++
        }
        return a_2.n(36, label, String(chars, 0, index))
    }
}
