/*
 * Converts a LogbookStatusResponse to and from a JSON object holding a single boolean property.
 * The init block builds the reader's name options and a boolean adapter from the supplied Moshi
 * instance. fromJson, toJson and toString each pass a fixed selector to a private dispatch, which
 * reduces it modulo a runtime value to pick a branch. Reading branches walk the object, keep the
 * value matched at options index 0 and skip unknown names; writing branches emit one name and the
 * boolean. Property and error texts are produced on demand by decodeString, which rewrites each
 * code point using keys derived from cached runtime values.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.ShortTable
import app.registry.LookupUtil
import app.registry.RecordBatch
import app.registry.CharReader
import app.registry.Helpers
import app.registry.SlotState
import app.registry.ArchiveEntry
import stringcodec.RandomSource
import app.registry.SeedRandom
import app.registry.CodePointCodec
import app.registry.SeededRandom
import app.registry.XorShiftRandom

class LogbookStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LogbookStatusResponse>() {

    @JvmField
    val options: JsonReaderOptions

    @JvmField
    val booleanAdapter: JsonAdapter<Boolean>

    init {
        // Each key keeps only the low 16 bits, sign-extended by toShort().toInt(); for example a
        // result of 0x18000 becomes -32768, so keys fall in -32768..32767.
        val optionsKey = (SeedRandom.getCachedValue() xor 0x7de7).toShort().toInt()
        // options and booleanAdapter are vals assigned here, so both exist before any dispatch
        // branch reads them.
        options = JsonReaderOptions.of(decodeString("") { value, index -> value - (optionsKey + optionsKey + index) })

        val firstKey = (SeedGenerator.getCachedValue() xor 0x4a9e).toShort().toInt()
        val firstName = decodeString("") { value, index ->
            (ShortTable.table[index % ShortTable.table.size].toInt() xor (firstKey + firstKey + index)) + value
        }
        val secondOffset = (XorShiftRandom.getCachedValue() xor 0xfffffc57.toInt()).toShort().toInt()
        val secondStep = (XorShiftRandom.getCachedValue() xor 0xffff889b.toInt()).toShort().toInt()
        val secondName = decodeString("") { value, index -> value - ((index * secondStep) xor secondOffset) }
        // The adapter comes from a_2.e given moshi, the boxed Boolean type and the two texts
        // computed above; every reading and writing branch uses it for the single property.
        booleanAdapter = a_2.e(moshi, Boolean::class.java, firstName, secondName)
    }

    override fun fromJson(reader: JsonReader): LogbookStatusResponse {
        // The cast throws if dispatch returns null, which happens when the selector's remainder
        // matches no branch.
        return dispatch(217601, reader) as LogbookStatusResponse
    }

    override fun toJson(writer: JsonWriter, value_: LogbookStatusResponse?) {
        dispatch(578002, writer, value_)
    }

    override fun toString(): String {
        return dispatch(373662) as String
    }

    /**
     * Lets callers outside the class reach dispatch with any selector and arguments.
     */
    fun dispatchMember(selector: Int, vararg args: Any?): Any? {
        return dispatch(selector, *args)
    }

    // The branch taken depends on a runtime value, so every member is routed through here.
    private fun dispatch(selector: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor depends on SeedGenerator's cached value, so which branch a selector reaches
        // is only known at run time; any remainder not listed below returns null.
        when (selector % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
            1 -> {
                val reader = args[0] as JsonReader
                var isEnabled: Boolean? = null
                var jsonName: String
                var propertyName: String

                reader.beginObject()
                while (true) {
                    val hasNext = reader.hasNext()
                    // Both names are recomputed on every pass, before the hasNext check, so they
                    // are definitely assigned when the loop breaks and missingProperty can use
                    // them after it.
                    jsonName = Helpers.decode("", (SeedRandom.getCachedValue() xor 0x2bd7).toShort())
                    propertyName = RecordBatch.decodeShifted("", (SecureRandomSource.getCachedValue() xor 0xffffb66a.toInt()).toShort())
                    if (!hasNext) {
                        break
                    }
                    // -1 means the name is not in options; the name and its value are both skipped
                    // so the reader stays positioned on the next name. Index 0 is the boolean
                    // property, and if it appears twice the last value wins.
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            // An explicit JSON null is rejected here with unexpectedNull,
                            // separately from the property being absent.
                            isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(propertyName, jsonName, reader)
                        }
                    }
                }
                reader.endObject()
                // If no name ever matched index 0, isEnabled is still null and missingProperty is
                // thrown instead of building the object.
                result = LogbookStatusResponse(
                    isEnabled ?: throw Util.missingProperty(propertyName, jsonName, reader),
                )
            }
            2 -> {
                val writer = args[0] as JsonWriter
                val value_ = args[1] as LogbookStatusResponse?
                if (value_ == null) {
                    val messageKey = (SeededRandom.getCachedValue() xor 0x2573).toShort().toInt()
                    throw NullPointerException(decodeString("") { value, index ->
                        value - ((messageKey + index) xor ShortTable.table[index % ShortTable.table.size].toInt())
                    })
                }

                writer.beginObject()
                val nameKey = (SecureRandomSource.getCachedValue() xor 0xffff9a55.toInt()).toShort().toInt()
                val nameOffset = (SecureRandomSource.getCachedValue() xor 0xffffc3fb.toInt()).toShort().toInt()
                // The name comes from two keys plus the index and each decoded value; exactly one
                // boolean follows, giving a one-member object.
                writer.name(decodeString("") { value, index -> nameKey + index + value + nameOffset })
                booleanAdapter.toJson(writer, value_.isEnabled)
                writer.endObject()
            }
            // Same reading steps as branch 1, differing only in how jsonName and propertyName are
            // computed.
            4 -> {
                val reader = args[0] as JsonReader
                var isEnabled: Boolean? = null
                var jsonName: String
                var propertyName: String

                reader.beginObject()
                while (true) {
                    val hasNext = reader.hasNext()
                    val jsonKey = (XorShiftRandom.getCachedValue() xor 0xfffff492.toInt()).toShort().toInt()
                    jsonName = decodeString("") { value, index -> value - (jsonKey + index) }
                    propertyName = LookupUtil.decodeString(
                        "",
                        (RandomSource.getCachedValue() xor 0xfffffb1f.toInt()).toShort(),
                        (RandomSource.getCachedValue() xor -20045).toShort(),
                    )
                    if (!hasNext) {
                        break
                    }
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(propertyName, jsonName, reader)
                        }
                    }
                }
                reader.endObject()
                result = LogbookStatusResponse(
                    isEnabled ?: throw Util.missingProperty(propertyName, jsonName, reader),
                )
            }
            // Same writing steps as branch 2, with different keys for the error message and the
            // property name.
            15 -> {
                val writer = args[0] as JsonWriter
                val value_ = args[1] as LogbookStatusResponse?
                if (value_ == null) {
                    val messageBase = (SecureRandomSource.getCachedValue() xor 0xffff949d.toInt()).toShort().toInt()
                    val messageStep = (SecureRandomSource.getCachedValue() xor 0xffff9256.toInt()).toShort().toInt()
                    throw NullPointerException(decodeString("") { value, index ->
                        value - (ShortTable.table[index % ShortTable.table.size].toInt() xor (index * messageStep + messageBase))
                    })
                }

                writer.beginObject()
                val nameKey = (SlotState.getCachedValue() xor 0xffffd678.toInt()).toShort().toInt()
                writer.name(decodeString("") { value, index -> value - (nameKey + nameKey + index) })
                booleanAdapter.toJson(writer, value_.isEnabled)
                writer.endObject()
            }
            6462 -> {
                val prefixKey = (SeededRandom.getCachedValue() xor 0x17c4).toShort().toInt()
                val prefix = decodeString("") { value, index ->
                    (ShortTable.table[index % ShortTable.table.size].toInt() xor (prefixKey + prefixKey + index)) + value
                }
                // toString casts this result to String, so it must be a String for that call to
                // succeed.
                result = a_2.n(
                    43,
                    prefix,
                    ArchiveEntry.decodeString(
                        "",
                        (XorShiftRandom.getCachedValue() xor 0xffff9c24.toInt()).toShort(),
                        (XorShiftRandom.getCachedValue() xor 0xffffa469.toInt()).toShort(),
                    ),
                )
            }
            else -> return null
        }
        return result
    }

    // Maps every code point of the encoded text through its codec, shifting the decoded value by its index.
    private fun decodeString(encoded: String, shift: (Int, Int) -> Int): String {
        // count tracks how many code points have been produced and doubles as the index passed to
        // shift.
        val chars = CharReader(encoded)
        val codePoints = IntArray(encoded.length)
        var count = 0
        while (chars.hasNext()) {
            val codePoint = chars.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // The codec chosen for this code point decodes it, shift applies the
            // position-dependent change, and the same codec encodes the result; with the lambda
            // value - (k + k + index), k = 3 and index 2, a decoded 100 becomes 92.
            codePoints[count] = codec.encode(shift(codec.decode(codePoint), count))
            count++
        }
        // Only the first count entries are used, so any unfilled slots at the end of the array are
        // dropped.
        return String(codePoints, 0, count)
    }
}
