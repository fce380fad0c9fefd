/*
 * Converts ServiceRuleReference values to and from a JSON object with three fields through Moshi.
 * The constructor rebuilds the three field names from encoded text, registers them as reader
 * options and obtains a nullable String delegate adapter and a nullable Boolean delegate adapter.
 * fromJson and toJson then pass each field through those delegates. fromJson matches names by
 * option index, so the order given to JsonReader.Options.of decides which branch handles which
 * field. toJson writes the fields in a fixed order and refuses a null value.
 */
package com.melbevan.weldevex.lib.model.fleet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import decoder.BaseKey
import decoder.CharCodec
import decoder.CodePointCursor
import decoder.KeyDecoder
import decoder.KeyTable
import decoder.LabelDecoder
import decoder.MaskKey
import decoder.MessageDecoder
import decoder.OffsetKey
import decoder.PairDecoder
import decoder.ShiftKey
import decoder.TagDecoder
import decoder.XorKey

class ServiceRuleReferenceJsonAdapter : JsonAdapter<ServiceRuleReference> {
    val options: JsonReader.Options

    val nullableStringAdapter: JsonAdapter<String?>
    val nullableBooleanAdapter: JsonAdapter<Boolean?>

    constructor(moshi: Moshi) {
        // Decode the property keys used for the reader options.
        val idMask = (BaseKey.value() xor 0xffffe897.toInt()).toShort()
        // The array is sized by UTF-16 length, which is never smaller than the code point count,
        // so only the first idLength slots are filled and read back.
        val idChars = IntArray("".length)
        val idCursor = CodePointCursor("")
        var idLength = 0
        while (idCursor.hasNext()) {
            val codePoint = idCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val tableKey = KeyTable.table[idLength % KeyTable.table.size]
            idChars[idLength] = codec.encode(codec.decode(codePoint) - ((idMask + idLength) xor tableKey.toInt()))
            idLength++
        }
        val idKey = String(idChars, 0, idLength)

        val nameKey = PairDecoder.decode("", (ShiftKey.value() xor 3620).toShort(), (ShiftKey.value() xor 0x5c69).toShort())

        val isDefaultMask = (MaskKey.value() xor 0x322a).toShort()
        val isDefaultChars = IntArray("".length)
        val isDefaultCursor = CodePointCursor("")
        var isDefaultLength = 0
        while (isDefaultCursor.hasNext()) {
            val codePoint = isDefaultCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Unlike the id loop, no table is used here; the shift is twice the mask plus the
            // position.
            isDefaultChars[isDefaultLength] = codec.encode(codec.decode(codePoint) - (isDefaultMask + isDefaultMask + isDefaultLength))
            isDefaultLength++
        }
        val isDefaultKey = String(isDefaultChars, 0, isDefaultLength)

        // Option order sets the indexes that selectName returns: name is 0, id is 1 and isDefault
        // is 2, matching the branches in fromJson.
        options = JsonReader.Options.of(nameKey, idKey, isDefaultKey)

        val adapterTag = TagDecoder.decode("", (OffsetKey.value() xor -15701).toShort())
        // Both delegates are built with the same tag; Boolean uses its object type so that null
        // can be represented.
        nullableStringAdapter = a_2.e(moshi, String::class.java, nameKey, adapterTag)
        nullableBooleanAdapter = a_2.e(moshi, Boolean::class.javaObjectType, isDefaultKey, adapterTag)
    }

    override fun fromJson(reader: JsonReader): ServiceRuleReference {
        // Fields start as null, so a key missing from the input leaves its property null instead
        // of failing.
        var name: String? = null
        var id: String? = null
        var isDefault: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> isDefault = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ServiceRuleReference(name, id, isDefault)
    }

    override fun toJson(writer: JsonWriter, value_: ServiceRuleReference?) {
        // A null top-level value is rejected instead of being written as JSON null; null fields
        // are still handed to the delegates.
        if (value_ == null) {
            throw NullPointerException(MessageDecoder.decode("", (XorKey.value() xor -12659).toShort()))
        }
        writer.beginObject()
        val nameShift = (BaseKey.value() xor 0xffffebda.toInt()).toShort()
        val nameOffset = (BaseKey.value() xor 0xfffff338.toInt()).toShort()
        val nameChars = IntArray("".length)
        val nameCursor = CodePointCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Here the shift grows with the position, and a fixed offset is subtracted as well.
            nameChars[nameLength] = codec.encode(codec.decode(codePoint) - (nameShift + nameLength) - nameOffset)
            nameLength++
        }
        // Names are written in the order name, id, isDefault, and each is followed at once by its
        // value.
        writer.name(String(nameChars, 0, nameLength))
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name(KeyDecoder.decode("", (ShiftKey.value() xor 807).toShort()))
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name(LabelDecoder.decode("", (BaseKey.value() xor -25143).toShort()))
        nullableBooleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }

    override fun toString(): String {
        val headShift = (OffsetKey.value() xor 0xffffa882.toInt()).toShort()
        val headOffset = (OffsetKey.value() xor -8969).toShort()
        val headChars = IntArray("".length)
        val headCursor = CodePointCursor("")
        var headLength = 0
        while (headCursor.hasNext()) {
            val codePoint = headCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // The label is built from two separately rebuilt pieces; the head adds its shift and
            // offset instead of subtracting them.
            headChars[headLength] = codec.encode(headShift + headLength + codec.decode(codePoint) + headOffset)
            headLength++
        }
        val headText = String(headChars, 0, headLength)

        val tailMask = (XorKey.value() xor -456).toShort()
        val tailChars = IntArray("".length)
        val tailCursor = CodePointCursor("")
        var tailLength = 0
        while (tailCursor.hasNext()) {
            val codePoint = tailCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val tableKey = KeyTable.table[tailLength % KeyTable.table.size]
            tailChars[tailLength] = codec.encode(codec.decode(codePoint) - (tableKey.toInt() xor (tailMask + tailLength)))
            tailLength++
        }
        // The constant 42 and both pieces are passed to a_2.n, whose result is returned.
        return a_2.n(42, headText, String(tailChars, 0, tailLength))
    }
}
