/*
 * Converts PushNotificationResponse to and from JSON as an object with one string property, which
 * holds subscriptionId. The constructor builds the option list and a string adapter once.
 * fromJson, toJson, toString and dispatch each forward to route with a numeric selector, and route
 * picks a branch by the remainder of that selector against a value derived from KeySalt. Reading
 * branches walk the object and build the response, writing branches emit one name and value, and
 * names and messages are computed from key values at runtime rather than written as literals.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import textcodec.CharCodec
import textcodec.CodePointIterator
import textcodec.DualKeyDecoder
import textcodec.KeyBias
import textcodec.KeyMask
import textcodec.KeyOffset
import textcodec.KeyPad
import textcodec.KeySalt
import textcodec.KeySeed
import textcodec.KeyShift
import textcodec.KeyTable
import textcodec.MaskDecoder
import textcodec.PairDecoder
import textcodec.RotateDecoder
import textcodec.ShiftDecoder
import textcodec.XorDecoder

class PushNotificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationResponse>() {

    /**
     * Holds exactly one name, so selectName yields 0 for that key and -1 for any other.
     */
    @JvmField
    val options: JsonReaderOptions

    @JvmField
    val stringAdapter: JsonAdapter<String>

    init {
        // This single property name feeds both the options and the a_2.e call below.
        val propertyName = XorDecoder.decode("", (KeyMask.value() xor 0xbd1).toShort())
        options = JsonReaderOptions.of(propertyName)
        val seed = (KeySeed.value() xor -20460).toShort()
        // Sized by UTF-16 length, which is never less than the code point count, so writes stay in
        // bounds and String(codePoints, 0, index) takes only the filled slots.
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // The mask cycles through KeyTable and adds index to seed; for example, with four
            // table entries, index 5 uses entry 1 xor (seed + 5).
            val mask = KeyTable.values[index % KeyTable.values.size].toInt() xor (seed + index)
            codePoints[index] = codec.encode(codec.decode(codePoint) - mask)
            index++
        }
        // stringAdapter comes from a_2.e, called with moshi, the String class, the property name
        // and the string just built; every read and write of subscriptionId goes through it.
        stringAdapter = a_2.e(moshi, String::class.java, propertyName, String(codePoints, 0, index))
    }

    override fun fromJson(reader: JsonReader): PushNotificationResponse {
        // If the selector lands in route's else branch, null comes back and this cast throws
        // NullPointerException.
        return route(333201, reader) as PushNotificationResponse
    }

    override fun toJson(writer: JsonWriter, value_: PushNotificationResponse?) {
        route(95202, writer, value_)
    }

    override fun toString(): String = route(298862) as String

    /**
     * Gives callers access to route with any selector and argument list.
     */
    fun dispatch(i: Int, vararg objects: Any?): Any? = route(i, *objects)

    // Selects the adapter operation from the selector; all strings are decoded at runtime.
    private fun route(i: Int, vararg objects: Any?): Any? {
        // The selectors passed in this class are positive, so the remainder is never negative; a
        // divisor of zero would raise ArithmeticException.
        return when (i % (0xf15c6bc0.toInt() xor KeySalt.value())) {
            1 -> {
                val reader: JsonReader = objects[0] as JsonReader
                reader.beginObject()
                var subscriptionId: String? = null
                var propertyName: String
                while (true) {
                    val hasNext = reader.hasNext()
                    // Assigned before the break check so that it holds a value when the loop ends,
                    // where missingProperty needs it.
                    propertyName = ShiftDecoder.decode("", (KeyMask.value() xor 0x7635).toShort())
                    if (!hasNext) {
                        break
                    }
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Unknown keys and their values are skipped, so extra fields don't
                            // fail the read.
                            reader.skipName()
                            reader.skipValue()
                        }

                        0 -> {
                            // A repeated key overwrites the earlier value, while an explicit JSON
                            // null throws at once.
                            subscriptionId = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(propertyName, propertyName, reader)
                        }

                        else -> {}
                    }
                }
                reader.endObject()
                // An object without the key leaves subscriptionId null, and the missingProperty
                // exception is thrown after endObject has consumed the object.
                PushNotificationResponse(subscriptionId ?: throw Util.missingProperty(propertyName, propertyName, reader))
            }

            2 -> {
                val writer: JsonWriter = objects[0] as JsonWriter
                val value: PushNotificationResponse? = objects[1] as PushNotificationResponse?
                if (value == null) {
                    val first = (KeyShift.value() xor -16116).toShort()
                    val step = (KeyShift.value() xor -23797).toShort()
                    val codePoints = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        // For example, index 3 with step 5 and first 1 gives (15 xor 1), which is
                        // 14.
                        val mask = (index * step) xor first.toInt()
                        codePoints[index] = codec.encode(mask + codec.decode(codePoint))
                        index++
                    }
                    // A null response is rejected here instead of being written as JSON null.
                    throw NullPointerException(String(codePoints, 0, index))
                }
                // The written object always holds exactly one name and value pair.
                writer.beginObject()
                writer.name(
                    PairDecoder.decode(
                        "",
                        (KeyOffset.value() xor 0xc6b).toShort(),
                        (KeyOffset.value() xor 0x5188).toShort()
                    )
                )
                stringAdapter.toJson(writer, value.subscriptionId)
                writer.endObject()
                null
            }

            4 -> {
                val reader: JsonReader = objects[0] as JsonReader
                reader.beginObject()
                var subscriptionId: String? = null
                var propertyName: String
                while (true) {
                    val hasNext = reader.hasNext()
                    // Follows the same read pattern as the branch above, but computes the name
                    // used in error messages with RotateDecoder instead.
                    propertyName = RotateDecoder.decode("", (KeySalt.value() xor 0x4174).toShort())
                    if (!hasNext) {
                        break
                    }
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }

                        0 -> {
                            subscriptionId = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(propertyName, propertyName, reader)
                        }

                        else -> {}
                    }
                }
                reader.endObject()
                PushNotificationResponse(subscriptionId ?: throw Util.missingProperty(propertyName, propertyName, reader))
            }

            15 -> {
                val writer: JsonWriter = objects[0] as JsonWriter
                val value: PushNotificationResponse? = objects[1] as PushNotificationResponse?
                if (value == null) {
                    // Applies the same null rule as the other writing branch, with the message
                    // built by MaskDecoder.
                    throw NullPointerException(MaskDecoder.decode("", (KeyPad.value() xor -20246).toShort()))
                }
                writer.beginObject()
                val first = (KeyMask.value() xor 0x5f57).toShort()
                writer.name(DualKeyDecoder.decode("", first, (KeyMask.value() xor 0x105c).toShort()))
                stringAdapter.toJson(writer, value.subscriptionId)
                writer.endObject()
                null
            }

            6462 -> {
                val shift = (KeyShift.value() xor -32599).toShort()
                val codePoints = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Each code point moves by twice shift plus its index; for example, shift 10
                    // at index 2 adds 22.
                    codePoints[index] = codec.encode(shift + shift + index + codec.decode(codePoint))
                    index++
                }
                val name = String(codePoints, 0, index)
                // Whatever a_2.n returns becomes route's result, which toString casts to String.
                a_2.n(46, name, XorDecoder.decode("", (KeyBias.value() xor -15227).toShort()))
            }

            else -> null
        }
    }
}
