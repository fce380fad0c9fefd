/*
 * Converts FindAddressResponse values to and from JSON objects with two properties: a string
 * stored in requestDateTime and a list of LocationDto stored in matchedLocations. It uses Moshi's
 * streaming reader and writer. The constructor builds the shared name options and both nested
 * adapters once, and every later read or write reuses them. fromJson, toJson and toString each
 * pass a fixed call id to the private dispatch method, which picks a branch from the remainder of
 * that id modulo a value derived from ModulusSeed. Property names and messages are not literals;
 * they are rebuilt at run time by the stringcodec decoders or by inline code-point loops.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import stringcodec.BaseSeed
import stringcodec.CodePointCursor
import stringcodec.DualKeyDecoder
import stringcodec.FieldDecoder
import stringcodec.GlyphCodec
import stringcodec.KeyTable
import stringcodec.LabelDecoder
import stringcodec.MaskDecoder
import stringcodec.MaskSeed
import stringcodec.MessageDecoder
import stringcodec.ModulusSeed
import stringcodec.NameDecoder
import stringcodec.OffsetSeed
import stringcodec.PropertyDecoder
import stringcodec.SaltSeed
import stringcodec.ShiftSeed
import stringcodec.SingleKeyDecoder
import stringcodec.TextDecoder
import stringcodec.TweakSeed
import stringcodec.XorSeed

/**
 * The Moshi instance is used only during construction and is not kept as a field.
 */
class FindAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FindAddressResponse>() {
    /**
     * Name table given to selectName; its indices follow the order passed to Options.of, so 0 is
     * the string property and 1 is the list property.
     */
    @JvmField
    val options: JsonReader.Options

    /**
     * Reads and writes requestDateTime; it is obtained once in init and shared by every read and
     * write branch.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    /**
     * Reads and writes matchedLocations; it is built from the parameterized List<LocationDto>
     * type, so element type information is kept.
     */
    @JvmField
    val listOfLocationDtoAdapter: JsonAdapter<List<LocationDto>>

    init {
        // The two option names are decoded first because the same strings are also handed to the
        // adapter lookups below.
        val firstOptionName = DualKeyDecoder.decode("", (OffsetSeed.value() xor 0x5c01).toShort(), (OffsetSeed.value() xor 0x509f).toShort())
        val secondOptionName = SingleKeyDecoder.decode("", (MaskSeed.value() xor 0x67bf).toShort())
        // Changing this order changes which selectName index the read branches treat as the string
        // or the list.
        options = JsonReader.Options.of(firstOptionName, secondOptionName)

        // Decodes an embedded string shared by both adapter lookups.
        val messageMask = (OffsetSeed.value() xor 0x7f19).toShort()
        // The array is sized by char count, which is never less than the code point count, so the
        // loop index cannot overrun it.
        val messageChars = IntArray("".length)
        val messageCursor = CodePointCursor("")
        var messageLength = 0
        while (messageCursor.hasNext()) {
            val codePoint = messageCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // Keys are used cyclically by position: with four keys, index 5 takes key 1.
            val key = KeyTable.keys[messageLength % KeyTable.keys.size]
            // The shift mixes the key with twice the mask plus the position, so equal characters
            // at different positions get different shifts.
            val shift = key.toInt() xor (messageMask + messageMask + messageLength)
            messageChars[messageLength] = codec.encode(shift + decoded)
            messageLength++
        }
        // Only the first messageLength slots are turned into the string.
        val adapterMessage = String(messageChars, 0, messageLength)

        stringAdapter = a_2.e(moshi, String::class.java, firstOptionName, adapterMessage)
        listOfLocationDtoAdapter = a_2.d(moshi, Types.newParameterizedType(List::class.java, LocationDto::class.java), secondOptionName, adapterMessage)
    }

    /**
     * The nullable cast lets a null result from dispatch pass through as an absent value.
     */
    override fun fromJson(reader: JsonReader): FindAddressResponse? = dispatch(550801, reader) as FindAddressResponse?

    override fun toJson(writer: JsonWriter, value: FindAddressResponse?) {
        // The value returned by dispatch is discarded.
        dispatch(224402, writer, value)
    }

    override fun toString(): String = dispatch(149262) as String

    /**
     * Forwards any call id and arguments; an id whose remainder matches no branch yields null.
     */
    fun dispatchCall(id: Int, vararg params: Any?): Any? = dispatch(id, *params)

    // Routes a call id to the reader, writer or toString body.
    private fun dispatch(id: Int, vararg params: Any?): Any? {
        // Branches 1 and 4 read, 2 and 15 write, and 6462 calls a_2.n; which branch a given id
        // reaches depends on the ModulusSeed value at run time.
        return when (id % (0xf15c6bc0.toInt() xor ModulusSeed.value())) {
            1 -> {
                val reader = params[0] as JsonReader
                reader.beginObject()
                var requestDateTime: String? = null
                var matchedLocations: List<LocationDto>? = null
                var stringPropertyName: String
                var listPropertyName: String
                // Both names are reassigned on each pass before the hasNext check can break, so
                // Kotlin treats them as definitely assigned where the error calls after the loop
                // use them.
                do {
                    val hasNext = reader.hasNext()
                    stringPropertyName = MaskDecoder.decode("", (SaltSeed.value() xor 0xfffff5b8.toInt()).toShort())
                    val listNameMask = (MaskSeed.value() xor 0x7978).toShort()
                    val listNameChars = IntArray("".length)
                    val listNameCursor = CodePointCursor("")
                    var listNameLength = 0
                    while (listNameCursor.hasNext()) {
                        val codePoint = listNameCursor.next()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        val decoded = codec.decode(codePoint)
                        // Unlike the init loop, this shift uses only the position xor the mask,
                        // without the key table.
                        val shift = listNameLength xor listNameMask.toInt()
                        listNameChars[listNameLength] = codec.encode(shift + decoded)
                        listNameLength++
                    }
                    listPropertyName = String(listNameChars, 0, listNameLength)
                    if (!hasNext) {
                        break
                    }
                    // A repeated property overwrites the earlier value, while an explicit JSON
                    // null throws unexpectedNull instead of being stored.
                    when (reader.selectName(options)) {
                        0 -> requestDateTime = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(stringPropertyName, stringPropertyName, reader)
                        1 -> matchedLocations = listOfLocationDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(listPropertyName, listPropertyName, reader)
                        -1 -> {
                            // An unknown name is skipped together with its value, so the reader
                            // stays positioned at the next name.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                } while (true)
                reader.endObject()
                // A property absent from the object leaves its variable null and raises
                // missingProperty here, after endObject has consumed the closing brace.
                FindAddressResponse(
                    requestDateTime ?: throw Util.missingProperty(stringPropertyName, stringPropertyName, reader),
                    matchedLocations ?: throw Util.missingProperty(listPropertyName, listPropertyName, reader)
                )
            }
            2 -> {
                // Expects the writer at params[0] and the value at params[1]; other argument
                // shapes fail the casts.
                val writer = params[0] as JsonWriter
                val value = params[1] as FindAddressResponse?
                if (value == null) {
                    throw NullPointerException(MessageDecoder.decode("", (BaseSeed.value() xor -14045).toShort()))
                }
                // Null was rejected before beginObject, so no partial object is written; each name
                // call must come before its value, as JsonWriter requires.
                writer.beginObject()
                writer.name(NameDecoder.decode("", (ShiftSeed.value() xor -32012).toShort()))
                stringAdapter.toJson(writer, value.requestDateTime)
                writer.name(FieldDecoder.decode("", (BaseSeed.value() xor -24784).toShort(), (BaseSeed.value() xor -20462).toShort()))
                listOfLocationDtoAdapter.toJson(writer, value.matchedLocations)
                writer.endObject()
                // Write branches return null, and toJson ignores the result.
                null
            }
            4 -> {
                val reader = params[0] as JsonReader
                // Follows the same reading flow as branch 1 and differs only in how the two
                // property names are decoded.
                reader.beginObject()
                var requestDateTime: String? = null
                var matchedLocations: List<LocationDto>? = null
                var stringPropertyName: String
                var listPropertyName: String
                do {
                    val hasNext = reader.hasNext()
                    stringPropertyName = PropertyDecoder.decode("", (SaltSeed.value() xor -21038).toShort(), (SaltSeed.value() xor 0xffff8249.toInt()).toShort())
                    val listNameMask = (BaseSeed.value() xor -8258).toShort()
                    val listNameChars = IntArray("".length)
                    val listNameCursor = CodePointCursor("")
                    var listNameLength = 0
                    while (listNameCursor.hasNext()) {
                        val codePoint = listNameCursor.next()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        // Here the position-dependent amount, mask plus index, is subtracted from
                        // each decoded value.
                        listNameChars[listNameLength] = codec.encode(codec.decode(codePoint) - (listNameMask + listNameLength))
                        listNameLength++
                    }
                    listPropertyName = String(listNameChars, 0, listNameLength)
                    if (!hasNext) {
                        break
                    }
                    when (reader.selectName(options)) {
                        // A JSON null for either property is rejected here, exactly as in branch
                        // 1.
                        0 -> requestDateTime = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(stringPropertyName, stringPropertyName, reader)
                        1 -> matchedLocations = listOfLocationDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(listPropertyName, listPropertyName, reader)
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                } while (true)
                // Missing properties are reported only after the object is fully consumed.
                reader.endObject()
                FindAddressResponse(
                    requestDateTime ?: throw Util.missingProperty(stringPropertyName, stringPropertyName, reader),
                    matchedLocations ?: throw Util.missingProperty(listPropertyName, listPropertyName, reader)
                )
            }
            15 -> {
                val writer = params[0] as JsonWriter
                val value = params[1] as FindAddressResponse?
                if (value == null) {
                    throw NullPointerException(TextDecoder.decode("", (BaseSeed.value() xor 0xffffe2a3.toInt()).toShort()))
                }
                // Writes the same two properties in the same order as branch 2, but both names are
                // rebuilt inline instead of by decoders.
                writer.beginObject()
                val firstMask = (BaseSeed.value() xor 0xffff8954.toInt()).toShort()
                val firstChars = IntArray("".length)
                val firstCursor = CodePointCursor("")
                var firstLength = 0
                while (firstCursor.hasNext()) {
                    val codePoint = firstCursor.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    // The amount subtracted is twice the mask plus the index, for example twice
                    // the mask plus 2 at the third code point.
                    firstChars[firstLength] = codec.encode(codec.decode(codePoint) - (firstMask + firstMask + firstLength))
                    firstLength++
                }
                writer.name(String(firstChars, 0, firstLength))
                stringAdapter.toJson(writer, value.requestDateTime)
                // Offset and step together give the second name's position-dependent shift.
                val secondOffset = (BaseSeed.value() xor 0xffff96ef.toInt()).toShort()
                val secondStep = (BaseSeed.value() xor 0xffffd6a1.toInt()).toShort()
                val secondChars = IntArray("".length)
                val secondCursor = CodePointCursor("")
                var secondLength = 0
                while (secondCursor.hasNext()) {
                    val codePoint = secondCursor.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val decoded = codec.decode(codePoint)
                    val key = KeyTable.keys[secondLength % KeyTable.keys.size]
                    // The shift grows linearly with position: at index 3 it is three times
                    // secondStep plus secondOffset, and it is then xored with the cycled key
                    // before being subtracted.
                    val shift = secondLength * secondStep + secondOffset
                    secondChars[secondLength] = codec.encode(decoded - (key.toInt() xor shift))
                    secondLength++
                }
                // Each name is written just before its value, keeping the same pairing as the read
                // side.
                writer.name(String(secondChars, 0, secondLength))
                listOfLocationDtoAdapter.toJson(writer, value.matchedLocations)
                writer.endObject()
                null
            }
            6462 -> {
                // The decoded label, a second decoded string and 41 are passed to a_2.n, and
                // dispatch returns whatever that call yields.
                val label = LabelDecoder.decode("", (TweakSeed.value() xor 0x57dd).toShort(), (TweakSeed.value() xor 0x7295).toShort())
                a_2.n(41, label, MaskDecoder.decode("", (XorSeed.value() xor 0xfffff0ac.toInt()).toShort()))
            }
            else -> null
        }
    }
}
