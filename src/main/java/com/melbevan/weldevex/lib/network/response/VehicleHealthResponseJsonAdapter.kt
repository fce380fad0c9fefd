/*
 * Converts VehicleHealthResponse to and from JSON with Moshi. The init block builds the one-entry
 * name list and the nested adapter, and both fromJson and toJson depend on them. The field names,
 * the error text and the toString label are computed at runtime from key values and decoder calls.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import textcodec.CharCodec
import textcodec.CharKey
import textcodec.CodePointIterator
import textcodec.DispatchKey
import textcodec.KeyPairDecoder
import textcodec.LabelDecoder
import textcodec.LiteralDecoder
import textcodec.MessageDecoder
import textcodec.OffsetKey
import textcodec.ShiftKey
import textcodec.TextDecoder

class VehicleHealthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleHealthResponse>() {

    @JvmField
    val options: JsonReader.Options

    @JvmField
    val nullableVehicleInfoResponseAdapter: JsonAdapter<VehicleInfoResponse?>

    init {
        // The expression reduces to optionsKey xor 0xffffa7ab, because -22613 is that same
        // constant; the Short cast keeps only the low 16 bits.
        val optionsKey = ShiftKey.value()
        options = JsonReader.Options.of(
            TextDecoder.decode("", ((optionsKey or 0xffffa7ab.toInt()) and (optionsKey.inv() or (-22613).inv())).toShort())
        )
        val literal = LiteralDecoder.decode("", (CharKey.value() xor 0x6aa4).toShort())
        val maskKey = ShiftKey.value()
        // This has the same shape as above: maskKey xor 0xffff9d2c (-25300), cut to 16 bits and
        // sign-extended back to Int.
        val mask = ((maskKey or 0xffff9d2c.toInt()) and (maskKey.inv() or (-25300).inv())).toShort().toInt()
        // Decode the obfuscated code points one by one
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var length = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            var value = codec.decode(codePoint)
            // Each output is value plus (mask xor position). For a sum of 5 and a value of 3, the
            // loop passes through 6 carry 2, 4 carry 4, 0 carry 8, then ends at 8.
            var sum = mask xor length
            // Add value to sum without the + operator
            while (value != 0) {
                val partial = sum xor value
                value = (sum and value) shl 1
                sum = partial
            }
            codes[length] = codec.encode(sum)
            length++
        }
        nullableVehicleInfoResponseAdapter = a_2.e(moshi, VehicleInfoResponse::class.java, literal, String(codes, 0, length))
    }

    override fun fromJson(reader: JsonReader): VehicleHealthResponse {
        var vehicleInfoResponse: VehicleInfoResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // options holds one name, so selectName returns only 0 or -1 here.
            when (reader.selectName(options)) {
                // If the name repeats, the later value replaces the earlier one. If the name is
                // absent, the field stays null.
                0 -> vehicleInfoResponse = nullableVehicleInfoResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VehicleHealthResponse(
            vehicleInfoResponse = vehicleInfoResponse,
        )
    }

    /**
     * A null top-level value is rejected before anything is written, so no object is ever left
     * half open.
     */
    override fun toJson(writer: JsonWriter, value_: VehicleHealthResponse?) {
        if (value_ == null) {
            val messageKey = DispatchKey.value()
            throw NullPointerException(
                MessageDecoder.decode("", ((messageKey or 0x7dd8) and (messageKey.inv() or 32216.inv())).toShort())
            )
        }
        writer.beginObject()
        writer.name(KeyPairDecoder.decode("", (OffsetKey.value() xor 0x6b12).toShort(), (OffsetKey.value() xor 0x8bd).toShort()))
        // A null field is passed to the nullable adapter instead of being omitted, so the name is
        // always written.
        nullableVehicleInfoResponseAdapter.toJson(writer, value_.vehicleInfoResponse)
        writer.endObject()
    }

    override fun toString(): String {
        val key = CharKey.value()
        // This equals key xor 0x2cc8, because 0x2cc8 is 11464.
        val mask = ((11464.inv() and key) or (key.inv() and 0x2cc8)).toShort().toInt()
        // Decode the obfuscated code points one by one
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var length = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.decode(codePoint)
            // The two loops add mask to itself twice, so sum ends at three times mask. With a mask
            // of 2 it goes 2, 4, 6; with a mask of 0 both loops are skipped.
            var sum = mask
            var carry = mask
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            carry = mask
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            val offset = sum + length
            // (a and b) + (a or b) equals a + b, so this encodes value + offset. An offset of 6
            // and a value of 3 give 2 + 7 = 9.
            codes[length] = codec.encode((offset and value) + (offset or value))
            var increment = 1
            while (increment != 0) {
                val next = length xor increment
                increment = (length and increment) shl 1
                length = next
            }
        }
        return a_2.n(
            43,
            String(codes, 0, length),
            LabelDecoder.decode("", (OffsetKey.value() xor 0x163d).toShort(), (OffsetKey.value() xor 0x676d).toShort())
        )
    }
}
