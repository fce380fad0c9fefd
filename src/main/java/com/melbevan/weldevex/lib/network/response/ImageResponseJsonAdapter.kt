/*
 * Reads and writes ImageResponse as a JSON object through Moshi. The init block builds two
 * property-name strings at runtime, a JsonReader.Options table and delegate String and Int
 * adapters, all shared by fromJson and toJson. fromJson matches each incoming name by its index in
 * the options table and checks for nulls and missing values before building the result. toJson
 * writes url and then id in that fixed order.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.registry.___5
import app.registry._u459_7
import app.registry.u13a5
import app.registry.u40du459
import app.registry.u429
import app.registry.u42f
import app.registry.u43a
import app.registry.u43au459
import app.registry.u45d
import app.registry.u4e4d
import app.registry.u4eb1
import app.registry.u5da
import app.registry.u905u459
import app.registry.u908u459
import app.registry.u909u459

class ImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResponse>() {
    /**
     * Index 0 of this table stands for url and index 1 for id; the when in fromJson relies on that
     * order.
     */
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val intAdapter: JsonAdapter<Int>

    init {
        // Property names are decoded at runtime and shared by the options and the adapters.
        val urlFirstSeed = u4e4d.љ()
        val urlSecondSeed = u4e4d.љ()
        val urlName = u45d.आ("",
                ((urlFirstSeed or 0xffffb242.toInt()) and (urlFirstSeed.inv() or (-19902).inv())).toShort(),
                (((-19092).inv() and urlSecondSeed) or (urlSecondSeed.inv() and 0x4a93.inv())).toShort())
        val idFirstSeed = u43au459.љ()
        val idSecondSeed = u43au459.љ()
        val idName = _u459_7.___15("",
                ((idFirstSeed or 0xffffd75c.toInt()) and (idFirstSeed.inv() or (-10404).inv())).toShort(),
                ((idSecondSeed or 0xffffcc5a.toInt()) and (idSecondSeed.inv() or (-13222).inv())).toShort())
        // The order of the names here sets what selectName returns: 0 for urlName, 1 for idName.
        options = JsonReader.Options.of(
                urlName,
                idName)
        // The name passed as the third argument is the field name Moshi puts in this delegate's
        // error messages.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), urlName)
        intAdapter = moshi.adapter(Int::class.java, emptySet(), idName)
    }

    override fun fromJson(reader: JsonReader): ImageResponse {
        // Both stay null until their names appear, so an absent property is only caught when the
        // result is built.
        var url: String? = null
        var id: Int? = null
        reader.beginObject()
        // Decode the property names used in error messages.
        val urlShift = (u909u459.љ() xor 0xfffff9ba.toInt()).toShort()
        val urlCodes = IntArray("".length)
        val urlSource = u42f("")
        var urlLength = 0
        while (urlSource.`_҅`()) {
            val codePoint = urlSource.п()
            val glyph = u905u459.י(codePoint)
            val value = glyph.Ѝ(codePoint)
            // (a and a) + (a or a) equals 2a, so a shift of 3 gives an offset of 6.
            val offset = (urlShift.toInt() and urlShift.toInt()) + (urlShift.toInt() or urlShift.toInt())
            // (offset and n) + (offset or n) equals offset + n, so each code point drops by offset
            // plus its index: with offset 6, index 2 drops by 8.
            urlCodes[urlLength] = glyph.ъ(value - ((offset and urlLength) + (offset or urlLength)))
            // This is urlLength + 1.
            urlLength = (urlLength and 1) + (urlLength or 1)
        }
        val urlName = String(urlCodes, 0, urlLength)
        val idSeed = u40du459.љ()
        val idName = ___5.उ("",
                (((8624).inv() and idSeed) or (idSeed.inv() and 0x21b0)).toShort(),
                (u40du459.љ() xor 0x6a76).toShort())
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of leaving url unset.
                0 -> url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(urlName, urlName, reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(idName, idName, reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only after the whole object is read does a property that never appeared throw
        // missingProperty.
        return ImageResponse(
                url = url ?: throw Util.missingProperty(urlName, urlName, reader),
                id = id ?: throw Util.missingProperty(idName, idName, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageResponse?) {
        // A null value cannot be written, so it throws with a message built at runtime.
        if (value_ == null) {
            val firstSeed = u43au459.љ()
            val secondSeed = u43au459.љ()
            throw NullPointerException(u13a5.Ꭴ("",
                    ((firstSeed or 0xffffbf6c.toInt()) and (firstSeed.inv() or (-16532).inv())).toShort(),
                    (((-16033).inv() and secondSeed) or (secondSeed.inv() and 0x3ea0.inv())).toShort()))
        }
        writer.beginObject()
        // Properties are always written url first, then id.
        val urlSeed = u40du459.љ()
        writer.name(u43a.э("", ((urlSeed or 0x7cd5) and (urlSeed.inv() or (31957).inv())).toShort()))
        stringAdapter.toJson(writer, value_.url)
        val idSeed = u908u459.љ()
        writer.name(u429.ν("", (((14750).inv() and idSeed) or (idSeed.inv() and 0x399e)).toShort()))
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        val seed = u908u459.љ()
        val shift = (((8435).inv() and seed) or (seed.inv() and 0x20f3)).toShort()
        val codes = IntArray("".length)
        val source = u42f("")
        var length = 0
        while (source.`_҅`()) {
            val codePoint = source.п()
            val glyph = u905u459.י(codePoint)
            // (shift and n) + (shift or n) equals shift + n, so with shift 5 the code point at
            // index 2 rises by 7.
            codes[length] = glyph.ъ((shift.toInt() and length) + (shift.toInt() or length) + glyph.Ѝ(codePoint))
            length++
        }
        // 35 is only the builder's starting capacity, and the result always ends with ')'.
        return buildString(35) {
            append(String(codes, 0, length))
            append(u5da.щ("", (u4eb1.љ() xor 0x148a).toShort()))
            append(')')
        }
    }
}
