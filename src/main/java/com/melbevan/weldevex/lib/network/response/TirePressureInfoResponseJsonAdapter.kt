/*
 * Reads and writes a TirePressureInfoResponse as a JSON object with four members, handing each
 * member's value to an adapter obtained from the Moshi instance in the constructor. Every member
 * name and error label is rebuilt at run time from an encoded form, either by the companion's
 * decode with a per-position transform or by one of the imported decoders keyed by 16-bit values.
 * The init block fills options, whose index order drives the when in fromJson, and the three
 * delegate adapters that both fromJson and toJson use.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2

import com.squareup.moshi.internal.Util as f

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import textcodec.CharCodec
import textcodec.CodePointReader
import textcodec.FieldDecoder
import textcodec.KeyAnchor
import textcodec.KeyBase
import textcodec.KeyMask
import textcodec.KeyOffset
import textcodec.KeyOrigin
import textcodec.KeyShift
import textcodec.KeySpread
import textcodec.KeyTable
import textcodec.LabelDecoder
import textcodec.NameDecoder
import textcodec.SymbolDecoder
import textcodec.TextDecoder
import textcodec.TokenDecoder

internal class TirePressureInfoResponseJsonAdapter(moshi: F_2) : k_2<TirePressureInfoResponse>() {

    companion object {
        // Rebuilds an encoded string code point by code point, mapping each value through the transform.
        private fun decode(encoded: String, transform: (Int, Int) -> Int): String {
            // The array is sized by UTF-16 length, which is never smaller than the code point
            // count, so it always fits; the String constructor then takes only the first index
            // entries.
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // Each code point is turned into a numeric value by its CharCodec, changed by the
                // transform using its position, then mapped back to a character; for example a
                // transform code + (mask xor index) with mask 5 adds 7 at index 2.
                codes[index] = codec.charOf(transform(codec.valueOf(codePoint), index))
                index++
            }
            return String(codes, 0, index)
        }
    }

    @JvmField
    val options: n_2
    @JvmField
    val nullableDoubleAdapter: k_2<Double?>
    @JvmField
    val stringAdapter: k_2<String>
    @JvmField
    val tirePressureIndicatorResponseAdapter: k_2<TirePressureIndicatorResponse>

    init {
        // Truncating to Short keeps the low 16 bits and sign-extends back to Int, so for example
        // an XOR result of 40000 becomes -25536.
        val unitsMask = (KeyBase.get() xor 23357).toShort().toInt()
        val tirePressureUnitsKey = decode("") { code, index -> code + (unitsMask xor index) }
        val wheelMask = (KeyMask.get() xor 22850).toShort().toInt()
        val vehicleWheelKey = decode("") { code, index -> code - (index xor wheelMask) }
        val valueShift = (KeyMask.get() xor 31381).toShort().toInt()
        val valueOffset = (KeyMask.get() xor 7561).toShort().toInt()
        val valueKey = decode("") { code, index -> valueShift + index + code - valueOffset }
        val indicatorsShift = (KeyShift.get() xor -10544).toShort().toInt()
        val indicatorsStep = (KeyShift.get() xor -4145).toShort().toInt()
        val indicatorsKey = decode("") { code, index ->
            (KeyTable.values[index % KeyTable.values.size].toInt() xor
                (indicatorsShift + indicatorsShift + index * indicatorsStep)) + code
        }
        // The position of each name here fixes the index selectName returns: 0 value, 1 units, 2
        // wheel, 3 indicators.
        options = n_2.of(valueKey, tirePressureUnitsKey, vehicleWheelKey, indicatorsKey)
        val adapterMask = (KeyOrigin.get() xor -12152).toShort().toInt()
        val adapterLabel = decode("") { code, index -> code - (adapterMask + index) }
        nullableDoubleAdapter = a_2.e(moshi, Double::class.javaObjectType, valueKey, adapterLabel)
        val stringShift = (KeyOffset.get() xor 9474).toShort().toInt()
        val stringOffset = (KeyOffset.get() xor 20199).toShort().toInt()
        val stringKey = decode("") { code, index -> code - (stringShift + index) - stringOffset }
        stringAdapter = a_2.e(moshi, String::class.java, stringKey, adapterLabel)
        tirePressureIndicatorResponseAdapter = a_2.e(moshi, TirePressureIndicatorResponse::class.java, indicatorsKey, adapterLabel)
    }

    override fun fromJson(reader: p_2): TirePressureInfoResponse {
        reader.beginObject()
        var value: Double? = null
        var tirePressureUnits: String? = null
        var vehicleWheel: String? = null
        var indicators: TirePressureIndicatorResponse? = null
        // These error labels are rebuilt on every call, before any member is read, whether or not
        // an error occurs.
        val unitsJsonShift = (KeyOffset.get() xor 17959).toShort().toInt()
        val tirePressureUnitsJsonName = decode("") { code, index -> unitsJsonShift + unitsJsonShift + index + code }
        val tirePressureUnitsName = NameDecoder.decode("", (KeyMask.get() xor 0x1aec).toShort())
        val vehicleWheelName = LabelDecoder.decode("", (KeyBase.get() xor 28610).toShort(),
            (KeyBase.get() xor 0x3b90).toShort())
        val indicatorsMask = (KeyOffset.get() xor 17669).toShort().toInt()
        val indicatorsName = decode("") { code, index ->
            code - ((indicatorsMask + index) xor KeyTable.values[index % KeyTable.values.size].toInt())
        }
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null leaves value null without raising an error, as does a missing
                // member.
                0 -> value = nullableDoubleAdapter.fromJson(reader)
                // The three other members reject an explicit JSON null at once through Moshi's
                // Util.unexpectedNull, which builds an exception naming the property and the
                // reader's path.
                1 -> tirePressureUnits = stringAdapter.fromJson(reader)
                    ?: throw f.unexpectedNull(tirePressureUnitsName, tirePressureUnitsJsonName, reader)
                // The same decoded label is passed as both the property name and the JSON name.
                2 -> vehicleWheel = stringAdapter.fromJson(reader)
                    ?: throw f.unexpectedNull(vehicleWheelName, vehicleWheelName, reader)
                3 -> indicators = tirePressureIndicatorResponseAdapter.fromJson(reader)
                    ?: throw f.unexpectedNull(indicatorsName, indicatorsName, reader)
                -1 -> {
                    // An unrecognised name yields -1; skipping both the name and its value keeps
                    // the reader aligned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required members absent from the object fail here through Util.missingProperty, after
        // the object has been fully consumed; a repeated member keeps its last value.
        return TirePressureInfoResponse(
            value,
            tirePressureUnits ?: throw f.missingProperty(tirePressureUnitsName, tirePressureUnitsJsonName, reader),
            vehicleWheel ?: throw f.missingProperty(vehicleWheelName, vehicleWheelName, reader),
            indicators ?: throw f.missingProperty(indicatorsName, indicatorsName, reader)
        )
    }

    override fun toJson(writer: v_2, value_: TirePressureInfoResponse?) {
        // A null response is refused with a NullPointerException instead of being written as JSON
        // null.
        if (value_ == null) {
            val nullShift = (KeyAnchor.get() xor 21944).toShort().toInt()
            throw NullPointerException(decode("") { code, index -> nullShift + nullShift + index + code })
        }
        // Members are written in the same order as options, each name followed by its delegate
        // adapter's output.
        writer.beginObject()
        writer.name(TextDecoder.decode("", (KeyMask.get() xor 32098).toShort(), (KeyMask.get() xor 21270).toShort()))
        // value goes to the nullable adapter even when it is null.
        nullableDoubleAdapter.toJson(writer, value_.value)
        val unitsShift = (KeyMask.get() xor 12401).toShort().toInt()
        writer.name(decode("") { code, index -> code - (unitsShift + index) })
        stringAdapter.toJson(writer, value_.tirePressureUnits)
        writer.name(FieldDecoder.decode("", (KeyAnchor.get() xor 9636).toShort(), (KeyAnchor.get() xor 0x3c0a).toShort()))
        stringAdapter.toJson(writer, value_.vehicleWheel)
        val indicatorsShift = (KeyOffset.get() xor 24415).toShort().toInt()
        writer.name(decode("") { code, index -> indicatorsShift + index + code })
        tirePressureIndicatorResponseAdapter.toJson(writer, value_.indicators)
        writer.endObject()
    }

    /**
     * The label comes from two decoded parts passed to a_2.n together with the constant 46.
     */
    override fun toString(): String {
        val prefix = TokenDecoder.decode("", (KeyMask.get() xor 0x5be9).toShort())
        val spread = KeySpread.get()
        return a_2.n(46, prefix,
            SymbolDecoder.decode("", (spread xor -17505).toShort(), (KeySpread.get() xor 0xffffa85b.toInt()).toShort()))
    }

}
