/*
 * Converts VehicleRangeLevelInfo to and from a JSON object with four members, two optional
 * integers and two required strings, using Moshi. The constructor builds a JsonReader.Options
 * table of four names derived at runtime and looks up one Int? adapter and one String adapter. The
 * public fromJson, toJson and toString all pass through the private handle, which picks a branch
 * from the remainder of its selector, and dispatch gives callers that same routing. Reading
 * branches match names by their index in the options table and reject missing or null strings,
 * while writing branches emit the four members in a fixed order and reject a null value.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import registry.CharCursor
import registry.CodeMapper
import app.registry.Helpers
import registry.KeySource
import registry.KeyTable
import app.registry.LookupDecoder
import registry.MaskSource
import registry.OffsetSource
import registry.PairSource
import registry.RandomSource
import app.registry.RecordBatch
import registry.RecordWriter
import app.registry.SecureRandomSource
import registry.SeedSource
import registry.SeedSource2
import app.registry.SlotMixer
import app.registry.StringDecoder
import app.registry.StringDecoder2
import app.registry.StringDecoder3
import registry.StringUtils2

/**
 * The unchecked casts in init, which turn the results of a_2.e into JsonAdapter<Int?> and
 * JsonAdapter<String>, are what this annotation silences.
 */
@Suppress("UNCHECKED_CAST")
public class VehicleRangeLevelInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleRangeLevelInfo>() {
    /**
     * The order of this name table fixes the indices that selectName returns: 0 and 2 are read as
     * Int?, and 1 and 3 as required strings.
     */
    @JvmField
    val options: JsonReader.Options
    /**
     * Both integer members share this adapter for reading and writing; it is requested with the
     * boxed Int class so that it matches the nullable cast.
     */
    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?>
    /**
     * Both string members use this adapter; the reading branches throw when it yields null, so a
     * null string never reaches the model.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    /**
     * The options must be built from levelName and mOMatchName1 before the adapter lookups below
     * reuse those two names as arguments.
     */
    init {
        // Each key is an xor with a runtime source value, cut to 16 bits by toShort: a result of
        // 0x18001 keeps only 0x8001, which reads back as -32767 when added as an Int.
        val mOMatchName = StringDecoder2.decode("", (SecureRandomSource.value() xor 0xffffccc8.toInt()).toShort())
        val rangeRemainingUnitName = StringUtils2.decode("", (RandomSource.value() xor -21630).toShort())
        val levelOffset = (SlotMixer.value() xor 0x6402).toShort()
        val levelShift = (SlotMixer.value() xor 0x223c).toShort()
        // Each code point gets both keys plus its own index added: if levelOffset + levelShift is
        // 5, code 100 at index 2 maps to 107.
        val levelName = decodeString("") { code, index -> levelOffset + index + code + levelShift }
        val mOMatchName1 = LookupDecoder.decode("", (SeedSource.value() xor 0x7553).toShort())
        // Array order sets the indices: levelName is 0, mOMatchName1 is 1, mOMatchName is 2 and
        // rangeRemainingUnitName is 3.
        this.options = JsonReader.Options.of(*arrayOf(
                levelName,
                mOMatchName1,
                mOMatchName,
                rangeRemainingUnitName
            ))
        // Both lookups below receive the same adapterTag, while the name passed with it differs
        // per lookup.
        val adapterKey = (KeySource.value() xor -14183).toShort()
        val adapterTag = decodeString("") { code, index -> code - (adapterKey + adapterKey + index) }
        // Int::class.javaObjectType names java.lang.Integer rather than primitive int, which fits
        // the nullable Int? type of the cast.
        this.nullableIntAdapter = a_2.e(moshi, Int::class.javaObjectType, levelName, adapterTag) as JsonAdapter<Int?>
        this.stringAdapter = a_2.e(moshi, String::class.java, mOMatchName1, adapterTag) as JsonAdapter<String>
    }

    /** Decodes an obfuscated string, mapping each code point through [transform]. */
    private inline fun decodeString(encoded: String, transform: (code: Int, index: Int) -> Int): String {
        // The array is sized by the input's UTF-16 length as an upper bound, and only the first
        // index slots, those the cursor actually filled, are passed to String.
        val codes = IntArray(encoded.length)
        val cursor = CharCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val point = cursor.next()
            // A mapper is chosen for each code point, and its decode and encode wrap the
            // transform, so the transform always sees a decoded value and its 0-based position.
            val mapper = CodeMapper.forCode(point)
            codes[index] = mapper.encode(transform(mapper.decode(point), index))
            index++
        }
        return String(codes, 0, index)
    }

    /** Runs the member selected by [selector]. */
    private fun handle(selector: Int, vararg args: Any?): Any? {
        // The divisor is recomputed from MaskSource on every call; Kotlin's remainder takes the
        // sign of the dividend, so the positive selectors used by the overrides never give a
        // negative case.
        return when (selector % (0xf15c6bc0.toInt() xor MaskSource.value())) {
            // Builds a VehicleRangeLevelInfo from the current JSON object, and a name that repeats
            // keeps its last value.
            1 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var build: Int? = null
                var builderBytecode: String? = null
                var invoke: Int? = null
                var typeNames: String? = null
                // Both error names are assigned at the top of each pass, before the hasNext check,
                // so Kotlin sees them as definitely assigned at the throws after the loop, even
                // for an empty object.
                var nullableIntAdapterMatchResult: String
                var builderAnchor: String
                while (true) {
                    val hasNext = reader.hasNext()
                    val unitKey = (MaskSource.value() xor 0x2155).toShort()
                    nullableIntAdapterMatchResult = decodeString("") { code, index ->
                        code + ((unitKey + unitKey + index) xor KeyTable.keys[index % KeyTable.keys.size].toInt())
                    }
                    builderAnchor = PairSource.decodePair(
                        "",
                        (OffsetSource.value() xor 0xffffe496.toInt()).toShort(),
                        (OffsetSource.value() xor 0xffffd7cf.toInt()).toShort()
                    )
                    if (!hasNext) {
                        break
                    }
                    // selectName gives the matched index from options, or -1 when the next name is
                    // not in the table.
                    val objectOfVariantClass = reader.selectName(this.options)
                    if (objectOfVariantClass != -1) {
                        if (objectOfVariantClass != 0) {
                            if (objectOfVariantClass != 1) {
                                if (objectOfVariantClass != 2) {
                                    if (objectOfVariantClass != 3) {
                                        continue
                                    }
                                    // Index 3 is the second required string, and a JSON null for
                                    // it throws at once instead of waiting for the
                                    // missing-property check.
                                    typeNames = this.stringAdapter.fromJson(reader)
                                    if (typeNames == null) {
                                        throw Util.unexpectedNull(builderAnchor, builderAnchor, reader)
                                    } else {
                                        continue
                                    }
                                } else {
                                    // Index 2 accepts JSON null, so a later null under the same
                                    // name replaces an earlier number.
                                    invoke = this.nullableIntAdapter.fromJson(reader)
                                    continue
                                }
                            } else {
                                // Index 1 needs no continue, because after a non-null read control
                                // falls through the nested else blocks to the next pass.
                                builderBytecode = this.stringAdapter.fromJson(reader)
                                if (builderBytecode == null) {
                                    throw Util.unexpectedNull(nullableIntAdapterMatchResult, nullableIntAdapterMatchResult, reader)
                                }
                            }
                        } else {
                            build = this.nullableIntAdapter.fromJson(reader)
                        }
                    } else {
                        // An unknown name is consumed together with its whole value, so extra
                        // members do not stop parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
                reader.endObject()
                // The index-1 string is checked first, so for {"x":1} the unknown member is
                // skipped and the missingProperty error names only that member.
                if (builderBytecode == null) {
                    throw Util.missingProperty(nullableIntAdapterMatchResult, nullableIntAdapterMatchResult, reader)
                } else if (typeNames != null) {
                    // The arguments follow option indices 0 to 3, and both integers stay null when
                    // they are absent.
                    VehicleRangeLevelInfo(build, builderBytecode, invoke, typeNames)
                } else {
                    throw Util.missingProperty(builderAnchor, builderAnchor, reader)
                }
            }
            // Writes level, levelUnit, rangeRemaining and rangeRemainingUnit in that order,
            // deriving each name afresh on every call.
            2 -> {
                val writer = args[0] as JsonWriter
                val value = args[1] as VehicleRangeLevelInfo?
                val level: String
                // A null model raises NullPointerException instead of being written as JSON null,
                // so null output has to be handled outside this adapter.
                if (value != null) {
                    writer.beginObject()
                    val levelKey = (SecureRandomSource.value() xor 0xffffa82a.toInt()).toShort()
                    writer.name(decodeString("") { code, index -> levelKey + index + code })
                    // level may be null, and how a null is emitted is left to nullableIntAdapter
                    // and the writer.
                    this.nullableIntAdapter.toJson(writer, value.level)
                    val levelUnitKey = (KeySource.value() xor 0xffff8be8.toInt()).toShort()
                    writer.name(decodeString("") { code, index -> levelUnitKey + levelUnitKey + index + code })
                    this.stringAdapter.toJson(writer, value.levelUnit)
                    val rangeKey = (SlotMixer.value() xor 0x531e).toShort()
                    writer.name(decodeString("") { code, index -> rangeKey + rangeKey + rangeKey + index + code })
                    this.nullableIntAdapter.toJson(writer, value.rangeRemaining)
                    val rangeUnitOffset = (OffsetSource.value() xor 0xffff9605.toInt()).toShort()
                    val rangeUnitShift = (OffsetSource.value() xor 0xffffc0ca.toInt()).toShort()
                    writer.name(decodeString("") { code, index -> rangeUnitOffset + index + code + rangeUnitShift })
                    this.stringAdapter.toJson(writer, value.rangeRemainingUnit)
                    writer.endObject()
                } else {
                    val messageKey = (SlotMixer.value() xor 0x44fc).toShort()
                    level = decodeString("") { code, index ->
                        code - (KeyTable.keys[index % KeyTable.keys.size].toInt() xor (messageKey + index))
                    }
                    throw NullPointerException(level)
                }
                // toJson ignores the result of this writing branch.
                null
            }
            // Uses the same reading logic as branch 1, and only the way the two error-message
            // names are derived differs.
            4 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var build: Int? = null
                var builderBytecode: String? = null
                var invoke: Int? = null
                var typeNames: String? = null
                var nullableIntAdapterMatchResult: String
                var builderAnchor: String
                while (true) {
                    val hasNext = reader.hasNext()
                    val unitOffset = (MaskSource.value() xor 0x4427).toShort()
                    val unitShift = (MaskSource.value() xor 0x589d).toShort()
                    // The shift is subtracted, so the change is the index plus unitOffset -
                    // unitShift: if that difference is 3, code 50 at index 1 becomes 54.
                    nullableIntAdapterMatchResult = decodeString("") { code, index -> unitOffset + index + code - unitShift }
                    builderAnchor = RecordWriter.decodePair(
                        "",
                        (SecureRandomSource.value() xor 0xffffd88f.toInt()).toShort(),
                        (SecureRandomSource.value() xor 0xffff8880.toInt()).toShort()
                    )
                    if (!hasNext) {
                        break
                    }
                    val objectOfVariantClass = reader.selectName(this.options)
                    if (objectOfVariantClass != -1) {
                        if (objectOfVariantClass != 0) {
                            if (objectOfVariantClass != 1) {
                                if (objectOfVariantClass != 2) {
                                    if (objectOfVariantClass != 3) {
                                        continue
                                    }
                                    typeNames = this.stringAdapter.fromJson(reader)
                                    if (typeNames == null) {
                                        throw Util.unexpectedNull(builderAnchor, builderAnchor, reader)
                                    } else {
                                        continue
                                    }
                                } else {
                                    invoke = this.nullableIntAdapter.fromJson(reader)
                                    continue
                                }
                            } else {
                                builderBytecode = this.stringAdapter.fromJson(reader)
                                if (builderBytecode == null) {
                                    throw Util.unexpectedNull(nullableIntAdapterMatchResult, nullableIntAdapterMatchResult, reader)
                                }
                            }
                        } else {
                            build = this.nullableIntAdapter.fromJson(reader)
                        }
                    } else {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
                reader.endObject()
                if (builderBytecode == null) {
                    throw Util.missingProperty(nullableIntAdapterMatchResult, nullableIntAdapterMatchResult, reader)
                } else if (typeNames != null) {
                    VehicleRangeLevelInfo(build, builderBytecode, invoke, typeNames)
                } else {
                    throw Util.missingProperty(builderAnchor, builderAnchor, reader)
                }
            }
            // Writes in the same order as branch 2, but it checks for null first and derives the
            // names another way, some of them through shared decoder helpers.
            15 -> {
                val writer = args[0] as JsonWriter
                val value = args[1] as VehicleRangeLevelInfo?
                if (value == null) {
                    throw NullPointerException(StringDecoder3.decode("", (SeedSource.value() xor 0x74e).toShort()))
                }
                writer.beginObject()
                val levelKey = (SlotMixer.value() xor 0x1da5).toShort()
                writer.name(decodeString("") { code, index -> code - (levelKey + levelKey + index) })
                this.nullableIntAdapter.toJson(writer, value.level)
                writer.name(LookupDecoder.decodePair(
                    "",
                    (SeedSource2.value() xor 0x3255).toShort(),
                    (SeedSource2.value() xor 0x39da).toShort()
                ))
                this.stringAdapter.toJson(writer, value.levelUnit)
                writer.name(StringDecoder.decode("", (SlotMixer.value() xor 0x67b5).toShort()))
                this.nullableIntAdapter.toJson(writer, value.rangeRemaining)
                val rangeUnitKey = (OffsetSource.value() xor 0xffffe6f9.toInt()).toShort()
                val rangeUnitStep = (OffsetSource.value() xor 0xffffd706.toInt()).toShort()
                // The index is multiplied by the step before the xor: with rangeUnitStep 2 and
                // rangeUnitKey 1, index 3 gives 6 xor 1 = 7, so code 90 becomes 83.
                writer.name(decodeString("") { code, index -> code - ((index * rangeUnitStep) xor rangeUnitKey.toInt()) })
                this.stringAdapter.toJson(writer, value.rangeRemainingUnit)
                writer.endObject()
                null
            }
            // Returns whatever a_2.n gives for 43 and two strings derived at runtime, and toString
            // casts that value to String.
            6462 -> a_2.n(
                43,
                Helpers.decode("", (SecureRandomSource.value() xor 0xffffcc4e.toInt()).toShort()),
                RecordBatch.decode("", (SeedSource2.value() xor 0x6c56).toShort())
            )
            else -> null
        }
    }

    /**
     * The selector is fixed, but which branch it reaches depends on the divisor computed inside
     * handle, and the result is cast to the nullable model type.
     */
    public override fun fromJson(reader: JsonReader): VehicleRangeLevelInfo? =
        handle(414801, reader) as VehicleRangeLevelInfo?

    public override fun toJson(writer: JsonWriter, value: VehicleRangeLevelInfo?) {
        // Any value returned by handle is discarded here.
        handle(346802, writer, value)
    }

    /**
     * The chosen branch must return a non-null String, because the cast is to String and not
     * String?.
     */
    public override fun toString()
            : String = handle(380462) as String

    /**
     * Outside code gets the same selector routing as the overrides, and args are spread and
     * forwarded unchanged.
     */
    public fun dispatch(selector: Int, vararg args: Any?): Any? = handle(selector, *args)
}
