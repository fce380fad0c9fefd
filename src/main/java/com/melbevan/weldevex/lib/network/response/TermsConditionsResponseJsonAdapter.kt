/*
 * Reads and writes a TermsConditionsResponse as a JSON object holding one property, a list of
 * Terms. The constructor builds the property name with a keyed per-character transform and uses it
 * both for the reader options and as an argument to a_2.d, whose result is kept as the list
 * adapter. fromJson and toJson hand the list itself to that adapter, and each message text is
 * rebuilt by its own keyed loop when needed.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import decoding.CodePointCursor
import decoding.GlyphCodec
import decoding.KeyedDecoder
import decoding.MaskKey
import decoding.OffsetKey
import decoding.SaltKey
import decoding.SeedKey
import decoding.ShiftDecoder
import decoding.ShiftKey

class TermsConditionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TermsConditionsResponse>() {
    /**
     * Holds the single name, so selectName returns 0 for it and -1 for any other key.
     */
    @JvmField
    val options: JsonReader.Options

    /**
     * Serves both fromJson and toJson, so both directions share one list format.
     */
    @JvmField
    val listOfTermsAdapter: JsonAdapter<List<Terms>>

    init {
        // Encoded property name, shared by the options and the adapter lookup
        val nameSalt = (MaskKey.key() xor -30538).toShort()
        // Each code point is decoded, shifted by twice the salt plus its index, and re-encoded;
        // for example, index 2 gains 2*salt + 2.
        val nameInput = CodePointCursor("")
        val nameChars = IntArray("".length)
        var nameLength = 0
        while (nameInput.hasNext()) {
            val codePoint = nameInput.next()
            val codec = GlyphCodec.of(codePoint)
            nameChars[nameLength] = codec.encode(nameSalt + nameSalt + nameLength + codec.decode(codePoint))
            nameLength++
        }
        val name = String(nameChars, 0, nameLength)
        // Built once here, so each later selectName matches by index without comparing strings.
        options = JsonReader.Options.of(name)
        val termsType = Types.newParameterizedType(List::class.java, Terms::class.java)
        val startKey = (ShiftKey.key() xor -5428).toShort()
        val stepKey = (ShiftKey.key() xor -29507).toShort()
        val textInput = CodePointCursor("")
        val textChars = IntArray("".length)
        var textLength = 0
        while (textInput.hasNext()) {
            val codePoint = textInput.next()
            val codec = GlyphCodec.of(codePoint)
            // The shift here is both keys plus the index, so index 3 gains startKey + stepKey + 3.
            textChars[textLength] = codec.encode(startKey + textLength + codec.decode(codePoint) + stepKey)
            textLength++
        }
        // The cast is unchecked, so a mismatched result only fails when the adapter is first used.
        listOfTermsAdapter = a_2.d<List<Terms>>(moshi, termsType, name, String(textChars, 0, textLength)) as JsonAdapter<List<Terms>>
    }

    override fun fromJson(reader: JsonReader): TermsConditionsResponse {
        reader.beginObject()
        var terms: List<Terms>? = null
        var name: String
        // The name is rebuilt before the hasNext check because the break must leave it assigned
        // for missingProperty after the loop.
        while (true) {
            val hasNext = reader.hasNext()
            // Encoded property name used in the error messages
            val mask = (MaskKey.key() xor 0x2946).inv().toShort()
            val step = (MaskKey.key() xor -11192).toShort()
            val nameInput = CodePointCursor("")
            val nameChars = IntArray("".length)
            var nameLength = 0
            while (nameInput.hasNext()) {
                val codePoint = nameInput.next()
                val codec = GlyphCodec.of(codePoint)
                // Subtracts (index * step) xor mask, so index 0 loses just the mask.
                nameChars[nameLength] = codec.encode(codec.decode(codePoint) - ((nameLength * step.toInt()) xor mask.toInt()))
                nameLength++
            }
            name = String(nameChars, 0, nameLength)
            if (!hasNext) {
                break
            }
            // An unknown key is skipped with its value, and a repeated known key overwrites the
            // earlier list.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here rather than being treated as a missing
                // key.
                0 -> terms = listOfTermsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(name, name, reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only reached after endObject, so a missing list is reported once the whole object has
        // been read.
        if (terms == null) {
            throw Util.missingProperty(name, name, reader)
        }
        return TermsConditionsResponse(terms)
    }

    override fun toJson(writer: JsonWriter, value_: TermsConditionsResponse?) {
        // A non-null value always writes exactly one name followed by the list.
        if (value_ != null) {
            writer.beginObject()
            writer.name(KeyedDecoder.decode("", (OffsetKey.key() xor -8158).toShort()))
            listOfTermsAdapter.toJson(writer, value_.terms)
            writer.endObject()
            return
        }
        // Encoded message for a null value
        val messageSalt = (SaltKey.key() xor 27012).toShort()
        val messageOffset = (SaltKey.key() xor 22347).toShort()
        val messageInput = CodePointCursor("")
        val messageChars = IntArray("".length)
        var messageLength = 0
        while (messageInput.hasNext()) {
            val codePoint = messageInput.next()
            val codec = GlyphCodec.of(codePoint)
            // Subtracts salt + index + offset, so index 1 loses salt + 1 + offset.
            messageChars[messageLength] = codec.encode(codec.decode(codePoint) - (messageSalt + messageLength) - messageOffset)
            messageLength++
        }
        throw NullPointerException(String(messageChars, 0, messageLength))
    }

    override fun toString(): String {
        val prefix = ShiftDecoder.decode("", (MaskKey.key() xor -13869).toShort())
        val seed = (SeedKey.key() xor 1901).toShort()
        val suffixInput = CodePointCursor("")
        val suffixChars = IntArray("".length)
        var suffixLength = 0
        while (suffixInput.hasNext()) {
            val codePoint = suffixInput.next()
            val codec = GlyphCodec.of(codePoint)
            suffixChars[suffixLength] = codec.encode(seed + seed + suffixLength + codec.decode(codePoint))
            suffixLength++
        }
        // Combines the decoded prefix, the rebuilt suffix and 45 through a_2.n and returns the
        // result.
        return a_2.n(45, prefix, String(suffixChars, 0, suffixLength))
    }
}
