/*
 * Converts VehicleSearchResponse to and from JSON for Moshi, as an object with an optional integer
 * page number and a required list of ResultsResponse. The constructor builds the JSON key names at
 * runtime and uses them to create a selection Options and two delegate adapters from the given
 * Moshi. fromJson matches keys against Options, so the key order passed to Options.of fixes which
 * branch handles which field. toJson writes the same two keys in a fixed order, and the names used
 * in error messages are rebuilt only when a read fails.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import decoding.CharCodec
import decoding.CodePointReader
import decoding.FieldDecoder
import decoding.KeyDecoder
import decoding.KeyTable
import decoding.LabelDecoder
import decoding.LoopSeed
import decoding.MaskSeed
import decoding.NullDecoder
import decoding.OffsetSeed
import decoding.PairSeed
import decoding.PrimarySeed
import decoding.ShiftSeed
import decoding.SwitchSeed
import decoding.TypeDecoder
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

/**
 * Positions in options map to fields: 0 is the page number and 1 is the results list.
 */
internal class VehicleSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleSearchResponse>() {
    @JvmField
    val options: Options
    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?>
    @JvmField
    val listOfResultsResponseAdapter: JsonAdapter<List<ResultsResponse>>
    init {
        // The JSON names are kept encoded and decoded code point by code point.
        val key = (MaskSeed.seed() xor -15916).toShort().toInt()
        val encoded = ""
        // The array is sized by UTF-16 length, which is never less than the code point count, so
        // index cannot overrun; String(chars, 0, index) keeps only the filled slots.
        val chars = IntArray(encoded.length)
        val iter = CodePointReader(encoded)
        var index = 0
        while (iter.hasNext()) {
            val ch = iter.next()
            val codec = CharCodec.forCodePoint(ch)
            val codecIndex = codec.toIndex(ch)
            // The shift grows with position, so a code point with codecIndex c at index 3 becomes
            // fromIndex(2*key + 3 + c), and repeated input characters decode differently.
            chars[index] = codec.fromIndex(key + key + index + codecIndex)
            ++index
        }
        val s1_0_0 = String(chars, 0, index)
        val key_2 = (ShiftSeed.seed() xor 0x234f).toShort().toInt()
        val encoded1 = ""
        val chars1 = IntArray(encoded1.length)
        val iter1 = CodePointReader(encoded1)
        index = 0
        while (iter1.hasNext()) {
            val ch = iter1.next()
            val codec = CharCodec.forCodePoint(ch)
            val codecIndex = codec.toIndex(ch)
            chars1[index] = codec.fromIndex(key_2 * 3 + index + codecIndex)
            ++index
        }
        val s1_0_1 = String(chars1, 0, index)
        // The argument order must match the 0 and 1 branches in fromJson.
        options = Options.of(s1_0_0, s1_0_1)
        val key_4 = (LoopSeed.seed() xor -8796).toShort().toInt()
        val encoded2 = ""
        val chars2 = IntArray(encoded2.length)
        val iter2 = CodePointReader(encoded2)
        var i2 = 0
        while (iter2.hasNext()) {
            val ch = iter2.next()
            val codec = CharCodec.forCodePoint(ch)
            val codecIndex = codec.toIndex(ch)
            // The modulo wraps the table index, so a string longer than KeyTable.values reuses the
            // table from its start.
            val tableValue = KeyTable.values[i2 % KeyTable.values.size].toInt()
            chars2[i2] = codec.fromIndex(codecIndex - ((key_4 + i2) xor tableValue))
            ++i2
        }
        val s3 = String(chars2, 0, i2)
        val nullableIntAdapter1 = a_2.e(moshi, Integer::class.java, s1_0_0, s3) as JsonAdapter<Int?>
        nullableIntAdapter = nullableIntAdapter1
        // The element type is rebuilt as a Type object because generic arguments are erased at
        // runtime, so the List class alone cannot carry ResultsResponse.
        val typeName = Types.newParameterizedType(
            MutableList::class.java,
            ResultsResponse::class.java
        )
        val name = TypeDecoder.decodeWithKeys(
            "",
            (PairSeed.seed() xor 0x6786).toShort(),
            (PairSeed.seed() xor 0x3f53).toShort()
        )
        val nullableListOfResultsResponseAdapter = a_2.d<List<ResultsResponse>>(moshi, typeName, name, s3)
        listOfResultsResponseAdapter = nullableListOfResultsResponseAdapter
    }

    /**
     * Used only in the error paths of fromJson, so it is decoded only when a read fails.
     */
    private fun jsonName(): String =
        LabelDecoder.decodeWithKeys(
            "",
            (MaskSeed.seed() xor -19591).toShort(),
            (MaskSeed.seed() xor -14659).toShort()
        )

    private fun propertyName(): String =
        FieldDecoder.decodeWithKey("", (PrimarySeed.seed() xor -17136).toShort())

    override fun fromJson(reader: JsonReader): VehicleSearchResponse {
        // result0 may stay null when its key is absent, but result1 must end non-null.
        var result0: Int? = null
        var result1: List<ResultsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result0 = this.nullableIntAdapter.fromJson(reader)
                1 -> {
                    result1 = this.listOfResultsResponseAdapter.fromJson(reader)
                    // An explicit JSON null for the list fails at once rather than at the end.
                    if (result1 == null) {
                        throw Util.unexpectedNull(propertyName(), jsonName(), reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing list key throws, while a missing page number leaves result0 null.
        if (result1 == null) {
            throw Util.missingProperty(propertyName(), jsonName(), reader)
        } else {
            return VehicleSearchResponse(result0, result1)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleSearchResponse?) {
        // A null value throws before anything is written, so no partial object reaches the writer.
        val nonNullValue = value_
            ?: throw NullPointerException(NullDecoder.decodeWithKey("", (SwitchSeed.seed() xor 0x17bf).toShort()))
        writer.beginObject()
        val key = (OffsetSeed.seed() xor 0x3d40).toShort().toInt()
        val key_1 = (OffsetSeed.seed() xor 0x3d50).toShort().toInt()
        val encoded = ""
        val chars = IntArray(encoded.length)
        val iter = CodePointReader(encoded)
        var i = 0
        while (iter.hasNext()) {
            val ch = iter.next()
            val codec = CharCodec.forCodePoint(ch)
            val codecIndex = codec.toIndex(ch)
            // Each code point is shifted down by key + i + key_1, so position 2 subtracts key + 2
            // + key_1.
            chars[i] = codec.fromIndex(codecIndex - (key + i) - key_1)
            ++i
        }
        // Each name must precede its value inside the object for JsonWriter to accept it.
        writer.name(String(chars, 0, i))
        // A null nextPageNumber is passed through to the nullable adapter.
        this.nullableIntAdapter.toJson(writer, nonNullValue.nextPageNumber)
        writer.name(KeyDecoder.decodeWithKey("", (PairSeed.seed() xor 0x1ec1).toShort()))
        this.listOfResultsResponseAdapter.toJson(writer, nonNullValue.resultsResponse)
        writer.endObject()
    }

    override fun toString(): String {
        val key = (SwitchSeed.seed() xor 0x6d42).toShort().toInt()
        val encoded = ""
        val chars2 = IntArray(encoded.length)
        val iter = CodePointReader(encoded)
        var i4 = 0
        while (iter.hasNext()) {
            val ch = iter.next()
            val codec = CharCodec.forCodePoint(ch)
            val codecIndex = codec.toIndex(ch)
            // The shift here is twice key plus the position, the inverse form of the one in init.
            chars2[i4] = codec.fromIndex(codecIndex - (key + key + i4))
            ++i4
        }
        val label = String(chars2, 0, i4)
        return a_2.n(
            43,
            label,
            LabelDecoder.decodeWithKeys(
                "",
                (PairSeed.seed() xor 0x346d).toShort(),
                (PairSeed.seed() xor 0x7541).toShort()
            )
        )
    }
}
