/*
 * Maps FailedSegments to and from a JSON object with two properties: the first is required and
 * non-null, and the second is optional. The constructor turns key material into the two property
 * names. Those names feed the JsonReader.Options lookup table and both String adapters. fromJson,
 * toJson and toString have no logic of their own: each passes a fixed method code and its
 * arguments to the private invoke router, which picks a read, write or label case by the code's
 * remainder. Reading and writing share the options and adapter fields, so the constructor must
 * finish before any call.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import app.registry.CharReader
import app.registry.CodePointCodec
import decoding.FieldDecoder
import decoding.KeyedDecoder
import decoding.MessageDecoder
import decoding.PropertyDecoder
import decoding.SeedBank
import decoding.SeedCounter
import decoding.SeedHolder
import decoding.SeedPool
import decoding.SeedRegister
import decoding.SeedSource
import decoding.SeedTable
import app.registry.StringDecoder
import decoding.SymbolDecoder
import decoding.ValueDecoder

/**
 * Every field is assigned once in init and never changed afterwards, so one instance holds no
 * per-call state between reads and writes.
 */
class FailedSegmentsJsonAdapter(moshi: Moshi) : JsonAdapter<FailedSegments>() {
    /**
     * Index 0 names the required property and index 1 the optional one. selectName in the read
     * cases returns these indices, or -1 for any other key.
     */
    @JvmField
    val options: JsonReader.Options
    /**
     * Used only for the second property, whose value may be JSON null and then comes back as a
     * null Kotlin String.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>
    /**
     * Used for the first property; the read cases reject a null from it with unexpectedNull.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    /**
     * The names are built before the adapters because both adapter calls take the decoded property
     * names as arguments.
     */
    init {
        // Decode the first option name
        val firstNameKey = (SeedSource.seed() xor 0xffffa34a.toInt()).toShort().toInt()
        // The buffer has one slot per input char, which is enough because a string never has more
        // code points than chars.
        val firstNameCodePoints = IntArray("".length)
        val firstNameReader = CharReader("")
        var firstNameLength = 0
        while (firstNameReader.hasNext()) {
            val codePoint = firstNameReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Each output code point is the input's value shifted by the key plus its position, so
            // equal input characters at different positions produce different results.
            firstNameCodePoints[firstNameLength] =
                codec.toCodePoint(firstNameKey + firstNameLength + codec.toValue(codePoint))
            firstNameLength++
        }
        // Only the first firstNameLength slots are filled, so the String is cut there rather than
        // built from the whole buffer.
        val firstPropertyName = String(firstNameCodePoints, 0, firstNameLength)
        val secondPropertyName = StringDecoder.decode("", (SeedTable.seed() xor 0x4d9e).toShort())
        // This order fixes the indices 0 and 1 that the read cases switch on.
        options = JsonReader.Options.of(firstPropertyName, secondPropertyName)

        // Decode the label passed along with both adapters
        val labelBase = (SeedRegister.seed() xor 0xffffbe31.toInt()).toShort().toInt()
        val labelShift = (SeedRegister.seed() xor 0xffffdf64.toInt()).toShort().toInt()
        val labelCodePoints = IntArray("".length)
        val labelReader = CharReader("")
        var labelLength = 0
        while (labelReader.hasNext()) {
            val codePoint = labelReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            labelCodePoints[labelLength] =
                codec.toCodePoint(labelBase + labelLength + codec.toValue(codePoint) + labelShift)
            labelLength++
        }
        val adapterLabel = String(labelCodePoints, 0, labelLength)
        // Both adapters receive the same label; only the property name passed differs.
        stringAdapter = a_2.e(moshi, String::class.java, firstPropertyName, adapterLabel)
        nullableStringAdapter = a_2.e(moshi, String::class.java, secondPropertyName, adapterLabel)
    }

    /**
     * The nullable cast accepts the null that invoke returns when the code lands in no case.
     */
    override fun fromJson(reader: JsonReader): FailedSegments? =
        invoke(40801, reader) as FailedSegments?

    override fun toJson(writer: JsonWriter, value_: FailedSegments?) {
        // The result of invoke is discarded; the write cases return null after closing the object.
        invoke(360402, writer, value_)
    }

    /**
     * The as String cast throws if invoke yields null or any non-String value.
     */
    override fun toString(): String =
        invoke(394062) as String

    /**
     * Exposes the router publicly, so a caller can reach any case by its method code, including
     * cases the overrides do not use.
     */
    fun dispatch(method: Int, vararg args: Any?): Any? = invoke(method, *args)

    // Each call is routed to its case by the remainder of the method code.
    private operator fun invoke(method: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the sign of the dividend, so the positive codes from the overrides
        // always give a remainder of zero or more. A zero divisor would throw ArithmeticException.
        return when (method % (0xf15c6bc0.toInt() xor SeedCounter.seed())) {
            // Read case: collects both properties in any order, then builds the object once the
            // reader reports no more names.
            1 -> {
                val reader: JsonReader = args[0] as JsonReader
                var id: String? = null
                var segmentErrorMessage: String? = null
                reader.beginObject()
                while (true) {
                    val hasNext: Boolean = reader.hasNext()
                    // Recomputed on every turn of the loop. It serves as both the property name
                    // and the JSON name in the error thrown for a null or missing first value.
                    val methodName = KeyedDecoder.decodeWithKeys(
                        "",
                        (SeedCounter.seed() xor 0x7502).toShort(),
                        (SeedCounter.seed() xor 0x18de).toShort()
                    )
                    if (hasNext) {
                        // Duplicate keys are not rejected; a later value overwrites an earlier
                        // one.
                        when (reader.selectName(options)) {
                            0 -> {
                                val fromJson: String? = stringAdapter.fromJson(reader)
                                id = fromJson
                                // A JSON null for the first property throws at once, without
                                // waiting for endObject.
                                if (fromJson != null) {
                                } else {
                                    throw Util.unexpectedNull(methodName, methodName, reader)
                                }
                            }
                            1 -> {
                                // An explicit null and a missing key both leave
                                // segmentErrorMessage null.
                                segmentErrorMessage = nullableStringAdapter.fromJson(reader)
                            }
                            -1 -> {
                                // selectName leaves an unknown name unconsumed, so the name must
                                // be skipped along with its value to keep the reader in step.
                                reader.skipName()
                                reader.skipValue()
                            }
                        }
                    } else {
                        // endObject runs before the required-field check, so a missing first
                        // property is reported only after the whole object has been consumed.
                        reader.endObject()
                        val arg1 = id
                        if (arg1 != null) {
                            return FailedSegments(arg1, segmentErrorMessage)
                        }
                        // Reached only when the first property never appeared in the object.
                        throw Util.missingProperty(methodName, methodName, reader)
                    }
                }
            }
            // Write case: emits the two properties in a fixed order, the id first.
            2 -> {
                val writer: JsonWriter = args[0] as JsonWriter
                val value: FailedSegments? = args[1] as FailedSegments?
                if (value != null) {
                    writer.beginObject()
                    val nameKey = (SeedSource.seed() xor -20902).toShort().toInt()
                    val nameShift = (SeedSource.seed() xor 0xffffae0b.toInt()).toShort().toInt()
                    val nameCodePoints = IntArray("".length)
                    val nameReader = CharReader("")
                    var nameLength = 0
                    while (nameReader.hasNext()) {
                        val codePoint = nameReader.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        nameCodePoints[nameLength] =
                            codec.toCodePoint(nameKey + nameLength + codec.toValue(codePoint) - nameShift)
                        nameLength++
                    }
                    // Only the first nameLength slots go into the property name.
                    writer.name(String(nameCodePoints, 0, nameLength))
                    stringAdapter.toJson(writer, value.id)
                    writer.name(
                        PropertyDecoder.decodeWithKeys(
                            "",
                            (SeedPool.seed() xor 0x3721).toShort(),
                            (SeedPool.seed() xor 0x310b).toShort()
                        )
                    )
                    // The second property is taken from value.name. A null is handed to the
                    // nullable adapter rather than skipped by this code.
                    nullableStringAdapter.toJson(writer, value.name)
                    writer.endObject()
                    // The write case yields null, which toJson ignores.
                    null
                } else {
                    // A null FailedSegments is refused before beginObject, so nothing reaches the
                    // writer.
                    throw NullPointerException(
                        FieldDecoder.decodeWithKeys(
                            "",
                            (SeedHolder.seed() xor 0xffffcf1d.toInt()).toShort(),
                            (SeedHolder.seed() xor 0xffffa810.toInt()).toShort()
                        )
                    )
                }
            }
            // A second write case with the same shape as case 2; only the way each property name
            // is derived differs.
            15 -> {
                val writer: JsonWriter = args[0] as JsonWriter
                val segments: FailedSegments? = args[1] as FailedSegments?
                if (segments != null) {
                    writer.beginObject()
                    writer.name(
                        SymbolDecoder.decodeWithKeys(
                            "",
                            (SeedBank.seed() xor -1667).toShort(),
                            (SeedBank.seed() xor -29416).toShort()
                        )
                    )
                    stringAdapter.toJson(writer, segments.id)
                    // Unlike the name key in case 2, this key has no shift subtracted.
                    val nameKey = (SeedRegister.seed() xor 0xfffff36d.toInt()).toShort().toInt()
                    val nameCodePoints = IntArray("".length)
                    val nameReader = CharReader("")
                    var nameLength = 0
                    while (nameReader.hasNext()) {
                        val codePoint = nameReader.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        nameCodePoints[nameLength] =
                            codec.toCodePoint(nameKey + nameLength + codec.toValue(codePoint))
                        nameLength++
                    }
                    writer.name(String(nameCodePoints, 0, nameLength))
                    nullableStringAdapter.toJson(writer, segments.name)
                    writer.endObject()
                    null
                } else {
                    // This message key is added twice to each code point, not once.
                    val messageKey = (SeedBank.seed() xor 0xffff8ace.toInt()).toShort().toInt()
                    val messageCodePoints = IntArray("".length)
                    val messageReader = CharReader("")
                    var messageLength = 0
                    while (messageReader.hasNext()) {
                        val codePoint = messageReader.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        messageCodePoints[messageLength] =
                            codec.toCodePoint(messageKey + messageKey + messageLength + codec.toValue(codePoint))
                        messageLength++
                    }
                    // Thrown before beginObject, so the writer is left untouched.
                    throw NullPointerException(String(messageCodePoints, 0, messageLength))
                }
            }
            // A second read case with the same loop as case 1; only its error name comes from
            // ValueDecoder instead of KeyedDecoder.
            4 -> {
                var id: String? = null
                var segmentErrorMessage: String? = null
                val reader: JsonReader = args[0] as JsonReader
                reader.beginObject()
                while (true) {
                    val hasNext: Boolean = reader.hasNext()
                    // Like case 1, this name is rebuilt on every loop turn and used only in the
                    // null or missing-property errors.
                    val methodName = ValueDecoder.decodeWithKeys(
                        "",
                        (SeedCounter.seed() xor 0x60db).toShort(),
                        (SeedCounter.seed() xor 0x7cb1).toShort()
                    )
                    if (hasNext) {
                        when (reader.selectName(options)) {
                            0 -> {
                                val fromJson: String? = stringAdapter.fromJson(reader)
                                id = fromJson
                                if (fromJson == null) {
                                    throw Util.unexpectedNull(methodName, methodName, reader)
                                }
                            }
                            1 -> {
                                segmentErrorMessage = nullableStringAdapter.fromJson(reader)
                            }
                            -1 -> {
                                // As in case 1, unknown keys are consumed together with their
                                // values so that the next hasNext sees the following name.
                                reader.skipName()
                                reader.skipValue()
                            }
                        }
                    } else {
                        // The object is closed first; the required id is checked only afterwards.
                        reader.endObject()
                        val value: String? = id
                        if (value != null) {
                            return FailedSegments(value, segmentErrorMessage)
                        }
                        throw Util.missingProperty(methodName, methodName, reader)
                    }
                }
            }
            // Label case: builds a prefix and a second decoded string and returns, unchanged,
            // whatever a_2.n gives back for them together with 36.
            6462 -> {
                // This prefix key is added three times to each code point.
                val prefixKey = (SeedBank.seed() xor -6159).toShort().toInt()
                val prefixCodePoints = IntArray("".length)
                val prefixReader = CharReader("")
                var prefixLength = 0
                while (prefixReader.hasNext()) {
                    val codePoint = prefixReader.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    prefixCodePoints[prefixLength] =
                        codec.toCodePoint(prefixKey + prefixKey + prefixKey + prefixLength + codec.toValue(codePoint))
                    prefixLength++
                }
                return a_2.n(
                    36,
                    String(prefixCodePoints, 0, prefixLength),
                    MessageDecoder.decodeWithKeys(
                        "",
                        (SeedRegister.seed() xor 0xffffd0eb.toInt()).toShort(),
                        (SeedRegister.seed() xor 0xffffcc10.toInt()).toShort()
                    )
                )
            }
            else -> null
        }
    }
}
