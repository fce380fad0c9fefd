/*
 * Reads and writes CheckVinExistenceResponse as a JSON object with two required boolean fields,
 * using Moshi's streaming reader and writer. The names it matches and writes, and the names used
 * in error messages, are rebuilt from stored strings by the stringcodec decoders and by inline
 * loops, either when the fields are set up or on each call. fromJson matches names against options
 * and reads each value through booleanAdapter. toJson writes the two names in a fixed order with
 * the same adapter.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import stringcodec.CharCodec
import stringcodec.CodePointReader
import stringcodec.DecoderAlpha
import stringcodec.DecoderBeta
import stringcodec.DecoderDelta
import stringcodec.DecoderEpsilon
import stringcodec.DecoderEta
import stringcodec.DecoderGamma
import stringcodec.DecoderZeta
import stringcodec.KeyTable
import stringcodec.SeedAlpha
import stringcodec.SeedBeta
import stringcodec.SeedDelta
import stringcodec.SeedEpsilon
import stringcodec.SeedEta
import stringcodec.SeedGamma
import stringcodec.SeedTheta
import stringcodec.SeedZeta

// Property and JSON names are stored encoded and decoded at run time.
class CheckVinExistenceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckVinExistenceResponse>() {

    /**
     * Built once per adapter. selectName returns the position of the matched name in this list, so
     * the order of the two decoded names decides which fromJson branch fills which field.
     */
    @JvmField
    val options: Options = Options.of(run {
        val key = (SeedAlpha.value() xor 0x7e1b).toShort()
        val step = (SeedAlpha.value() xor 0x7f2d).toShort()
        val chars = CodePointReader("")
        val codePoints = IntArray("".length)
        var i = 0
        while (chars.hasMore()) {
            val codePoint = chars.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // The shift depends on the position i, so the same input character decodes differently
            // at different positions. At i = 0 it is key xor the first KeyTable entry, and the
            // modulo keeps the table index in range.
            val mask = i * step + key
            codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (mask xor KeyTable.keys[i % KeyTable.keys.size].toInt()))
            i++
        }
        // The array is sized by char count, but surrogate pairs give fewer code points than chars,
        // so only the first i entries are used.
        String(codePoints, 0, i)
    }, DecoderAlpha.decode("", (SeedBeta.value() xor 0xffff90ab.toInt()).toShort()))

    /**
     * Both fields use this adapter for reading and writing.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = a_2.e(moshi, Boolean::class.java, run {
        val key = (SeedGamma.value() xor 0x27bf).toShort()
        val chars = CodePointReader("")
        val codePoints = IntArray("".length)
        var i = 0
        while (chars.hasMore()) {
            val codePoint = chars.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // For i = 2 this subtracts 3 * key + 2 from the code point's value.
            codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + i))
            i++
        }
        String(codePoints, 0, i)
    }, run {
        val key = (SeedDelta.value() xor -4927).toShort()
        val chars = CodePointReader("")
        val codePoints = IntArray("".length)
        var i = 0
        while (chars.hasMore()) {
            val codePoint = chars.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Unlike the loop above, this adds key xor i instead of subtracting.
            codePoints[i] = codec.fromValue((key.toInt() xor i) + codec.toValue(codePoint))
            i++
        }
        String(codePoints, 0, i)
    })

    override fun fromJson(reader: JsonReader): CheckVinExistenceResponse {
        // Nullable locals keep an absent field apart from a false value until the object ends.
        var existsGlobally: Boolean? = null
        var existsInCompany: Boolean? = null
        reader.beginObject()
        // These names are decoded again on every call and are used only in error messages.
        val globallyJson = DecoderBeta.decode("", (SeedEpsilon.value() xor 0xffff983b.toInt()).toShort(), (SeedEpsilon.value() xor -826).toShort())
        val globallyProperty = run {
            val base = (SeedZeta.value() xor 0x174d).toShort()
            val step = (SeedZeta.value() xor 0x60bd).toShort()
            val chars = CodePointReader("")
            val codePoints = IntArray("".length)
            var i = 0
            while (chars.hasMore()) {
                val codePoint = chars.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // At i = 0 the mask is 2 * base xor the first KeyTable entry, and it is added to
                // the code point.
                val mask = (base + base + i * step) xor KeyTable.keys[i % KeyTable.keys.size].toInt()
                codePoints[i] = codec.fromValue(mask + codec.toValue(codePoint))
                i++
            }
            String(codePoints, 0, i)
        }
        val companyJson = DecoderGamma.decode("", (SeedEta.value() xor 0xffffd649.toInt()).toShort(), (SeedEta.value() xor 0xfffff30d.toInt()).toShort())
        val companyProperty = DecoderDelta.decode("", (SeedEta.value() xor -3445).toShort())
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for either field throws at once. A repeated name overwrites the
                // earlier value.
                0 -> existsGlobally = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(globallyProperty, globallyJson, reader)
                1 -> existsInCompany = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(companyProperty, companyJson, reader)
                -1 -> {
                    // An unknown name is skipped together with its value, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws here, and existsGlobally is checked first.
        return CheckVinExistenceResponse(
                existsGlobally = existsGlobally ?: throw Util.missingProperty(globallyProperty, globallyJson, reader),
                existsInCompany = existsInCompany ?: throw Util.missingProperty(companyProperty, companyJson, reader))
    }

    override fun toJson(writer: JsonWriter, value: CheckVinExistenceResponse?) {
        if (value == null) {
            // A null value is rejected instead of being written as JSON null.
            throw NullPointerException(DecoderEpsilon.decode("", (SeedZeta.value() xor 0x21ad).toShort()))
        }
        writer.beginObject()
        // Each name is followed by its value, which keeps the writer's name and value calls
        // alternating.
        writer.name(DecoderZeta.decode("", (SeedEta.value() xor 0xffffe7f2.toInt()).toShort(), (SeedEta.value() xor 0xfffffc14.toInt()).toShort()))
        booleanAdapter.toJson(writer, value.existsGlobally)
        writer.name(run {
            val key = (SeedTheta.value() xor 0x23fb).toShort()
            val chars = CodePointReader("")
            val codePoints = IntArray("".length)
            var i = 0
            while (chars.hasMore()) {
                val codePoint = chars.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + i))
                i++
            }
            String(codePoints, 0, i)
        })
        booleanAdapter.toJson(writer, value.existsInCompany)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns what a_2.n builds from 47 and two decoded strings.
        return a_2.n(47, DecoderDelta.decode("", (SeedZeta.value() xor 0x1d99).toShort()),
                DecoderEta.decode("", (SeedBeta.value() xor -31599).toShort(), (SeedBeta.value() xor -6080).toShort()))
    }
}
