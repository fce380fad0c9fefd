/*
 * Converts AppRequirementsResponse to and from a JSON object holding one nested property. The
 * constructor decodes the property name and a label using key providers, stores the name in a
 * JsonReader.Options table, and obtains the nested adapter once. fromJson and toJson then reuse
 * both. Reading matches each name against the table and hands a match to the nested adapter. It
 * skips every other name with its value, and a null or absent property ends in a Moshi exception
 * instead of a partly built object.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.CodePointCursor
import app.registry.DualShiftDecoder
import app.registry.GlyphCodec
import app.registry.KeyTable
import app.registry.MaskProvider
import app.registry.NonceProvider
import app.registry.PairedKeyDecoder
import app.registry.SaltProvider
import app.registry.SeedProvider
import app.registry.SingleMaskDecoder
import app.registry.SingleShiftDecoder
import app.registry.TwinMaskDecoder

class AppRequirementsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppRequirementsResponse>() {

    /**
     * The prebuilt name table lets selectName match the property without building strings on each
     * read.
     */
    @JvmField
    val options: JsonReader.Options

    /**
     * The nested adapter is fixed at construction and shared by every read and write.
     */
    @JvmField
    val androidAppRequirementsResponseAdapter: JsonAdapter<AndroidAppRequirementsResponse>

    init {
        // Decodes the JSON name of the single property
        val nameFirstKey = (SaltProvider.salt() xor 5928).toShort()
        val nameSecondKey = (SaltProvider.salt() xor 32460).toShort()
        val nameChars = IntArray("".length)
        val nameCursor = CodePointCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Each code point is moved back by the first key plus its position and forward by the
            // second key, within its codec's value range. For example, with keys 10 and 3, value
            // 50 at position 2 gives 50 - 12 + 3 = 41.
            nameChars[nameLength] = codec.fromValue(codec.toValue(codePoint) - (nameFirstKey + nameLength) + nameSecondKey)
            nameLength++
        }
        val androidName = String(nameChars, 0, nameLength)
        options = JsonReader.Options.of(androidName)

        // Decodes the label passed along when looking up the nested adapter
        val labelBase = (SeedProvider.seed() xor -27346).toShort()
        val labelStep = (SeedProvider.seed() xor -7808).toShort()
        val labelChars = IntArray("".length)
        val labelCursor = CodePointCursor("")
        var labelLength = 0
        while (labelCursor.hasNext()) {
            val codePoint = labelCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Table keys repeat by position modulo the table size, so with four keys, position 5
            // uses key 1.
            val tableKey = KeyTable.values[labelLength % KeyTable.values.size]
            // The offset grows with position, so position 3 gives 3 * labelStep + labelBase, which
            // is XORed with the table key before subtracting.
            val offset = labelLength * labelStep + labelBase
            labelChars[labelLength] = codec.fromValue(codec.toValue(codePoint) - (tableKey.toInt() xor offset))
            labelLength++
        }
        androidAppRequirementsResponseAdapter =
                a_2.e(moshi, AndroidAppRequirementsResponse::class.java, androidName, String(labelChars, 0, labelLength))
    }

    override fun fromJson(reader: JsonReader): AppRequirementsResponse {
        var android: AndroidAppRequirementsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for the one listed name and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws unexpectedNull instead of storing null.
                    android = androidAppRequirementsResponseAdapter.fromJson(reader) ?: run {
                        val propertyName = PairedKeyDecoder.decode("", (MaskProvider.mask() xor 8349).toShort(), (MaskProvider.mask() xor 0x2ef5).toShort())
                        throw Util.unexpectedNull(propertyName, propertyName, reader)
                    }
                }
                -1 -> {
                    // Unlisted names are skipped together with their values, so extra fields don't
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppRequirementsResponse(
                android = android ?: run {
                    val propertyName = PairedKeyDecoder.decode("", (MaskProvider.mask() xor 8349).toShort(), (MaskProvider.mask() xor 0x2ef5).toShort())
                    throw Util.missingProperty(propertyName, propertyName, reader)
                }
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppRequirementsResponse?) {
        if (value_ == null) {
            throw NullPointerException(SingleShiftDecoder.decode("", (NonceProvider.nonce() xor 18322).toShort()))
        }
        writer.beginObject()
        // The written name is decoded separately from the name in the options table.
        writer.name(DualShiftDecoder.decode("", (MaskProvider.mask() xor 0x5e81).toShort(), (MaskProvider.mask() xor 0x8a6).toShort()))
        androidAppRequirementsResponseAdapter.toJson(writer, value_.android)
        writer.endObject()
    }

    override fun toString(): String = a_2.n(
            45,
            SingleMaskDecoder.decode("", (SaltProvider.salt() xor 9375).toShort()),
            TwinMaskDecoder.decode("", (MaskProvider.mask() xor 0x27a9).toShort(), (MaskProvider.mask() xor 0x6475).toShort())
    )
}
