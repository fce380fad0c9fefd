/*
 * Converts VehicleDetailsWrapperResponse to and from a JSON object holding one property, whose
 * value is handled by a nested VehicleDetailsResponse adapter. The constructor decodes the
 * property name into the Options table and builds the nested adapter with Moshi. Both are set once
 * and shared by every read and write. fromJson, toJson and toString each pass a fixed selector to
 * one private dispatch method. Dispatch picks a body by reducing that selector with a runtime key,
 * so the body that runs depends on that key. dispatchCall exposes the same dispatch with any
 * selector.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

import app.registry.CharReader
import app.registry.CipherStream
import app.registry.CodePointCodec
import stringcodec.KeyedDecoder
import stringcodec.NameDecoder
import stringcodec.OffsetDecoder
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.ShortTable
import app.registry.SlotState
import app.registry.XorShiftRandom

class VehicleDetailsWrapperResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleDetailsWrapperResponse>() {
    /**
     * Holds the single expected property name, so selectName returns 0 for that key and -1 for any
     * other.
     */
    @JvmField
    val options: Options

    /**
     * Reads and writes the nested value; it is created once in init from the Moshi instance passed
     * in.
     */
    @JvmField
    val vehicleDetailsResponseAdapter: JsonAdapter<VehicleDetailsResponse>

    init {
        val optionsKey = SecureRandomSource.nextInt2()
        // (k or c) and (k.inv() or c.inv()) equals k xor c, and toShort keeps the low 16 bits
        // sign-extended; a key equal to 0x6342 gives a shift of 0.
        val optionsShift = ((optionsKey or 0x6342) and (optionsKey.inv() or 25410.inv())).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameReader = CharReader("")
        var nameLength = 0
        while (nameReader.hasMore()) {
            val codePoint = nameReader.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Each code point is mapped to an index by its codec, lowered by the shift plus its
            // position, and mapped back.
            nameCodes[nameLength] = codec.fromIndex(codec.toIndex(codePoint) - (optionsShift + nameLength))
            // (n and 1) + (n or 1) equals n + 1, because a + b = (a and b) + (a or b); for n = 2
            // this is 0 + 3 = 3.
            nameLength = (nameLength and 1) + (nameLength or 1)
        }
        val propertyName = String(nameCodes, 0, nameLength)
        val names = arrayOf(propertyName)
        // Options must exist before any read, since both read bodies match keys against it.
        options = Options.of(*names)
        val adapterKey = SecureRandomSource.nextInt2()
        val adapterShift = ((adapterKey or 0x7272) and (adapterKey.inv() or 29298.inv())).toShort().toInt()
        val adapterCodes = IntArray("".length)
        val adapterReader = CharReader("")
        var adapterLength = 0
        while (adapterReader.hasMore()) {
            val codePoint = adapterReader.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Unlike the name loop, this one raises each index by the shift plus its position
            // instead of lowering it.
            adapterCodes[adapterLength] = codec.fromIndex(adapterShift + adapterLength + codec.toIndex(codePoint))
            adapterLength = (adapterLength and 1) + (adapterLength or 1)
        }
        // The decoded property name and the second decoded string go to a_2.e with the Moshi
        // instance and target class to produce the nested adapter.
        vehicleDetailsResponseAdapter = a_2.e(moshi, VehicleDetailsResponse::class.java, propertyName, String(adapterCodes, 0, adapterLength))
    }

    // Runs the body picked by the selector, reduced by a runtime key.
    private fun dispatch(selector: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor is the constant xored with SeedGenerator's cached value, so the remainder of
        // each fixed selector depends on that value; any remainder with no body returns null.
        when (selector % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
            1 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var response: VehicleDetailsResponse? = null
                var name = ""
                while (true) {
                    val hasNext = reader.hasNext()
                    // The name is rebuilt from a fresh XorShiftRandom key on every pass of the
                    // read loop.
                    val nameKey = (XorShiftRandom.nextInt3() xor 0xffff9845.toInt()).toShort().toInt()
                    val nameCodes = IntArray("".length)
                    val nameReader = CharReader("")
                    var nameLength = 0
                    while (nameReader.hasMore()) {
                        val codePoint = nameReader.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val value = codec.toIndex(codePoint)
                        // sum starts at 2 * nameKey and the carry loop adds nameKey bitwise,
                        // giving 3 * nameKey; for nameKey = 2, sum 4 and carry 2 give 6 after one
                        // pass.
                        var sum = (nameKey and nameKey) + (nameKey or nameKey)
                        var carry = nameKey
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        // (sum and n) + (sum or n) equals sum + n, so each index is raised by 3 *
                        // nameKey plus its position.
                        nameCodes[nameLength] = codec.fromIndex((sum and nameLength) + (sum or nameLength) + value)
                        nameLength++
                    }
                    // The name is set before the end check because it is the property name used in
                    // both error messages below.
                    name = String(nameCodes, 0, nameLength)
                    if (!hasNext) {
                        break
                    }
                    // A matched key can only return index 0, because options holds exactly one
                    // name.
                    val selected = reader.selectName(options)
                    if (selected != -1) {
                        if (selected != 0) {
                            continue
                        }
                        // A repeated key is read again, and the later value replaces the earlier
                        // one.
                        response = vehicleDetailsResponseAdapter.fromJson(reader)
                        if (response != null) {
                            continue
                        }
                        // An explicit JSON null for the property fails here rather than at the
                        // missing-property check.
                        throw Util.unexpectedNull(name, name, reader)
                    }
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                // Ending the object without the property fails here, and so does an empty object.
                if (response == null) {
                    throw Util.missingProperty(name, name, reader)
                }
                result = VehicleDetailsWrapperResponse(response)
            }
            2 -> {
                val writer = args[0] as JsonWriter
                // A null value is never written as JSON null; the else branch always throws.
                val value_ = args[1] as VehicleDetailsWrapperResponse?
                if (value_ != null) {
                    writer.beginObject()
                    val nameKey = SeedRandom.randomInt()
                    // The key is xored with the constant and cut to 16 bits before NameDecoder
                    // turns it into the property name.
                    writer.name(NameDecoder.decode("", ((nameKey or 0x3c86) and (nameKey.inv() or 15494.inv())).toShort()))
                    vehicleDetailsResponseAdapter.toJson(writer, value_.vehicle)
                    writer.endObject()
                } else {
                    val messageShift = (SeedRandom.randomInt() xor 0x68ec).toShort().toInt()
                    val messageCodes = IntArray("".length)
                    val messageReader = CharReader("")
                    var messageLength = 0
                    while (messageReader.hasMore()) {
                        val codePoint = messageReader.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        // ((n.inv() and s) or (s.inv() and n)) equals n xor s, so each index is
                        // raised by the shift xored with its position.
                        messageCodes[messageLength] = codec.fromIndex(((messageLength.inv() and messageShift) or (messageShift.inv() and messageLength)) + codec.toIndex(codePoint))
                        messageLength = (messageLength and 1) + (messageLength or 1)
                    }
                    val message = String(messageCodes, 0, messageLength)
                    throw NullPointerException(message)
                }
            }
            // Follows the same reading steps as the first read body, except that OffsetDecoder
            // supplies the property name from a 16-bit key.
            4 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var response: VehicleDetailsResponse? = null
                var name = ""
                while (true) {
                    val hasNext = reader.hasNext()
                    val nameKey = SlotState.lazyInt()
                    // The SlotState key is combined bitwise with 0x2aba and cut to 16 bits before
                    // decoding.
                    name = OffsetDecoder.decode("", (((-10939).inv() and nameKey) or (nameKey.inv() and 0x2aba.inv())).toShort())
                    if (!hasNext) {
                        break
                    }
                    val selected = reader.selectName(options)
                    if (selected != -1) {
                        if (selected != 0) {
                            continue
                        }
                        response = vehicleDetailsResponseAdapter.fromJson(reader)
                        if (response != null) {
                            continue
                        }
                        throw Util.unexpectedNull(name, name, reader)
                    }
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                if (response == null) {
                    throw Util.missingProperty(name, name, reader)
                }
                result = VehicleDetailsWrapperResponse(response)
            }
            15 -> {
                val writer = args[0] as JsonWriter
                val value_ = args[1] as VehicleDetailsWrapperResponse?
                if (value_ != null) {
                    writer.beginObject()
                    // This write body builds the name from two CipherStream keys, each xored with
                    // a constant and cut to 16 bits.
                    val nameShift = (CipherStream.nextKey() xor 0xffffcbf7.toInt()).toShort().toInt()
                    val nameKey = CipherStream.nextKey()
                    val nameOffset = ((nameKey or 0xfffff22e.toInt()) and (nameKey.inv() or (-3538).inv())).toShort().toInt()
                    val nameCodes = IntArray("".length)
                    val nameReader = CharReader("")
                    var nameLength = 0
                    while (nameReader.hasMore()) {
                        val codePoint = nameReader.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val value = codec.toIndex(codePoint)
                        val shifted = (nameShift and nameLength) + (nameShift or nameLength)
                        // shifted is nameShift plus position, so each index becomes value +
                        // nameShift + position - nameOffset; with nameShift 1, nameOffset 1 and
                        // position 0, it is unchanged.
                        nameCodes[nameLength] = codec.fromIndex((shifted and value) + (shifted or value) - nameOffset)
                        nameLength++
                    }
                    writer.name(String(nameCodes, 0, nameLength))
                    vehicleDetailsResponseAdapter.toJson(writer, value_.vehicle)
                    writer.endObject()
                } else {
                    val shiftKey = CipherStream.nextKey()
                    val messageShift = ((shiftKey or 0xfffff731.toInt()) and (shiftKey.inv() or (-2255).inv())).toShort().toInt()
                    val stepKey = CipherStream.nextKey()
                    val messageStep = ((stepKey or 0xfffff446.toInt()) and (stepKey.inv() or (-3002).inv())).toShort().toInt()
                    val messageCodes = IntArray("".length)
                    val messageReader = CharReader("")
                    var messageLength = 0
                    while (messageReader.hasMore()) {
                        val codePoint = messageReader.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        var value = codec.toIndex(codePoint)
                        // Positions past the end of ShortTable wrap around through the modulo.
                        val tableValue = ShortTable.values[messageLength % ShortTable.values.size]
                        // The carry loop adds position * messageStep to 2 * messageShift; for
                        // shift 1, step 2 and position 3, the sum is 8.
                        var sum = messageShift + messageShift
                        var carry = messageLength * messageStep
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        // The table entry is xored with that sum, and the loop below then adds the
                        // code point's index to the result.
                        var total = tableValue.toInt() xor sum
                        while (value != 0) {
                            val partial = total xor value
                            value = (total and value) shl 1
                            total = partial
                        }
                        messageCodes[messageLength] = codec.fromIndex(total)
                        messageLength = (messageLength and 1) + (messageLength or 1)
                    }
                    val message = String(messageCodes, 0, messageLength)
                    throw NullPointerException(message)
                }
            }
            6462 -> {
                val shiftKey = SeedRandom.randomInt()
                // (c.inv() and k) or (k.inv() and c) equals k xor c, with c = 0xb01; toShort keeps
                // the low 16 bits.
                val textShift = ((2817.inv() and shiftKey) or (shiftKey.inv() and 0xb01)).toShort().toInt()
                val stepKey = SeedRandom.randomInt()
                val textStep = ((stepKey or 0x7a8f) and (stepKey.inv() or 31375.inv())).toShort().toInt()
                val textCodes = IntArray("".length)
                val textReader = CharReader("")
                var textLength = 0
                while (textReader.hasMore()) {
                    val codePoint = textReader.nextChar()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    val value = codec.toIndex(codePoint)
                    val product = textLength * textStep
                    // mixed is product xor textShift, and (mixed and value) + (mixed or value)
                    // then equals mixed + value.
                    val mixed = (product or textShift) and (product.inv() or textShift.inv())
                    textCodes[textLength] = codec.fromIndex((mixed and value) + (mixed or value))
                    textLength = (textLength and 1) + (textLength or 1)
                }
                // The decoded text, a KeyedDecoder string from a SlotState key, and 51 go to
                // a_2.n, and its return value becomes the result.
                result = a_2.n(51, String(textCodes, 0, textLength),
                        KeyedDecoder.decodeSingle("", (SlotState.lazyInt() xor 0xffff99b8.toInt()).toShort()))
            }
            else -> return null
        }
        // Only the read bodies and the text body set result; the write bodies leave it null.
        return result
    }

    override fun fromJson(reader: JsonReader): VehicleDetailsWrapperResponse {
        // Returns the wrapper built by whichever read body the selector reaches.
        return dispatch(204001, reader) as VehicleDetailsWrapperResponse
    }

    override fun toJson(writer: JsonWriter, value_: VehicleDetailsWrapperResponse?) {
        // The write bodies either emit the object or throw, so the returned value is ignored.
        dispatch(557602, writer, value_)
    }

    override fun toString(): String {
        // The string comes from the body that calls a_2.n.
        return dispatch(530062) as String
    }

    /**
     * Forwards any selector unchanged to dispatch, so callers can reach every body and get null
     * when the remainder matches none.
     */
    fun dispatchCall(selector: Int, vararg args: Any?): Any? {
        return dispatch(selector, *args)
    }
}
