/*
 * Converts JSON objects to and from ChecklistOpenIssuesResponse using Moshi. The init block builds
 * a one-name options table and a primitive Int adapter. fromJson matches field names against that
 * table, skips unknown fields, and requires the count to be present and non-null. toJson writes
 * that single field back. Field names and messages are built at run time by decodeString, which
 * shifts each code point using a key taken from registry calls.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.registry.u42f
import app.registry.u43du459
import app.registry.u4e4d
import app.registry.u4eb1
import app.registry.u5da
import app.registry.u5db
import app.registry.u905u459
import app.registry.u909u459

class ChecklistOpenIssuesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistOpenIssuesResponse>() {
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>

    init {
        // The key is truncated to a Short and then widened again, so it keeps its sign; the shift
        // adds the key twice plus the character's position.
        val key = (u4e4d.љ() xor 0x3ec6.inv()).toShort().toInt()
        val name = decodeString("") { code, index -> code + key + key + index }
        // fromJson relies on this name sitting at index 0 of the options table.
        options = JsonReader.Options.of(name)
        // The field name goes to the adapter for use in its error messages.
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), name)
    }

    override fun toString(): String {
        val key = (u909u459.љ() xor 0x7bf9.inv()).toShort().toInt()
        val prefix = decodeString("") { code, index -> code + key + index }
        return buildString(49) {
            append(prefix)
            append(u5da.щ("", (u4eb1.љ() xor 0x6b9a).toShort()))
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ChecklistOpenIssuesResponse {
        var _reader = reader
        _reader.beginObject()
        // Null means the field has not been seen yet; a repeated field overwrites the earlier
        // value.
        var openIssueCount: Int? = null
        val name = u43du459.ל("", (u4eb1.љ() xor 0x3428).toShort(), (u4eb1.љ() xor 0x2f5f).toShort())
        while (_reader.hasNext()) {
            // selectName returns 0 for the table's name and -1 for any other name.
            when (_reader.selectName(options)) {
                // A JSON null for the field fails here instead of being treated as missing.
                0 -> openIssueCount = intAdapter.fromJson(_reader ) ?: throw Util.unexpectedNull(name, name, _reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A field that never appeared fails only after the whole object has been read.
        return ChecklistOpenIssuesResponse(
                openIssueCount = openIssueCount ?: throw Util.missingProperty(name, name, _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChecklistOpenIssuesResponse?) {
        // A null value is rejected before anything is written.
        if (value == null) {
            val offset = (u4e4d.љ() xor 0xf18a).toShort().toInt()
            val base = (u4e4d.љ() xor 0x90ce).toShort().toInt()
            throw NullPointerException(decodeString("") { code, index -> code - (offset + index) - base })
        }
        writer.beginObject()
        writer.name(u5db.љ("", (u4e4d.љ() xor 0x6dfc.inv()).toShort()))
        intAdapter.toJson(writer, value.openIssueCount)
        writer.endObject()
    }

    // Decodes each code point of an encoded literal, shifting it by a value derived from its position.
    private inline fun decodeString(encoded: String, shift: (Int, Int) -> Int): String {
        // The array is sized by UTF-16 length, which is never less than the code point count; only
        // the first index slots become the String.
        val codePoints = IntArray(encoded.length)
        val iterator = u42f(encoded)
        var index = 0
        while (iterator.`_҅`()) {
            val codePoint = iterator.п()
            val codec = u905u459.י(codePoint)
            codePoints[index] = codec.ъ(shift(codec.Ѝ(codePoint), index))
            index++
        }
        return String(codePoints, 0, index)
    }
}
