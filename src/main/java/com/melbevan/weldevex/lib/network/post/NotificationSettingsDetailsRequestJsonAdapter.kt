/*
 * Reads and writes NotificationSettingsDetailsRequest as a JSON object with three nullable
 * properties, each handled by its own Moshi adapter. The init block builds the property names and
 * the three adapters once, and fromJson and toJson both rely on them afterwards. fromJson tracks
 * which properties were present in a bitmask and, when any are missing, calls the reflective
 * defaults constructor cached in constructorRef. The file-level decodeCodePoints helper rebuilds
 * each name and message string at the point where it is used.
 */
package com.melbevan.weldevex.lib.network.post

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.LookupDecoder
import app.registry.LookupUtil
import stringcodec.RandomSource
import app.registry.RecordBatch
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeededRandom
import app.registry.ShortTable
import app.registry.SlotMixer
import app.registry.XorShiftRandom

class NotificationSettingsDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationSettingsDetailsRequest>() {

    /**
     * Holds the reflective defaults constructor once a partial object has been read. Concurrent
     * first reads may each look it up, and whichever result is stored last is kept.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<NotificationSettingsDetailsRequest>? = null

    /**
     * Name order sets the selectName result, so index 0, 1 and 2 must line up with the branches in
     * fromJson.
     */
    @JvmField
    val options: Options

    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?>

    @JvmField
    val nullableDoubleAdapter: JsonAdapter<Double?>

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    init {
        // Each key is a source's nextInt xored with a constant and cut to 16 bits by toShort, then
        // sign-extended back to Int. For example, 0x12345 becomes 0x2345.
        val inAppKey = (SeedRandom.nextInt() xor 0x2bbd).toShort().toInt()
        val inAppStep = (SeedRandom.nextInt() xor 0x3099).toShort().toInt()
        val inAppName = decodeCodePoints("") { code, index -> (inAppKey xor (index * inAppStep)) + code }
        val thresholdName = LookupUtil.decode("", (SeededRandom.nextInt() xor 0xffffb9c5.toInt()).toShort())
        val unitKey = (RandomSource.nextInt() xor 0x2c83).inv().toShort().toInt()
        val unitOffset = (RandomSource.nextInt() xor 0xffffa774.toInt()).toShort().toInt()
        val thresholdUnitName = decodeCodePoints("") { code, index -> code - (unitKey + index) - unitOffset }
        // The threshold and unit names are reused below as the adapter arguments, so the same
        // strings serve both purposes.
        options = Options.of(inAppName, thresholdName, thresholdUnitName)

        val booleanKey = (SlotMixer.nextInt() xor 0x3fe0).toShort().toInt()
        val inAppAdapterName = decodeCodePoints("") { code, index -> booleanKey + booleanKey + index + code }
        val adapterKeyBase = (XorShiftRandom.nextInt() xor 0x5dae).toShort().toInt()
        val adapterKey = decodeCodePoints("") { code, index ->
            adapterKeyBase + adapterKeyBase + adapterKeyBase + index + code
        }
        // All three adapters are built with the same adapterKey and differ only in value type and
        // name.
        nullableBooleanAdapter = a_2.e(moshi, Boolean::class.javaObjectType, inAppAdapterName, adapterKey)
        nullableDoubleAdapter = a_2.e(moshi, Double::class.javaObjectType, thresholdName, adapterKey)
        nullableStringAdapter = a_2.e(moshi, String::class.java, thresholdUnitName, adapterKey)
    }

    override fun fromJson(reader: JsonReader): NotificationSettingsDetailsRequest {
        reader.beginObject()
        var inApp: Boolean? = null
        var threshold: Double? = null
        var thresholdUnit: String? = null
        // Each property read clears its bit; the defaults constructor fills in the ones still set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inApp = nullableBooleanAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it counts as provided and no
                    // default is used. A duplicate key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    threshold = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    thresholdUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared leaves 0xfffffff8. If only the threshold was read, the mask is
        // 0xfffffffd, and bits 0 and 2 tell the defaults constructor to fill in inApp and
        // thresholdUnit.
        if (mask0 == 0xfffffff8.toInt()) {
            return NotificationSettingsDetailsRequest(inApp, threshold, thresholdUnit)
        }
        val localConstructor = this.constructorRef
            ?: NotificationSettingsDetailsRequest::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot in the lookup above.
        return localConstructor.newInstance(inApp, threshold, thresholdUnit, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: NotificationSettingsDetailsRequest?) {
        // A null value is rejected with a NullPointerException before anything is written, so the
        // writer is never left with an open object.
        if (value_ == null) {
            val messageKey = (SeededRandom.nextInt() xor 0x4110).inv().toShort().toInt()
            val message = decodeCodePoints("") { code, index -> code - (messageKey + messageKey + messageKey + index) }
            throw NullPointerException(message)
        }
        writer.beginObject()
        // Names are written in the same order as the options, each one directly followed by its
        // value.
        writer.name(
            RecordBatch.decodeText(
                "",
                (XorShiftRandom.nextInt() xor 0x405c).toShort(),
                (XorShiftRandom.nextInt() xor 0x4aba).toShort()
            )
        )
        nullableBooleanAdapter.toJson(writer, value_.inApp)
        val thresholdKey = (SlotMixer.nextInt() xor 0x67a0).toShort().toInt()
        writer.name(decodeCodePoints("") { code, index ->
            val tableValue = ShortTable.SHORT_TABLE[index % ShortTable.SHORT_TABLE.size].toInt()
            (tableValue xor (thresholdKey + thresholdKey + index)) + code
        })
        nullableDoubleAdapter.toJson(writer, value_.threshold)
        val unitKey = (SeedGenerator.nextInt() xor 0x7fa2).toShort().toInt()
        val unitStep = (SeedGenerator.nextInt() xor 0x0b9e).toShort().toInt()
        writer.name(decodeCodePoints("") { code, index -> code - (unitKey xor (index * unitStep)) })
        nullableStringAdapter.toJson(writer, value_.thresholdUnit)
        writer.endObject()
    }

    override fun toString(): String = a_2.n(
        56,
        LookupUtil.decode("", (SeedRandom.nextInt() xor 0x4271).toShort()),
        LookupDecoder.decode(
            "",
            (SecureRandomSource.nextInt() xor 0xfffffd4f.toInt()).toShort(),
            (SecureRandomSource.nextInt() xor 0xffffbfa3.toInt()).toShort()
        )
    )
}

// Rebuilds a string by passing each code point's codec value and position through transform.
private inline fun decodeCodePoints(encoded: String, transform: (code: Int, index: Int) -> Int): String {
    // A string never has more code points than chars, so the array is large enough. Only the first
    // index entries are used.
    val codePoints = IntArray(encoded.length)
    val reader = CharReader(encoded)
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.nextChar()
        val codec = CodePointCodec.forCodePoint(codePoint)
        // The transform works on the codec's index for the code point and its position among code
        // points, not on raw char offsets, and the codec then maps the result back to a code
        // point.
        codePoints[index] = codec.fromIndex(transform(codec.toIndex(codePoint), index))
        index++
    }
    return String(codePoints, 0, index)
}
