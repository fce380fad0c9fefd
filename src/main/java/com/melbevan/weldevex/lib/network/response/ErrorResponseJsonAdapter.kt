/*
 * Converts ErrorResponse objects to and from JSON with Moshi, reading and writing a single string
 * property. The init block builds the expected property name and a string adapter once. fromJson
 * matches incoming names against those options, and toJson writes the property back. Property
 * names and error texts are rebuilt at run time by loops that shift each code point by a key and
 * by its position.
 */
package com.melbevan.weldevex.lib.network.response

import cipher.AdapterKey
import cipher.CharCodec
import cipher.CodePointReader
import cipher.FieldKey
import cipher.NameKey
import cipher.ReaderKey
import cipher.StringCipher
import cipher.TextCipher
import cipher.WriterKey
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
    /**
     * Holds one name, so selectName returns 0 for the message property and -1 for any other.
     */
    @JvmField
    val options: JsonReader.Options

    /**
     * Built once from the Moshi instance and shared by fromJson and toJson.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    init {
        // The JSON name of the message property is stored encoded.
        val nameKey = (ReaderKey.key() xor -13731).toShort().toInt()
        val nameOffset = (ReaderKey.key() xor -29267).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each output code point is encoded from the decoded input plus the key, the offset
            // and its index, so equal characters at different positions come out different.
            nameCodes[nameLength] =
                codec.encode(nameKey + nameLength + codec.decode(codePoint) + nameOffset)
            nameLength++
        }
        val messageName = String(nameCodes, 0, nameLength)
        // messageName also goes to the adapter lookup below, so the options and the adapter share
        // it.
        options = JsonReader.Options.of(messageName)

        val adapterKey = (AdapterKey.key() xor 0x1642).toShort().toInt()
        val adapterOffset = (AdapterKey.key() xor 0x61ec).toShort().toInt()
        val adapterCodes = IntArray("".length)
        val adapterReader = CodePointReader("")
        var adapterLength = 0
        while (adapterReader.hasNext()) {
            val codePoint = adapterReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            adapterCodes[adapterLength] =
                codec.encode(codec.decode(codePoint) - (adapterKey + adapterLength) + adapterOffset)
            adapterLength++
        }
        stringAdapter = a_2.e(
            moshi, String::class.java, messageName, String(adapterCodes, 0, adapterLength)
        )
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        reader.beginObject()
        var messageValue: String? = null
        var messageName = ""
        while (true) {
            val hasNext = reader.hasNext()
            // The property name used in error messages is stored encoded.
            val fieldKey = (FieldKey.key() xor 0x20df).toShort().toInt()
            val fieldCodes = IntArray("".length)
            val fieldReader = CodePointReader("")
            var fieldLength = 0
            while (fieldReader.hasNext()) {
                val codePoint = fieldReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Here the index is XORed with the key rather than added.
                fieldCodes[fieldLength] = codec.encode((fieldLength xor fieldKey) + codec.decode(codePoint))
                fieldLength++
            }
            messageName = String(fieldCodes, 0, fieldLength)
            if (!hasNext) {
                break
            }
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown properties are skipped together with their values, so extra fields
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once, and a repeated message key overwrites the
                // earlier value.
                0 -> messageValue = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(messageName, messageName, reader)
            }
        }
        reader.endObject()
        // If the object had no message property, messageValue is still null and missingProperty is
        // thrown.
        return ErrorResponse(
            messageValue
                ?: throw Util.missingProperty(messageName, messageName, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        // A null ErrorResponse cannot be written, so the error text is built the same way as the
        // names before throwing.
        if (value_ == null) {
            // inv() flips all bits before the 16-bit truncation, and the key is then added twice
            // to each code point.
            val messageKey = (WriterKey.key() xor 0xa5c).inv().toShort().toInt()
            val messageCodes = IntArray("".length)
            val messageReader = CodePointReader("")
            var messageLength = 0
            while (messageReader.hasNext()) {
                val codePoint = messageReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                messageCodes[messageLength] =
                    codec.encode(messageKey + messageKey + messageLength + codec.decode(codePoint))
                messageLength++
            }
            throw NullPointerException(String(messageCodes, 0, messageLength))
        }
        writer.beginObject()
        val nameKey = (AdapterKey.key() xor 0x6bdf).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            nameCodes[nameLength] = codec.encode(nameKey + nameLength + codec.decode(codePoint))
            nameLength++
        }
        // Exactly one property is written, and its value goes through the shared string adapter.
        writer.name(String(nameCodes, 0, nameLength))
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        // Both text parts come from ciphers keyed by 16-bit values and are passed with 35 to
        // a_2.n.
        val typeName = TextCipher.decode("", (NameKey.key() xor 0x46d2).toShort())
        val writerKey = WriterKey.key()
        return a_2.n(
            35,
            typeName,
            StringCipher.decode(
                "",
                (writerKey xor 0x719).inv().toShort(),
                (WriterKey.key() xor -21756).toShort()
            )
        )
    }
}
