/*
 * Converts AppRequirementsDataResponse to and from JSON with Moshi, handling one field that wraps
 * an AppRequirementsResponse. The constructor decodes that field's name at runtime and builds both
 * the reader options and the nested adapter from it before any read or write runs. Reading walks
 * the object once, hands the matching value to the nested adapter and skips every other name. The
 * data class is built only if that field was present and non-null. Writing emits an object with
 * one name and delegates its value to the same nested adapter.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import app.registry.CharCursor
import app.registry.CodeMapper
import app.registry.KeySource
import app.registry.KeyTable
import app.registry.LabelDecoder
import app.registry.NameDecoder
import app.registry.OffsetSource
import app.registry.SeedSource
import app.registry.SeedSource2
import app.registry.SeedSource3
import app.registry.StringDecoder
import app.registry.TextDecoder

class AppRequirementsDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppRequirementsDataResponse>() {

    /**
     * Holds the one decoded field name, so selectName returns 0 for it and -1 for any other name.
     */
    private val options: JsonReader.Options

    private val appRequirementsResponseAdapter: JsonAdapter<AppRequirementsResponse>

    init {
        val nameKey = (KeySource.getKey() xor 0xffff97ca.toInt()).toShort()
        val nameSeed = KeySource.getKey()
        // The same decoded name feeds both the options and the nested adapter lookup, so the two
        // stay in step.
        val appRequirementsName = StringDecoder.decode("", nameKey,
            (((-27452).inv() and nameSeed) or (nameSeed.inv() and 0x6b3b.inv())).toShort())
        options = JsonReader.Options.of(appRequirementsName)

        val messageKey = OffsetSource.getOffset()
        val messageSeed = OffsetSource.getOffset()
        appRequirementsResponseAdapter = a_2.e(moshi, AppRequirementsResponse::class.java, appRequirementsName,
            TextDecoder.decode("", ((31379.inv() and messageKey) or (messageKey.inv() and 0x7a93)).toShort(),
                ((messageSeed or 0x36a2) and (messageSeed.inv() or 13986.inv())).toShort()))
    }

    override fun fromJson(reader: JsonReader): AppRequirementsDataResponse {
        reader.beginObject()
        var appRequirements: AppRequirementsResponse? = null
        var propertyName: String
        while (true) {
            // hasNext is captured before the name is rebuilt, so even the final pass that breaks
            // still leaves propertyName set for the missing-property error after the loop.
            val hasNext = reader.hasNext()

            // Decode the embedded string used when reporting errors
            val baseSeed = SeedSource.getSeed()
            val keyBase = ((baseSeed or 0xffff87a1.toInt()) and (baseSeed.inv() or (-30815).inv())).toShort()
            val stepSeed = SeedSource.getSeed()
            val keyStep = (((-14697).inv() and stepSeed) or (stepSeed.inv() and 0x3968.inv())).toShort()
            val propertyCodes = IntArray("".length)
            val propertyCursor = CharCursor("")
            var length = 0
            while (propertyCursor.hasNext()) {
                val codePoint = propertyCursor.next()
                val mapper = CodeMapper.forCodePoint(codePoint)
                val code = mapper.codeOf(codePoint)
                val tableKey = KeyTable.KEYS[length % KeyTable.KEYS.size].toInt()
                val shift = length * keyStep + keyBase
                // Each output code is the input code minus (length * keyStep + keyBase) xor a key
                // that cycles through KeyTable by position.
                propertyCodes[length] = mapper.charOf(code - (shift xor tableKey))
                length++
            }
            propertyName = String(propertyCodes, 0, length)

            if (!hasNext) {
                break
            }
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    continue
                }
                // A repeated key overwrites the earlier value. A null result from the nested
                // adapter is rejected at once with unexpectedNull.
                appRequirements = appRequirementsResponseAdapter.fromJson(reader)
                if (appRequirements != null) {
                    continue
                }
                throw Util.unexpectedNull(propertyName, propertyName, reader)
            }
            // Unknown name: skip it together with its value
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        // If the field never appeared, appRequirements is still null here, so missingProperty is
        // thrown instead of building the object.
        if (appRequirements != null) {
            return AppRequirementsDataResponse(appRequirements)
        }
        throw Util.missingProperty(propertyName, propertyName, reader)
    }

    override fun toJson(writer: JsonWriter, value_: AppRequirementsDataResponse?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(TextDecoder.decodeShifted("", (SeedSource3.getHashInt() xor 0x437a).toShort()))
        }

        // Only the one field is written, so the output object always has exactly one name.
        writer.beginObject()
        writer.name(NameDecoder.decode("", (SeedSource2.getSeed() xor 0x63ca).toShort(),
            (SeedSource2.getSeed() xor 0x1d89).toShort()))
        appRequirementsResponseAdapter.toJson(writer, value_.appRequirements)
        writer.endObject()
    }

    override fun toString(): String {
        val leadingSeed = OffsetSource.getOffset()
        val leading = LabelDecoder.decode("", ((leadingSeed or 0x5614) and (leadingSeed.inv() or 22036.inv())).toShort())

        // Decode the second embedded string
        val codeOffset = (KeySource.getKey() xor 0xffffd367.toInt()).toShort()
        val extraSeed = KeySource.getKey()
        val extra = ((extraSeed or 0xffff9fe5.toInt()) and (extraSeed.inv() or (-24603).inv())).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val mapper = CodeMapper.forCodePoint(codePoint)
            val code = mapper.codeOf(codePoint)
            // Here each code is shifted up by codeOffset + position + extra, unlike the
            // subtractive, table-keyed scheme in fromJson.
            val shift = codeOffset + length
            codes[length] = mapper.charOf(shift + code + extra)
            length++
        }
        return a_2.n(49, leading, String(codes, 0, length))
    }
}
