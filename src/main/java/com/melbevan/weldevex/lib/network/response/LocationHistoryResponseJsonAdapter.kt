/*
 * Reads and writes LocationHistoryResponse as a JSON object through Moshi. The constructor decodes
 * the option name and a second string from seed-derived keys, then sets up the options table and
 * the adapter for the trip list. fromJson reads only the trip list and builds the response once
 * the object closes. toJson writes one name and then delegates the list. Error messages and the
 * toString text are decoded from seed values each time they are needed.
 */
package com.melbevan.weldevex.lib.network.response

import com.melbevan.weldevex.lib.network.response.LocationHistoryTripResponse as TripResponse
import codec.CharCodec
import codec.CodePointCursor
import codec.LabelDecoder
import codec.MaskSeed
import codec.NameDecoder
import codec.OffsetSeed
import codec.PivotSeed
import codec.SaltSeed
import codec.ShiftSeed
import codec.StringDecoder
import codec.TextDecoder
import codec.TwistSeed
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

class LocationHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationHistoryResponse>() {

    @JvmField
    val options: Options

    @JvmField
    val listOfTripResponseAdapter: JsonAdapter<List<TripResponse>>

    init {
        // The single option name is decoded with a key taken from MaskSeed, so selectName can only
        // return 0 for it or -1 for anything else.
        val optionName = TextDecoder.decode("", (MaskSeed.value() xor 0xffffddf3.toInt()).toShort())
        options = Options.of(optionName)

        val shiftSeed = ShiftSeed.value()
        // The key mixes the current ShiftSeed value with fixed constants, and the loop below uses
        // it to shift every code point.
        val key = (((-24155).inv() and shiftSeed) or (shiftSeed.inv() and 0x5e5a.inv())).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        // Decodes the code points one at a time.
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.of(codePoint)
            // Each code is lowered by three times the key plus its position before being converted
            // back: with key 2, the code at index 1 drops by 7.
            codes[index] = codec.fromCode(codec.toCode(codePoint) - (key + key + key + index))
            index++
        }
        listOfTripResponseAdapter = a_2.d(
            moshi,
            Types.newParameterizedType(List::class.java, TripResponse::class.java),
            optionName,
            String(codes, 0, index),
        )
    }

    override fun fromJson(reader: JsonReader): LocationHistoryResponse? {
        reader.beginObject()
        var trips: List<TripResponse>? = null
        val saltSeed = SaltSeed.value()
        val propertyName = StringDecoder.decodeKeyed(
            "",
            (((-25459).inv() and saltSeed) or (saltSeed.inv() and 0x6372.inv())).toShort(),
        )

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of being stored, and a repeated key overwrites
                // the list read earlier.
                0 -> trips = listOfTripResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(propertyName, propertyName, reader)
                -1 -> {
                    // Unknown fields are skipped, name and value together, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the field never appeared, trips is still null, and a missing-property error is raised
        // after the object has been closed.
        return trips?.let {
            LocationHistoryResponse(it)
        } ?: throw Util.missingProperty(propertyName, propertyName, reader)
    }

    override fun toJson(writer: JsonWriter, value_: LocationHistoryResponse?) {
        // A null value cannot be written, and the exception message is decoded only on this path.
        if (value_ == null) {
            val shiftSeed = ShiftSeed.value()
            throw NullPointerException(
                LabelDecoder.decode(
                    "",
                    (((-6903).inv() and shiftSeed) or (shiftSeed.inv() and 0x1af6.inv())).toShort(),
                )
            )
        }
        writer.beginObject()
        // The field name is decoded with two keys, both derived from OffsetSeed.
        val firstKey = (OffsetSeed.value() xor 0x465).toShort()
        val offsetSeed = OffsetSeed.value()
        writer.name(
            StringDecoder.decodePaired(
                "",
                firstKey,
                ((offsetSeed or 0x2b64) and (offsetSeed.inv() or 11108.inv())).toShort(),
            )
        )
        listOfTripResponseAdapter.toJson(writer, value_.trips)
        writer.endObject()
    }

    override fun toString(): String {
        val pivotSeed = PivotSeed.value()
        val prefix = NameDecoder.decode(
            "",
            ((4064.inv() and pivotSeed) or (pivotSeed.inv() and 0xfe0)).toShort(),
            (PivotSeed.value() xor 0x6fe1).toShort(),
        )
        val twistSeed = TwistSeed.value()
        // The description is built from 45 and two strings decoded from PivotSeed and TwistSeed.
        return a_2.n(
            45,
            prefix,
            TextDecoder.decode("", ((twistSeed or 0x9e8) and (twistSeed.inv() or 2536.inv())).toShort()),
        )
    }
}
