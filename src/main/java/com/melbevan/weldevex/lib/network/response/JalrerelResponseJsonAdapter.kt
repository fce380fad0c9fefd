/*
 * Reads and writes JalrerelResponse JSON objects with Moshi, field by field. The constructor
 * decodes the six JSON names into a JsonReader.Options table and gets one adapter per value type
 * from CategoryEffectLambda. fromJson matches each incoming name against that table by index and
 * routes the value to the matching adapter, while toJson writes the six names and values in a
 * fixed order. Every name and message is rebuilt at run time from an encoded literal and a key
 * taken from a provider XORed with a constant, most of them through the private decodeText helper.
 * The constructor must finish before either method runs, since both rely on the options and
 * adapter fields.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.CategoryEffectLambda
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as DefaultConstructorMarker2
import strings.CharCodec
import strings.CharShiftDecoder
import strings.CodePointReader
import strings.GlyphDecoder
import strings.KeyTable
import strings.MaskProvider
import strings.MixedDecoder
import strings.NonceProvider
import strings.OffsetDecoder
import strings.OffsetProvider
import strings.PadProvider
import strings.PairKeyDecoder
import strings.RotatingDecoder
import strings.SaltProvider
import strings.SeedProvider
import strings.ShiftProvider
import strings.SwapDecoder
import strings.TableDecoder
import strings.TextDecoder
import strings.TweakProvider

class JalrerelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JalrerelResponse>() {
    /**
     * Name table for selectName; its order fixes the index that each when branch in fromJson
     * expects, so reordering the arguments in init would silently swap fields.
     */
    @JvmField
    val options: JsonReaderOptions

    @JvmField
    val booleanAdapter: JsonAdapter<Boolean>

    /**
     * Shared by level and rangeRemaining, the only two fields that may stay null.
     */
    @JvmField
    val nullableDoubleAdapter: JsonAdapter<Double>

    /**
     * Shared by levelUnit and rangeRemainingUnit.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    @JvmField
    val indicatorsAdapter: JsonAdapter<Indicators>

    init {
        // toShort keeps the low 16 bits and toInt sign-extends them, so every key lies in
        // -32768..32767; for instance, an XOR result of 0xcaf4 becomes -13580.
        val rangeRemainingUnitKey = (SeedProvider.get() xor 0xcaf4).toShort().toInt()
        val rangeRemainingUnitStep = (SeedProvider.get() xor 0xde8c).toShort().toInt()
        // The per-character shift mixes a cycling entry of KeyTable.keys with a step that grows
        // with the index, so the same character decodes differently at each position.
        val rangeRemainingUnitName = decodeText("") { index, code ->
            code - (KeyTable.keys[index % KeyTable.keys.size].toInt() xor (index * rangeRemainingUnitStep + rangeRemainingUnitKey))
        }
        val indicatorsName = TextDecoder.decode("", (SaltProvider.get() xor 0x19af).toShort())
        val enabledKey = (NonceProvider.get() xor 0x5817).toShort().toInt()
        val enabledStep = (NonceProvider.get() xor 0x26ba).toShort().toInt()
        val enabledName = decodeText("") { index, code -> code - (enabledKey xor index * enabledStep) }
        val levelName = CharShiftDecoder.decode("", (MaskProvider.get() xor 0xae5c).toShort())
        val levelUnitKey = (MaskProvider.get() xor 0xf12f).toShort().toInt()
        val levelUnitName = decodeText("") { index, code -> (index xor levelUnitKey) + code }
        val rangeRemainingKey = (NonceProvider.get() xor 0x2fe2).toShort().toInt()
        val rangeRemainingName = decodeText("") { index, code -> code - (rangeRemainingKey xor index) }
        // The arguments must stay in this order: index 0 is enabled, then level, levelUnit,
        // rangeRemaining, rangeRemainingUnit and indicators, matching the branches in fromJson.
        options = JsonReaderOptions.of(
            enabledName,
            levelName,
            levelUnitName,
            rangeRemainingName,
            rangeRemainingUnitName,
            indicatorsName
        )

        val booleanAdapterName = PairKeyDecoder.decode(
            "",
            (OffsetProvider.get() xor 0xf78f).toShort(),
            (OffsetProvider.get() xor -7905).toShort()
        )
        val messageKey = (SeedProvider.get() xor -20521).toShort().toInt()
        val messageStep = (SeedProvider.get() xor 0x8bdf).toShort().toInt()
        // One message string is built once and passed to all four createAdapter calls.
        val adapterMessage = decodeText("") { index, code -> ((index * messageStep) xor messageKey) + code }
        booleanAdapter = CategoryEffectLambda.createAdapter(moshi, Boolean::class.java, booleanAdapterName, adapterMessage)
        // javaObjectType gives the boxed Double class, so this adapter can carry null for level
        // and rangeRemaining, which the primitive double class could not.
        nullableDoubleAdapter = CategoryEffectLambda.createAdapter(
            moshi,
            Double::class.javaObjectType,
            MixedDecoder.decode("", (MaskProvider.get() xor 0x8906).toShort()),
            adapterMessage
        )
        stringAdapter = CategoryEffectLambda.createAdapter(
            moshi,
            String::class.java,
            GlyphDecoder.decode("", (OffsetProvider.get() xor 0x8417).toShort(), (OffsetProvider.get() xor 0xab90).toShort()),
            adapterMessage
        )
        val indicatorsAdapterKey = (PadProvider.get() xor 0x31a).toShort().toInt()
        val indicatorsAdapterName = decodeText("") { index, code -> indicatorsAdapterKey + index + code }
        indicatorsAdapter = CategoryEffectLambda.createAdapter(moshi, Indicators::class.java, indicatorsAdapterName, adapterMessage)
    }

    // Turns an encoded string back into text, shifting each code point by the given transform.
    private inline fun decodeText(encoded: String, transform: (index: Int, code: Int) -> Int): String {
        // The array is sized by UTF-16 length, which is never less than the number of code points,
        // so index cannot run past it; only the first index slots are turned into the result.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            // The codec is chosen per code point, and transform works on the codec's value rather
            // than on the raw code point; the result is then mapped back through the same codec.
            val codec = CharCodec.forCodePoint(codePoint)
            codePoints[index] = codec.toCodePoint(transform(index, codec.toValue(codePoint)))
            index++
        }
        return String(codePoints, 0, index)
    }

    override fun fromJson(reader: JsonReader): JalrerelResponse {
        reader.beginObject()
        // Each field starts as null so that, after the loop, an absent key can be told apart from
        // a present one.
        var enabled: Boolean? = null
        var level: Double? = null
        var levelUnit: String? = null
        var rangeRemaining: Double? = null
        var rangeRemainingUnit: String? = null
        var indicators: Indicators? = null
        // These names have no initializers; they are assigned at the top of every pass, before the
        // break, so the compiler sees them set where the error calls use them.
        var enabledName: String
        var levelUnitName: String
        var rangeRemainingUnitName: String
        var indicatorsName: String
        while (true) {
            val hasNext = reader.hasNext()
            // The names are decoded again on each pass, including the final pass that only breaks,
            // so this work grows with the number of keys in the object.
            enabledName = RotatingDecoder.decode("", (OffsetProvider.get() xor 0xbcfd).toShort())
            val levelUnitKey = (SaltProvider.get() xor 0x3d9c).toShort()
            levelUnitName = SwapDecoder.decodePair("", levelUnitKey, (SaltProvider.get() xor 22839).toShort())
            rangeRemainingUnitName = TableDecoder.decode("", (ShiftProvider.get() xor -26940).toShort())
            val indicatorsKey = (SeedProvider.get() xor 0xfc49).toShort().toInt()
            val indicatorsOffset = (SeedProvider.get() xor 0xcac0).toShort().toInt()
            indicatorsName = decodeText("") { index, code -> code - (indicatorsKey + index) + indicatorsOffset }
            if (!hasNext) {
                break
            }
            // selectName returns the index of the matched name in options, or -1 without consuming
            // the name.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs skipName first, because selectName left it unread, and
                    // then skipValue to drop its whole value, whether nested or not.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here fails at once with unexpectedNull, while an absent key is
                    // caught only after the loop; a repeated key overwrites the earlier value in
                    // this and every other branch.
                    enabled = booleanAdapter.fromJson(reader)
                        ?: throw DefaultConstructorMarker2.unexpectedNull(enabledName, enabledName, reader)
                }

                1 -> {
                    // level accepts an explicit null.
                    level = nullableDoubleAdapter.fromJson(reader)
                }

                2 -> {
                    levelUnit = stringAdapter.fromJson(reader)
                        ?: throw DefaultConstructorMarker2.unexpectedNull(levelUnitName, levelUnitName, reader)
                }

                3 -> {
                    rangeRemaining = nullableDoubleAdapter.fromJson(reader)
                }

                4 -> {
                    rangeRemainingUnit = stringAdapter.fromJson(reader)
                        ?: throw DefaultConstructorMarker2.unexpectedNull(rangeRemainingUnitName, rangeRemainingUnitName, reader)
                }

                5 -> {
                    indicators = indicatorsAdapter.fromJson(reader)
                        ?: throw DefaultConstructorMarker2.unexpectedNull(indicatorsName, indicatorsName, reader)
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the object is closed: a missing enabled,
        // levelUnit, rangeRemainingUnit or indicators throws missingProperty, while level and
        // rangeRemaining pass through as null.
        return JalrerelResponse(
            enabled ?: throw DefaultConstructorMarker2.missingProperty(enabledName, enabledName, reader),
            level,
            levelUnit ?: throw DefaultConstructorMarker2.missingProperty(levelUnitName, levelUnitName, reader),
            rangeRemaining,
            rangeRemainingUnit ?: throw DefaultConstructorMarker2.missingProperty(rangeRemainingUnitName, rangeRemainingUnitName, reader),
            indicators ?: throw DefaultConstructorMarker2.missingProperty(indicatorsName, indicatorsName, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JalrerelResponse?) {
        // A null value is rejected with a NullPointerException carrying a decoded message, before
        // anything is written.
        if (value_ == null) {
            throw NullPointerException(TableDecoder.decode("", (TweakProvider.get() xor 0x3fa2).toShort()))
        }
        // All six names are written in the same order as the options table, each decoded by its
        // own transform, and level and rangeRemaining are handed to the adapter even when they are
        // null.
        writer.beginObject()
        val enabledKey = (SaltProvider.get() xor 0x44a2).toShort().toInt()
        writer.name(decodeText("") { index, code -> code - (enabledKey + index) })
        booleanAdapter.toJson(writer, value_.enabled)
        val levelKey = (TweakProvider.get() xor 0x57f6).toShort().toInt()
        val levelOffset = (TweakProvider.get() xor 0x4fd2).toShort().toInt()
        writer.name(decodeText("") { index, code -> code - (levelKey + index) - levelOffset })
        nullableDoubleAdapter.toJson(writer, value_.level)
        val levelUnitKey = (ShiftProvider.get() xor 0x9312).toShort().toInt()
        writer.name(decodeText("") { index, code -> levelUnitKey + index + code })
        stringAdapter.toJson(writer, value_.levelUnit)
        writer.name(OffsetDecoder.decode("", (SaltProvider.get() xor 0x71b1).toShort()))
        nullableDoubleAdapter.toJson(writer, value_.rangeRemaining)
        val rangeRemainingUnitKey = (SaltProvider.get() xor 0x24).toShort().toInt()
        // Adds the key three times plus the character's position to each value.
        writer.name(decodeText("") { index, code ->
            rangeRemainingUnitKey + rangeRemainingUnitKey + rangeRemainingUnitKey + index + code
        })
        stringAdapter.toJson(writer, value_.rangeRemainingUnit)
        val indicatorsKey = (OffsetProvider.get() xor 0xb2ec).toShort()
        writer.name(SwapDecoder.decodePair("", indicatorsKey, (OffsetProvider.get() xor 0x9864).toShort()))
        indicatorsAdapter.toJson(writer, value_.indicators)
        writer.endObject()
    }

    /**
     * Builds the description from a decoded prefix and a decoded name, passing both with the
     * number 36 to CategoryEffectLambda.concat.
     */
    override fun toString(): String {
        val prefixKey = (SaltProvider.get() xor 0x7d9b).toShort().toInt()
        val prefixOffset = (SaltProvider.get() xor 0x143d).toShort().toInt()
        val prefix = decodeText("") { index, code -> prefixKey + index + code - prefixOffset }
        val nameKey = (PadProvider.get() xor 0x25e0).toShort().toInt()
        val nameStep = (PadProvider.get() xor 0x228c).toShort().toInt()
        // Like rangeRemainingUnitName in init, this shifts by a cycling KeyTable entry XORed with
        // a position-based step, but it adds the result instead of subtracting it.
        val name = decodeText("") { index, code ->
            (KeyTable.keys[index % KeyTable.keys.size].toInt() xor (nameKey + nameKey + index * nameStep)) + code
        }
        return CategoryEffectLambda.concat(36, prefix, name)
    }
}
