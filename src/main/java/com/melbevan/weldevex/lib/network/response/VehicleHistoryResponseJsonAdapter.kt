/*
 * Converts VehicleHistoryResponse objects to and from a JSON object with one required key that
 * holds a list of BraleNiaInfoResponse. The key name is built at runtime from SaltKey and stored
 * in options. Each public method passes a fixed code to dispatch. Dispatch reduces that code
 * modulo a runtime ShiftKey value to choose a read case, a write case or a text case. Both the
 * read and write paths share the options field and listOfBraleNiaInfoResponseAdapter.
 */
package com.melbevan.weldevex.lib.network.response

import cipher.CharCodec
import cipher.EncodedText
import cipher.HiddenText
import cipher.KeyTable
import cipher.MaskKey
import cipher.NonceKey
import cipher.ObscuredText
import cipher.PadKey
import cipher.PairKeyText
import cipher.SaltKey
import cipher.SealedText
import cipher.SeedKey
import cipher.ShiftKey
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VehicleHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleHistoryResponse>() {

    /**
     * Holds the single key name, so selectName returns 0 for that key and -1 for any other.
     */
    @JvmField
    val options: Options

    /**
     * Used by every read and write case for the vehicles value.
     */
    @JvmField
    val listOfBraleNiaInfoResponseAdapter: JsonAdapter<List<BraleNiaInfoResponse>>

    init {
        // The key comes from SaltKey.value() at runtime, so the name is only known once that call
        // returns.
        val nameKey = (SaltKey.value() xor -8137).toShort()
        val name = unmask("") { index, value -> nameKey + nameKey + nameKey + index + value }
        options = Options.of(name)
        val type = Types.newParameterizedType(List::class.java, BraleNiaInfoResponse::class.java)
        val labelKey = (SeedKey.value() xor -5312).toShort()
        // Assigned after name is built, because name is also passed here.
        listOfBraleNiaInfoResponseAdapter = a_2.d(moshi, type, name, ObscuredText.reveal("", labelKey))
    }

    /**
     * Forwards a fixed code and casts the result, which is null if the code's remainder matches no
     * case.
     */
    fun fromJsonTyped(reader: JsonReader): VehicleHistoryResponse? {
        return dispatch(13601, reader) as VehicleHistoryResponse?
    }

    override fun fromJson(reader: JsonReader): VehicleHistoryResponse? {
        return dispatch(312804, reader) as VehicleHistoryResponse?
    }

    override fun toJson(writer: JsonWriter, value: VehicleHistoryResponse?) {
        dispatch(632402, writer, value)
    }

    /**
     * The cast fails if dispatch returns null, for example when the remainder hits the else
     * branch.
     */
    override fun toString(): String {
        return dispatch(312462) as String
    }

    /**
     * Gives callers direct access to any dispatch case by code.
     */
    fun invokeDispatch(code: Int, vararg args: Any?): Any? {
        return dispatch(code, *args)
    }

    /** Rebuilds a masked string, passing each decoded code point and its index through [transform]. */
    private fun unmask(masked: String, transform: (index: Int, value: Int) -> Int): String {
        // Sized to the UTF-16 length. Each code point takes one or two chars, so the count never
        // exceeds it: a surrogate pair fills one slot out of two.
        val codePoints = IntArray(masked.length)
        val text = EncodedText(masked)
        var length = 0
        while (text.hasNext()) {
            val codePoint = text.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // The transform receives the output position, not the char index, so a surrogate pair
            // advances the index by one.
            codePoints[length] = codec.encode(transform(length, codec.decode(codePoint)))
            length++
        }
        return String(codePoints, 0, length)
    }

    /** Unified dispatch table for all method variants; the case is picked by a runtime key. */
    private fun dispatch(code: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the sign of the dividend, so the positive codes used here give
        // non-negative remainders. The matched case depends entirely on ShiftKey.value().
        return when (code % (0xf15c6bc0.toInt() xor ShiftKey.value())) {
            1 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var vehicles: List<BraleNiaInfoResponse>? = null
                var name = ""
                while (true) {
                    // hasNext is read before name is rebuilt, so name is set even for an empty
                    // object and can be used in the errors below.
                    val hasNext = reader.hasNext()
                    val nameKey = (SeedKey.value() xor -10571).toShort()
                    name = unmask("") { index, value -> value - (nameKey + nameKey + index) }
                    if (!hasNext) break
                    val selected = reader.selectName(options)
                    if (selected != -1) {
                        // With one option, only 0 or -1 come back, so other indexes are ignored.
                        if (selected != 0) continue
                        vehicles = listOfBraleNiaInfoResponseAdapter.fromJson(reader)
                        if (vehicles != null) continue
                        // A present key with a JSON null value is rejected rather than stored.
                        throw Util.unexpectedNull(name, name, reader)
                    }
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                // Reached for {} or an object without the key. If the key repeats, the last value
                // wins.
                if (vehicles == null) {
                    throw Util.missingProperty(name, name, reader)
                }
                VehicleHistoryResponse(vehicles)
            }
            2 -> {
                val writer = args[0] as JsonWriter
                val value_ = args[1] as VehicleHistoryResponse?
                if (value_ != null) {
                    writer.beginObject()
                    val tableKey = (MaskKey.value() xor 0x6f0f).toShort()
                    val stepKey = (MaskKey.value() xor 0x1e3c).toShort()
                    writer.name(unmask("") { index, value ->
                        (KeyTable.table[index % KeyTable.table.size].toInt() xor (tableKey + tableKey + index * stepKey)) + value
                    })
                    listOfBraleNiaInfoResponseAdapter.toJson(writer, value_.vehicles)
                    writer.endObject()
                    null
                } else {
                    val baseKey = (PadKey.value() xor 0xffffd5be.toInt()).toShort()
                    val stepKey = (PadKey.value() xor -26948).toShort()
                    throw NullPointerException(unmask("") { index, value ->
                        ((index * stepKey) xor baseKey.toInt()) + value
                    })
                }
            }
            // Same read flow as case 1, but the error name comes from HiddenText.
            4 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var vehicles: List<BraleNiaInfoResponse>? = null
                var name = ""
                while (true) {
                    val hasNext = reader.hasNext()
                    name = HiddenText.reveal("", (MaskKey.value() xor 0xd53).toShort())
                    if (!hasNext) break
                    val selected = reader.selectName(options)
                    if (selected != -1) {
                        if (selected != 0) continue
                        vehicles = listOfBraleNiaInfoResponseAdapter.fromJson(reader)
                        if (vehicles != null) continue
                        throw Util.unexpectedNull(name, name, reader)
                    }
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                if (vehicles != null) {
                    VehicleHistoryResponse(vehicles)
                } else {
                    throw Util.missingProperty(name, name, reader)
                }
            }
            // Same write flow as case 2, with the key from PairKeyText and two NonceKey-derived
            // keys.
            15 -> {
                val writer = args[0] as JsonWriter
                val value_ = args[1] as VehicleHistoryResponse?
                if (value_ != null) {
                    writer.beginObject()
                    val firstKey = (NonceKey.value() xor -22206).toShort()
                    val secondKey = (NonceKey.value() xor -341).toShort()
                    writer.name(PairKeyText.reveal("", firstKey, secondKey))
                    listOfBraleNiaInfoResponseAdapter.toJson(writer, value_.vehicles)
                    writer.endObject()
                    null
                } else {
                    val offsetKey = (MaskKey.value() xor 0x2b51).toShort()
                    throw NullPointerException(unmask("") { index, value -> offsetKey + index + value })
                }
            }
            6462 -> {
                val title = SealedText.reveal("", (SaltKey.value() xor 0xffff96c1.toInt()).toShort())
                val key = (SaltKey.value() xor -8).toShort()
                // Its result is what dispatch returns, and toString casts it to String.
                a_2.n(44, title, unmask("") { index, value -> key + key + key + index + value })
            }
            else -> null
        }
    }

}
