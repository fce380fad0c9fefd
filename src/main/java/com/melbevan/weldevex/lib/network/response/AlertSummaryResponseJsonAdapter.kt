/*
 * Converts AlertSummaryResponse to and from a JSON object of five nullable Boolean fields through
 * Moshi. The init block builds every field name at runtime, puts them into one Options table and
 * creates a single Boolean adapter that all five fields share. fromJson matches each incoming name
 * against that table by position, while toJson rebuilds the names itself and writes the fields in
 * the same order. The order in the Options table and the index branches in fromJson must stay in
 * step.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import decoding.BiasSource
import app.registry.CharReader
import app.registry.CodePointCodec
import decoding.DualKeyDecoder
import decoding.FieldDecoder
import decoding.KeySource
import decoding.LabelDecoder
import decoding.MaskSource
import decoding.NameDecoder
import decoding.OffsetSource
import decoding.SaltSource
import decoding.SeedSource
import decoding.ShiftSource
import app.registry.ShortTable
import decoding.StepSource
import decoding.StringDecoder

class AlertSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AlertSummaryResponse>() {

    /**
     * The order of names given to JsonReader.Options.of fixes the index that selectName returns,
     * so indexes 0 to 4 map to the five fields exactly as the when branches in fromJson expect.
     */
    @JvmField
    val options: JsonReader.Options
    /**
     * One adapter serves all five fields, and its Boolean? type lets any field be read or written
     * as null.
     */
    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        // Field names are stored encoded and decoded at runtime.
        val anyReportedIssuesKey = StringDecoder.decode("", (SeedSource.value() xor 0x253F).toShort())

        // XOR with a constant, then toShort().toInt(), keeps the low 16 bits and sign-extends
        // them; for example, a result of 0x8001 becomes -32767.
        val batteryKeyA = (KeySource.value() xor 0x7338).toShort().toInt()
        val batteryKeyB = (KeySource.value() xor 0x45AA).toShort().toInt()
        val batteryCodePoints = IntArray("".length)
        val batteryReader = CharReader("")
        var batteryIndex = 0
        while (batteryReader.hasNext()) {
            val codePoint = batteryReader.next()
            val codec = CodePointCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            // The index wraps modulo the table size, so a name longer than ShortTable.values
            // reuses its entries; with 4 entries, index 5 takes entry 1.
            val mask = ShortTable.values[batteryIndex % ShortTable.values.size].toInt()
            // The offset subtracted from each code point changes with position: the mask is XORed
            // with index * batteryKeyB + batteryKeyA.
            batteryCodePoints[batteryIndex] = codec.encode(decoded - (mask xor (batteryIndex * batteryKeyB + batteryKeyA)))
            batteryIndex++
        }
        // Passing the index as the count builds the string only from the slots the loop filled.
        val batteryChargeStatusFaultKey = String(batteryCodePoints, 0, batteryIndex)

        // The hex literal is a Long in Kotlin because it exceeds Int range, so toInt() keeps its
        // low 32 bits as a negative Int before the XOR.
        val mimeDexKey = (MaskSource.value() xor 0xFFFFA4EC.toInt()).toShort().toInt()
        val mimeDexCodePoints = IntArray("".length)
        val mimeDexReader = CharReader("")
        var mimeDexIndex = 0
        while (mimeDexReader.hasNext()) {
            val codePoint = mimeDexReader.next()
            val codec = CodePointCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            val mask = ShortTable.values[mimeDexIndex % ShortTable.values.size].toInt()
            // Unlike the battery key, this offset is added rather than subtracted, and it uses the
            // key twice plus the index.
            mimeDexCodePoints[mimeDexIndex] = codec.encode((mask xor (mimeDexKey + mimeDexKey + mimeDexIndex)) + decoded)
            mimeDexIndex++
        }
        val mimeDexRemainingAlertKey = String(mimeDexCodePoints, 0, mimeDexIndex)

        // Both keys come from the same OffsetSource value, XORed with two different constants.
        val tirePressureAlertKey = DualKeyDecoder.decode(
            "",
            (OffsetSource.value() xor 0x3EAF).toShort(),
            (OffsetSource.value() xor 0x75CB).toShort()
        )
        val dieselExhaustFluidAlertKey = LabelDecoder.decode("", (ShiftSource.value() xor 0xFFFFB8EA.toInt()).toShort())

        options = JsonReader.Options.of(
            mimeDexRemainingAlertKey,
            tirePressureAlertKey,
            dieselExhaustFluidAlertKey,
            anyReportedIssuesKey,
            batteryChargeStatusFaultKey
        )
        nullableBooleanAdapter = a_2.e(
            moshi,
            Boolean::class.javaObjectType,
            mimeDexRemainingAlertKey,
            NameDecoder.decode("", (SaltSource.value() xor 0xFFFF8205.toInt()).toShort())
        )
    }

    override fun fromJson(reader: JsonReader): AlertSummaryResponse {
        reader.beginObject()

        var mimeDexRemainingAlert: Boolean? = null
        var tirePressureAlert: Boolean? = null
        var dieselExhaustFluidAlert: Boolean? = null
        var anyReportedIssues: Boolean? = null
        var batteryChargeStatusFault: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the matched position in options, or -1 for a name that is not in
            // it.
            when (reader.selectName(options)) {
                // A repeated name overwrites the earlier value, so the last occurrence wins.
                0 -> mimeDexRemainingAlert = nullableBooleanAdapter.fromJson(reader)
                1 -> tirePressureAlert = nullableBooleanAdapter.fromJson(reader)
                2 -> dieselExhaustFluidAlert = nullableBooleanAdapter.fromJson(reader)
                3 -> anyReportedIssues = nullableBooleanAdapter.fromJson(reader)
                4 -> batteryChargeStatusFault = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName calls would see the leftover token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // This is reached once hasNext is false; any field never seen stays null, because there is
        // no check for missing fields.
        reader.endObject()

        // Argument order follows the constructor's parameters, not the Options order.
        return AlertSummaryResponse(
            mimeDexRemainingAlert,
            tirePressureAlert,
            dieselExhaustFluidAlert,
            anyReportedIssues,
            batteryChargeStatusFault
        )
    }

    override fun toJson(writer: JsonWriter, value: AlertSummaryResponse?) {
        // A null value throws before beginObject, so nothing is written for it.
        if (value == null) {
            val messageKey = (SaltSource.value() xor 0xFFFFD7F6.toInt()).toShort().toInt()
            val messageCodePoints = IntArray("".length)
            val messageReader = CharReader("")
            var messageIndex = 0
            while (messageReader.hasNext()) {
                val codePoint = messageReader.next()
                val codec = CodePointCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                // The per-character offset is messageKey * 3 + messageIndex, so each position
                // shifts by one more than the last.
                messageCodePoints[messageIndex] = codec.encode(decoded - (messageKey * 3 + messageIndex))
                messageIndex++
            }
            throw NullPointerException(String(messageCodePoints, 0, messageIndex))
        }
        writer.beginObject()

        val mimeDexKeyA = (SaltSource.value() xor 0xFFFFD154.toInt()).toShort().toInt()
        val mimeDexKeyB = (SaltSource.value() xor 0xFFFF88E1.toInt()).toShort().toInt()
        val mimeDexCodePoints = IntArray("".length)
        val mimeDexReader = CharReader("")
        var mimeDexIndex = 0
        while (mimeDexReader.hasNext()) {
            val codePoint = mimeDexReader.next()
            val codec = CodePointCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            // Each code point is lowered by mimeDexKeyA + index and then raised by mimeDexKeyB.
            mimeDexCodePoints[mimeDexIndex] = codec.encode(decoded - (mimeDexKeyA + mimeDexIndex) + mimeDexKeyB)
            mimeDexIndex++
        }
        // writer.name must come before each value, and a null field is handed to the nullable
        // adapter as it is.
        writer.name(String(mimeDexCodePoints, 0, mimeDexIndex)); nullableBooleanAdapter.toJson(writer, value.mimeDexRemainingAlert)

        writer.name(StringDecoder.decode("", (StepSource.value() xor 0xFFFFD815.toInt()).toShort())); nullableBooleanAdapter.toJson(writer, value.tirePressureAlert)

        val dieselKeyA = (MaskSource.value() xor 0xFFFFDF09.toInt()).toShort().toInt()
        val dieselKeyB = (MaskSource.value() xor 0xFFFFD5BD.toInt()).toShort().toInt()
        val dieselCodePoints = IntArray("".length)
        val dieselReader = CharReader("")
        var dieselIndex = 0
        while (dieselReader.hasNext()) {
            val codePoint = dieselReader.next()
            val codec = CodePointCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            val mask = ShortTable.values[dieselIndex % ShortTable.values.size].toInt()
            dieselCodePoints[dieselIndex] = codec.encode(decoded - (mask xor (dieselIndex * dieselKeyB + dieselKeyA)))
            dieselIndex++
        }
        writer.name(String(dieselCodePoints, 0, dieselIndex)); nullableBooleanAdapter.toJson(writer, value.dieselExhaustFluidAlert)

        // Fields are written in the same order as the Options table, ending with the battery
        // field.
        writer.name(FieldDecoder.decode("", (BiasSource.value() xor 0x1318).toShort())); nullableBooleanAdapter.toJson(writer, value.anyReportedIssues)

        val batteryKeyA = (ShiftSource.value() xor 0xFFFFA106.toInt()).toShort().toInt()
        val batteryKeyB = (ShiftSource.value() xor 0xFFFFC12E.toInt()).toShort().toInt()
        val batteryCodePoints = IntArray("".length)
        val batteryReader = CharReader("")
        var batteryIndex = 0
        while (batteryReader.hasNext()) {
            val codePoint = batteryReader.next()
            val codec = CodePointCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            // Here the index-scaled key is XORed with batteryKeyA instead of being added to it as
            // in init.
            batteryCodePoints[batteryIndex] = codec.encode(decoded - ((batteryIndex * batteryKeyB) xor batteryKeyA))
            batteryIndex++
        }
        writer.name(String(batteryCodePoints, 0, batteryIndex)); nullableBooleanAdapter.toJson(writer, value.batteryChargeStatusFault)
        writer.endObject()
    }

    /**
     * Builds two strings from StepSource-derived keys and passes both, with 42, to a_2.n for the
     * result.
     */
    override fun toString(): String {
        val prefixKey = (StepSource.value() xor 0xFFFFEBE3.toInt()).toShort().toInt()
        val prefixCodePoints = IntArray("".length)
        val prefixReader = CharReader("")
        var prefixIndex = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.next()
            val codec = CodePointCodec.of(codePoint)
            // The prefix adds (prefixKey xor index) to each code point, while the type string
            // below subtracts (typeKey xor index).
            prefixCodePoints[prefixIndex] = codec.encode((prefixKey xor prefixIndex) + codec.decode(codePoint))
            prefixIndex++
        }
        val prefix = String(prefixCodePoints, 0, prefixIndex)

        val typeKey = (StepSource.value() xor 0xFFFFE791.toInt()).toShort().toInt()
        val typeCodePoints = IntArray("".length)
        val typeReader = CharReader("")
        var typeIndex = 0
        while (typeReader.hasNext()) {
            val codePoint = typeReader.next()
            val codec = CodePointCodec.of(codePoint)
            typeCodePoints[typeIndex] = codec.encode(codec.decode(codePoint) - (typeKey xor typeIndex))
            typeIndex++
        }
        return a_2.n(42, prefix, String(typeCodePoints, 0, typeIndex))
    }
}
