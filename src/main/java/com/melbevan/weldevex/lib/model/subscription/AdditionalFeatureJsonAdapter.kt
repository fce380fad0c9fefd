/*
 * Reads and writes AdditionalFeature objects as Moshi JSON, mapping two object keys to its name
 * and state fields. The constructor computes both key names once, stores them in options, and
 * obtains one nullable string adapter that serves both fields. fromJson depends on the order of
 * the keys in options, and toJson writes the same two names in the same order. Key names, the
 * error message and the toString text are built at runtime from encoded input and key sources.
 */
package com.melbevan.weldevex.lib.model.subscription

import codec.CharCursor
import codec.CodeMapper
import codec.KeySource
import app.registry.LookupDecoder
import codec.MaskSource
import codec.OffsetSource
import codec.PairDecoder
import codec.PairSource
import codec.SeedSource
import codec.ShiftSource
import codec.StringDecoder
import codec.TableDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.google.android.gms.internal.mlkit_vision_text_common.a_2

internal class AdditionalFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalFeature>() {

    /**
     * Index 0 belongs to name and index 1 to state, because fromJson branches on these indices.
     */
    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // The option keys and the adapter argument are kept encoded and decoded at runtime.
        val secondKeyShift = (KeySource.key() xor 0x48a5).toShort()
        val secondKeyOffset = (KeySource.key() xor 0x5dcf).toShort()
        val secondKeyCodes = IntArray("".length)
        val secondKeyCursor = CharCursor("")
        var secondKeyLength = 0
        // Each code point is decoded, shifted by secondKeyShift plus its index plus
        // secondKeyOffset, and then re-encoded. For example, with a shift of 3 and an offset of 2,
        // a decoded 10 at index 1 becomes 16.
        while (secondKeyCursor.hasNext()) {
            val codePoint = secondKeyCursor.next()
            val mapper = CodeMapper.of(codePoint)
            val shifted = secondKeyShift.toInt() + secondKeyLength + mapper.decode(codePoint)
            secondKeyCodes[secondKeyLength] = mapper.encode(shifted + secondKeyOffset.toInt())
            secondKeyLength++
        }
        val secondKey = String(secondKeyCodes, 0, secondKeyLength)
        val firstKey = StringDecoder.decode("", (KeySource.key() xor 0xd81).toShort())
        // The argument order fixes the indices that selectName returns.
        options = JsonReader.Options.of(firstKey, secondKey)

        val adapterArgOffset = (OffsetSource.key() xor 0xc01).toShort()
        val adapterArgCodes = IntArray("".length)
        val adapterArgCursor = CharCursor("")
        var adapterArgLength = 0
        while (adapterArgCursor.hasNext()) {
            val codePoint = adapterArgCursor.next()
            val mapper = CodeMapper.of(codePoint)
            // The subtracted amount is twice adapterArgOffset plus the index, so an offset of 5 at
            // index 2 subtracts 12.
            val offset = adapterArgOffset.toInt() + adapterArgOffset.toInt() + adapterArgLength
            adapterArgCodes[adapterArgLength] = mapper.encode(mapper.decode(codePoint) - offset)
            adapterArgLength++
        }
        nullableStringAdapter = a_2.e(
            moshi, String::class.java, firstKey,
            String(adapterArgCodes, 0, adapterArgLength)
        )
    }

    override fun fromJson(reader: JsonReader): AdditionalFeature {
        // Both fields start as null, so a missing key leaves its field null, and a repeated key
        // keeps the last value read.
        var nameValue: String? = null
        var stateValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options, and the -1 branch skips both the
            // name and its value so that extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> nameValue = nullableStringAdapter.fromJson(reader)
                1 -> stateValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-field check is made, because both constructor arguments accept null.
        return AdditionalFeature(
            name = nameValue,
            state = stateValue
        )
    }

    override fun toJson(writer: JsonWriter, value: AdditionalFeature?) {
        // A null value is rejected with a NullPointerException whose message is decoded at
        // runtime, and any non-null value gets both names written.
        if (value == null) {
            throw NullPointerException(
                LookupDecoder.decode("", (KeySource.key() xor 0x3a5e).toShort())
            )
        }
        writer.beginObject()
        val firstKeySeed = (SeedSource.key() xor 0x5860).toShort()
        val firstKeyCodes = IntArray("".length)
        val firstKeyCursor = CharCursor("")
        var firstKeyLength = 0
        while (firstKeyCursor.hasNext()) {
            val codePoint = firstKeyCursor.next()
            val mapper = CodeMapper.of(codePoint)
            // The subtracted amount is three times firstKeySeed plus the index, so a seed of 4 at
            // index 1 subtracts 13.
            val offset = firstKeySeed.toInt() + firstKeySeed.toInt() + firstKeySeed.toInt() + firstKeyLength
            firstKeyCodes[firstKeyLength] = mapper.encode(mapper.decode(codePoint) - offset)
            firstKeyLength++
        }
        // The name key is written first and the state key second.
        writer.name(String(firstKeyCodes, 0, firstKeyLength))
        nullableStringAdapter.toJson(writer, value.name)
        // inv() flips every bit of the xor result before it is narrowed to Short.
        writer.name(TableDecoder.decode("", (MaskSource.key() xor 0x34e).inv().toShort()))
        nullableStringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String {
        val prefix = PairDecoder.decode(
            "",
            (PairSource.key() xor 0x7c3b).toShort(),
            (PairSource.key() xor 0x27b2).toShort()
        )
        // The Long literal is narrowed to Int before the xor, and toShort then keeps only the low
        // 16 bits.
        val suffixShift = (ShiftSource.key() xor 0xffffa5cf.toInt()).toShort()
        val suffixCodes = IntArray("".length)
        val suffixCursor = CharCursor("")
        var suffixLength = 0
        while (suffixCursor.hasNext()) {
            val codePoint = suffixCursor.next()
            val mapper = CodeMapper.of(codePoint)
            // Each code point is raised by suffixShift plus its index.
            val shifted = suffixShift.toInt() + suffixLength
            suffixCodes[suffixLength] = mapper.encode(shifted + mapper.decode(codePoint))
            suffixLength++
        }
        return a_2.n(39, prefix, String(suffixCodes, 0, suffixLength))
    }
}
