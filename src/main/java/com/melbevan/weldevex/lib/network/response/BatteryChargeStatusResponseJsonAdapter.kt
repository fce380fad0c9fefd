/*
 * Converts BatteryChargeStatusResponse to and from a JSON object with three properties using
 * Moshi. The constructor rebuilds the three property names and a tag string character by
 * character, builds JsonReader options from the names, and gets one delegate adapter per property.
 * fromJson matches each incoming name against those options by index and fills three locals, while
 * toJson writes the same three properties in the same order. The property at index 1 is required:
 * a null or absent value stops parsing with an exception.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util as DefaultConstructorMarker2

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import guard.CharCursor
import guard.CodeMapper
import guard.ConfigStrings
import guard.Hasher
import guard.KeyTable
import guard.MaskSource
import guard.OffsetSource
import guard.PairSource
import guard.SeedSource
import guard.SeedSource2
import guard.SeedSource3
import guard.StringDecoderD
import guard.StringUtils
import guard.StringUtils2

class BatteryChargeStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BatteryChargeStatusResponse>() {
    /**
     * The order of names in these options fixes the indexes 0, 1 and 2 that fromJson switches on.
     */
    @JvmField
    val options: JsonReaderOptions

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    @JvmField
    val stringAdapter: JsonAdapter<String>

    @JvmField
    val nullableDoubleAdapter: JsonAdapter<Double?>

    init {
        // Option names and the adapter tag are stored encoded and decoded here.
        val firstSeed = (SeedSource2.seed() xor 0x43fe).toShort().toInt()
        // The array has one slot per input character, and firstLength counts the slots written, so
        // the String built below takes only those.
        val firstCodes = IntArray("".length)
        val firstCursor = CharCursor("")
        var firstLength = 0
        while (firstCursor.hasNext()) {
            val code = firstCursor.next()
            val mapper = CodeMapper.of(code)
            // The key cycles through KeyTable.values by index; with four entries, index 5 uses
            // values[1].
            val key = KeyTable.values[firstLength % KeyTable.values.size].toInt()
            // Each code is decoded by its mapper, shifted down by the key XORed with seed plus
            // position, and encoded again.
            firstCodes[firstLength] = mapper.encode(mapper.decode(code) - (key xor (firstSeed + firstLength)))
            firstLength++
        }
        val firstOptionName = String(firstCodes, 0, firstLength)

        val secondSeed = (SeedSource3.seed() xor 0x6b6d).toShort().toInt()
        val secondOffset = (SeedSource3.seed() xor 0x4508).toShort().toInt()
        val secondCodes = IntArray("".length)
        val secondCursor = CharCursor("")
        var secondLength = 0
        while (secondCursor.hasNext()) {
            val code = secondCursor.next()
            val mapper = CodeMapper.of(code)
            // This shift depends on position and also adds a second offset taken from another call
            // to the same seed source.
            secondCodes[secondLength] = mapper.encode(mapper.decode(code) - (secondSeed + secondLength) + secondOffset)
            secondLength++
        }
        val secondOptionName = String(secondCodes, 0, secondLength)

        val thirdSeed = (OffsetSource.seed() xor -4201).toShort().toInt()
        val thirdCodes = IntArray("".length)
        val thirdCursor = CharCursor("")
        var thirdLength = 0
        while (thirdCursor.hasNext()) {
            val code = thirdCursor.next()
            val mapper = CodeMapper.of(code)
            thirdCodes[thirdLength] = mapper.encode(mapper.decode(code) - (thirdSeed + thirdSeed + thirdLength))
            thirdLength++
        }
        val thirdOptionName = String(thirdCodes, 0, thirdLength)

        // The names are passed in this order, so the first name becomes index 0 in fromJson, the
        // second index 1 and the third index 2.
        options = JsonReaderOptions.of(firstOptionName, secondOptionName, thirdOptionName)

        val tagSeed = (Hasher.seed() xor -0x26db).toShort().toInt()
        val tagCodes = IntArray("".length)
        val tagCursor = CharCursor("")
        var tagLength = 0
        while (tagCursor.hasNext()) {
            val code = tagCursor.next()
            val mapper = CodeMapper.of(code)
            val key = KeyTable.values[tagLength % KeyTable.values.size].toInt()
            // Unlike the loops above, this one adds its shifted value to the decoded code instead
            // of subtracting it.
            tagCodes[tagLength] = mapper.encode(((tagSeed + tagSeed + tagLength) xor key) + mapper.decode(code))
            tagLength++
        }
        val adapterTag = String(tagCodes, 0, tagLength)

        // Each delegate comes from a_2.e, which is given the Moshi instance, the value type, that
        // property's name and the shared tag.
        nullableStringAdapter = a_2.e(moshi, String::class.java, firstOptionName, adapterTag)
        stringAdapter = a_2.e(moshi, String::class.java, secondOptionName, adapterTag)
        // javaObjectType gives the boxed Double class, so this adapter can return null.
        nullableDoubleAdapter = a_2.e(moshi, Double::class.javaObjectType, thirdOptionName, adapterTag)
    }

    override fun fromJson(reader: JsonReader): BatteryChargeStatusResponse? {
        var status: String? = null
        var currentOutput: String? = null
        var timeToFullChargeMins: Double? = null

        reader.beginObject()
        // The name used in both error messages is rebuilt on every call, before any property is
        // read.
        val nameSeed = (OffsetSource.seed() xor -0x67e4).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val code = nameCursor.next()
            val mapper = CodeMapper.of(code)
            nameCodes[nameLength] = mapper.encode(mapper.decode(code) - (nameSeed + nameSeed + nameSeed + nameLength))
            nameLength++
        }
        val requiredName = String(nameCodes, 0, nameLength)
        while (reader.hasNext()) {
            // selectName returns an index into options, or -1 for an unknown name, in which case
            // both the name and its value are skipped. A repeated property overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> status = nullableStringAdapter.fromJson(reader)
                // A JSON null for this property fails right away, before the end of the object is
                // reached.
                1 -> currentOutput = stringAdapter.fromJson(reader)
                    ?: throw DefaultConstructorMarker2.unexpectedNull(requiredName, requiredName, reader)

                2 -> timeToFullChargeMins = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // If the index 1 property never appeared, currentOutput is still null and a
        // missing-property error is thrown instead of building an object.
        return currentOutput?.let {
            BatteryChargeStatusResponse(
                status,
                it,
                timeToFullChargeMins
            )
        }
            ?: throw DefaultConstructorMarker2.missingProperty(requiredName, requiredName, reader)
    }

    override fun toJson(writer: JsonWriter, value_: BatteryChargeStatusResponse?) {
        // A null value is rejected with a NullPointerException whose message is decrypted from a
        // string and two seed-derived shorts.
        if (value_ == null) {
            throw NullPointerException(
                StringUtils.decrypt(
                    "",
                    (SeedSource2.seed() xor 0x2209).toShort(),
                    (SeedSource2.seed() xor 0x6b05).toShort()
                )
            )
        }
        // Each property name is written and then followed by its delegate's output, in the same
        // order as the options.
        writer.beginObject()
        with(value_) {
            writer.name(ConfigStrings.decrypt("", (MaskSource.seed() xor 0x294b).toShort()))
            nullableStringAdapter.toJson(writer, status)
            writer.name(StringDecoderD.decrypt("", (Hasher.seed() xor -0x744d).toShort()))
            stringAdapter.toJson(writer, currentOutput)
            writer.name(StringUtils2.decrypt("", (SeedSource.seed() xor 0x41d7).toShort()))
            nullableDoubleAdapter.toJson(writer, timeToFullChargeMins)
        }
        writer.endObject()
    }

    override fun toString(): String {
        val firstSeed = Hasher.seed()
        val secondSeed = Hasher.seed()
        // The prefix is decrypted with two seeds that come from separate Hasher.seed() calls.
        val prefix = PairSource.decrypt(
            "",
            (firstSeed xor -0x5d12).toShort(),
            (secondSeed xor -0x6f84).toShort()
        )
        val suffixSeed = (SeedSource.seed() xor 0x105c).toShort().toInt()
        val suffixCodes = IntArray("".length)
        val suffixCursor = CharCursor("")
        var suffixLength = 0
        while (suffixCursor.hasNext()) {
            val code = suffixCursor.next()
            val mapper = CodeMapper.of(code)
            suffixCodes[suffixLength] = mapper.encode(mapper.decode(code) - (suffixSeed + suffixSeed + suffixSeed + suffixLength))
            suffixLength++
        }
        // a_2.n joins the prefix and the suffix built above, with 49 passed as its first argument.
        return a_2.n(49, prefix, String(suffixCodes, 0, suffixLength))
    }

}
