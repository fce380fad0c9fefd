/*
 * Converts ChecklistStatusResponse to and from a JSON object with one boolean property, using
 * Moshi reader options to match that name and a boolean adapter obtained in the constructor. Each
 * property name and message is rebuilt at runtime by walking a source string code point by code
 * point and mapping each through CodePointCodec with an offset made from seed-derived keys and the
 * position. fromJson reads names until the object ends, keeps the boolean and fails if it never
 * arrived; toJson writes the one name and value; dispatch routes selector numbers to these
 * operations.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import stringcodec.CharCursor
import app.registry.CodePointCodec
import stringcodec.KeySchedule
import stringcodec.RandomSource
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.ShortTable
import stringcodec.StringCipher
import stringcodec.TextDecoder

class ChecklistStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistStatusResponse>() {
    /**
     * Built from the single rebuilt property name, so in fromJson a selectName result of 0 means
     * that property matched.
     */
    @JvmField
    val options: JsonReaderOptions

    /**
     * Created once in init and shared by fromJson and toJson.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean>

    init {
        // Decodes the single property name used for both the options and the adapter.
        val keyA = (SeedGenerator.seed() xor 0xffffc699.toInt()).toShort()
        val keyB = (SeedGenerator.seed() xor 0xffffd039.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Output index is the input's codec index plus keyA plus the position minus keyB; e.g.
            // toIndex 10, keyA 5, position 2, keyB 3 gives fromIndex(14).
            codePoints[index] = codec.fromIndex(keyA + index + codec.toIndex(codePoint) - keyB)
            index++
        }
        // Only the first index entries are used, so the string holds exactly the code points
        // produced.
        val propertyName = String(codePoints, 0, index)
        val names = arrayOf(propertyName)
        options = JsonReaderOptions.of(*names)
        @Suppress("UNCHECKED_CAST")
        booleanAdapter = a_2.e(
            moshi,
            Boolean::class.java,
            propertyName,
            StringCipher.decode(
                "",
                (SeedRandom.seed() xor 2913).toShort(),
                (SeedRandom.seed() xor 0x3af6).toShort()
            )
        ) as JsonAdapter<Boolean>
    }

    override fun toString(): String {
        // The text is rebuilt on every call from keys derived from seed values; nothing is cached.
        val leading = TextDecoder.decode("", (SecureRandomSource.seed() xor 0x12d1).toShort())
        val keyA = (RandomSource.seed() xor -28885).toShort()
        val keyB = (RandomSource.seed() xor 0xffffc95c.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val step = keyA + index
            codePoints[index] = codec.fromIndex(step + codec.toIndex(codePoint) - keyB)
            index++
        }
        return a_2.n(45, leading, String(codePoints, 0, index))
    }

    override fun fromJson(reader: JsonReader): ChecklistStatusResponse {
        reader.beginObject()
        var completed: Boolean? = null
        var propertyName: String
        while (true) {
            // hasNext is read before the name is rebuilt, so after the loop propertyName still
            // holds a rebuilt value for the missing-property error.
            val hasNext = reader.hasNext()
            // The property name is decoded again on every pass.
            val keyA = (RandomSource.seed() xor 0xffffa45a.toInt()).toShort()
            val keyB = (RandomSource.seed() xor -14580).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextChar()
                val codec = CodePointCodec.forCodePoint(codePoint)
                // Here the offset is subtracted: codec index minus (keyA plus position) minus
                // keyB; e.g. 20 − (4 + 1) − 2 gives fromIndex(13).
                codePoints[index] = codec.fromIndex(codec.toIndex(codePoint) - (keyA + index) - keyB)
                index++
            }
            propertyName = String(codePoints, 0, index)
            if (!hasNext) {
                break
            }
            // selectName gives 0 for the known property and −1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    completed = booleanAdapter.fromJson(reader)
                    // A JSON null for the property is rejected at once rather than treated as
                    // missing.
                    if (completed == null) {
                        throw Util.unexpectedNull(propertyName, propertyName, reader)
                    }
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated property keeps its last value; a property that never appeared leads to
        // missingProperty.
        if (completed != null) {
            return ChecklistStatusResponse(completed)
        }
        throw Util.missingProperty(propertyName, propertyName, reader)
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistStatusResponse?) {
        // A null value writes nothing and ends in a NullPointerException carrying a rebuilt
        // message.
        if (value_ != null) {
            writer.beginObject()
            val keyA = (KeySchedule.seed() xor -3921).toShort()
            val keyB = (KeySchedule.seed() xor -27527).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextChar()
                val codec = CodePointCodec.forCodePoint(codePoint)
                // The table is indexed modulo its size, so positions wrap for strings longer than
                // the table.
                val tableValue = ShortTable.values[index % ShortTable.values.size]
                val step = index * keyB + keyA
                // The per-position offset is (position × keyB + keyA) xor the table entry; e.g.
                // position 2, keyB 3, keyA 1, entry 4 gives 7 xor 4 = 3.
                codePoints[index] = codec.fromIndex(codec.toIndex(codePoint) - (step xor tableValue.toInt()))
                index++
            }
            writer.name(String(codePoints, 0, index))
            booleanAdapter.toJson(writer, value_.completed)
            writer.endObject()
            return
        }
        val key = (RandomSource.seed() xor 0xffffc890.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val tableValue = ShortTable.values[index % ShortTable.values.size]
            val mixed = key + key + index
            // For the message the offset is the table entry xor (twice the key plus the position),
            // added to the codec index.
            codePoints[index] = codec.fromIndex((tableValue.toInt() xor mixed) + codec.toIndex(codePoint))
            index++
        }
        val message = String(codePoints, 0, index)
        throw NullPointerException(message)
    }

    // Routes a selector to the adapter's methods; the modulus comes from a runtime seed.
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the dividend's sign, so a negative selector never reaches the positive
        // cases.
        return when (selector % (0xf15c6bc0.toInt() xor SeedRandom.seed())) {
            1, 4 -> fromJson(args[0] as JsonReader)
            2, 15 -> {
                // toJson returns nothing, so this branch yields null.
                toJson(args[0] as JsonWriter, args[1] as ChecklistStatusResponse?)
                null
            }
            6462 -> toString()
            else -> null
        }
    }
}
