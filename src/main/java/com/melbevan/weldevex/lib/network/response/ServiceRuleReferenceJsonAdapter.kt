/*
 * Converts ServiceRuleReference to and from a JSON object with three keys. The constructor builds
 * the name lookup table and the two delegate adapters once. fromJson and toJson both use them, so
 * the table's key order has to match the index branches in fromJson. toJson works out each key's
 * text at write time and writes the keys as name, id and flag.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import registry.BaseSeed
import app.registry.CharReader
import app.registry.CodePointCodec
import registry.MaskDecoder
import registry.MaskSeed
import registry.MixDecoder
import registry.MixSeed
import registry.OffsetDecoder
import registry.PadSeed
import registry.SaltSeed
import registry.SeedDecoder
import registry.ShiftSeed
import registry.StepDecoder
import registry.TableDecoder

class ServiceRuleReferenceJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServiceRuleReference>() {
    /**
     * These match names in the order name, id, flag, and selectName returns that position.
     */
    @JvmField
    val options: JsonReader.Options

    /**
     * The name and id fields both use this one adapter.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        val idField = TableDecoder.decode(
            "",
            (MaskSeed.value() xor 0x7686).toShort(),
            (MaskSeed.value() xor 0x34b7).toShort()
        )
        val nameField = OffsetDecoder.decode("", (SaltSeed.value() xor 0x2e5d).toShort())
        val defaultField = MaskDecoder.decode("", (PadSeed.value() xor -30612).toShort())
        // The order here sets the indexes 0, 1 and 2 that fromJson switches on. Reordering the
        // table without changing those branches would send values into the wrong fields.
        options = JsonReader.Options.of(nameField, idField, defaultField)

        val adapterLabel = StepDecoder.decode(
            "",
            (ShiftSeed.value() xor -14798).toShort(),
            (ShiftSeed.value() xor 0x12e7.inv()).toShort()
        )
        nullableStringAdapter = a_2.e(moshi, String::class.java, nameField, adapterLabel)
        nullableBooleanAdapter = a_2.e(moshi, Boolean::class.javaObjectType, defaultField, adapterLabel)
    }

    /**
     * A missing key leaves its field null, and a repeated key keeps its last value. No field is
     * required, so an empty object gives a reference with all three values null.
     */
    override fun fromJson(reader: JsonReader): ServiceRuleReference? {
        var name: kotlin.String? = null
        var id: kotlin.String? = null
        var isDefault: kotlin.Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> isDefault = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // have to be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The result is built only after endObject has closed the object.
        return ServiceRuleReference(
            name = name,
            id = id,
            isDefault = isDefault
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ServiceRuleReference?,
    ) {
        // A null reference throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                SeedDecoder.decode(
                    "",
                    (PadSeed.value() xor -17640).toShort(),
                    (PadSeed.value() xor 0xf27.inv()).toShort()
                )
            )
        }

        writer.beginObject()

        // This builds the name key by lowering each code point by the key xored with its position.
        val nameKey = (ShiftSeed.value() xor -27725).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CharReader("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            nameCodes[nameLength] = codec.encode(codec.decode(codePoint) - (nameKey.toInt() xor nameLength))
            nameLength++
        }
        writer.name(String(nameCodes, 0, nameLength))
        nullableStringAdapter.toJson(writer, value_.name)

        // This builds the id key by raising each code point by the offset plus its position, minus
        // the shift. At position 3 the change is offset + 3 - shift.
        val idOffset = (ShiftSeed.value() xor -17287).toShort()
        val idShift = (ShiftSeed.value() xor 0x6ccc.inv()).toShort()
        val idCodes = IntArray("".length)
        val idReader = CharReader("")
        var idLength = 0
        while (idReader.hasNext()) {
            val codePoint = idReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            idCodes[idLength] = codec.encode(codec.decode(codePoint) + (idOffset + idLength) - idShift)
            idLength++
        }
        writer.name(String(idCodes, 0, idLength))
        nullableStringAdapter.toJson(writer, value_.id)

        // The flag key is written last, after name and id, using the same key order as the lookup
        // table.
        writer.name(
            MixDecoder.decode(
                "",
                (MixSeed.value() xor 0x7dc6).toShort(),
                (MixSeed.value() xor 0x301d).toShort()
            )
        )
        // The boolean adapter writes the flag even when it is null.
        nullableBooleanAdapter.toJson(writer, value_.isDefault)
        // endObject is needed to close the object opened by beginObject.
        writer.endObject()
    }

    /**
     * The prefix lowers each code point by the key plus its position. It is then passed, together
     * with a second decoded piece, to build the description.
     */
    override fun toString(): String {
        val key = (BaseSeed.value() xor 0x47b3).toShort()
        val codes = IntArray("".length)
        val reader = CharReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            codes[length] = codec.encode(codec.decode(codePoint) - (key + length))
            length++
        }
        val prefix = String(codes, 0, length)
        return a_2.n(
            42,
            prefix,
            TableDecoder.decode(
                "",
                (SaltSeed.value() xor 0x7cb9).toShort(),
                (SaltSeed.value() xor 0x472a).toShort()
            )
        )
    }
}
