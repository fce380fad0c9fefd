/*
 * Reads and writes VehiclesIssueRemindersResponse as a JSON object with one list-valued property.
 * The list itself is handled by a nested adapter. The constructor builds the key options and that
 * nested adapter once, from text derived from runtime seeds, and every later call shares them.
 * fromJson skips unknown keys and throws if the list is null or absent. toJson rejects a null
 * value and writes the same single-key shape. toString assembles its text from two separately
 * derived parts.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import app.registry.CharReader
import guard.CodeMapper
import guard.DualKeyDecoder
import guard.KeySource
import app.registry.LookupDecoder
import guard.MaskSource
import guard.SaltSource
import guard.SeedSource
import app.registry.ShortTable

class VehiclesIssueRemindersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VehiclesIssueRemindersResponse>() {
    /**
     * Holds the one key name that selectName matches; a match returns index 0.
     */
    private val options: JsonReader.Options
    /**
     * Handles the list value in both directions and is reused by every call.
     */
    private val listOfIssueReminderDetailsAdapter: JsonAdapter<List<IssueReminderDetails>>

    init {
        // Encoded strings are decoded code point by code point with keys supplied at runtime.
        val offsetSeed = SaltSource.get()
        // The bitwise form equals not(seed xor 0x7B02), cut to a signed 16-bit value and widened
        // back to Int.
        val offset = (((-31491).inv() and offsetSeed) or (offsetSeed.inv() and 0x7b02.inv())).toShort().toInt()
        val stepSeed = SaltSource.get()
        // This is not(seed xor 0x13F0), kept in 16-bit range the same way.
        val step = (((-5105).inv() and stepSeed) or (stepSeed.inv() and 0x13f0.inv())).toShort().toInt()
        // The array is sized by char count, and nameLength counts only the entries actually
        // filled, so the String constructor reads just those.
        val nameCodes = IntArray("".length)
        val nameCursor = CharReader("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.next()
            // toIndex and fromIndex come from the same per-code-point mapper, so the shifted index
            // stays in that mapper's index space.
            val mapper = CodeMapper.forCodePoint(codePoint)
            val charIndex = mapper.toIndex(codePoint)
            val product = nameLength * step
            nameCodes[nameLength] =
                mapper.fromIndex(charIndex - ((offset.inv() and product) or (product.inv() and offset)))
            nameLength++
        }
        val optionName = String(nameCodes, 0, nameLength)
        options = JsonReader.Options.of(optionName)
        val type = Types.newParameterizedType(
            List::class.java,
            IssueReminderDetails::class.java
        )
        // The mask is seed xor 0xFFFFE14B, truncated to 16 bits.
        val mask = (SaltSource.get() xor 0xffffe14b.toInt()).toShort().toInt()
        val textCodes = IntArray("".length)
        val textCursor = CharReader("")
        var textLength = 0
        while (textCursor.hasNext()) {
            val codePoint = textCursor.next()
            val mapper = CodeMapper.forCodePoint(codePoint)
            textCodes[textLength] =
                mapper.fromIndex(((textLength.inv() and mask) or (mask.inv() and textLength)) + mapper.toIndex(codePoint))
            textLength++
        }
        listOfIssueReminderDetailsAdapter =
            a_2.d(moshi, type, optionName, String(textCodes, 0, textLength))
    }

    override fun fromJson(reader: JsonReader): VehiclesIssueRemindersResponse? {
        // The value stays null until key 0 is read, which lets an absent key be told apart after
        // the loop.
        var listOfIssueReminderDetails: List<IssueReminderDetails>? = null
        reader.beginObject()
        val shiftSeed = MaskSource.get()
        val shift = ((shiftSeed or 0x22a3) and (shiftSeed.inv() or 8867.inv())).toShort().toInt()
        val baseSeed = MaskSource.get()
        val base = ((baseSeed or 0x2546) and (baseSeed.inv() or 9542.inv())).toShort().toInt()
        val fieldCodes = IntArray("".length)
        val fieldCursor = CharReader("")
        var fieldLength = 0
        while (fieldCursor.hasNext()) {
            val codePoint = fieldCursor.next()
            val mapper = CodeMapper.forCodePoint(codePoint)
            val charIndex = mapper.toIndex(codePoint)
            val shifted = shift + fieldLength
            // (a and b) + (a or b) equals a + b, so the result is index + shift + position - base;
            // for example, 10 + 4 + 1 - 2 = 13.
            fieldCodes[fieldLength] = mapper.fromIndex((shifted and charIndex) + (shifted or charIndex) - base)
            fieldLength++
        }
        // The same text serves as both the property name and the JSON name in thrown errors.
        val fieldName = String(fieldCodes, 0, fieldLength)
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are dropped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the key repeats, the last value read is the one kept.
                    listOfIssueReminderDetails =
                        listOfIssueReminderDetailsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(fieldName, fieldName, reader)
                }
            }
        }
        reader.endObject()
        // A missing key throws only after the object has been fully consumed.
        return VehiclesIssueRemindersResponse(
            issueReminders = listOfIssueReminderDetails
                ?: throw Util.missingProperty(fieldName, fieldName, reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VehiclesIssueRemindersResponse?
    ) {
        if (value_ == null) {
            val messageSeed = SeedSource.get()
            throw NullPointerException(
                LookupDecoder.decodeKey(
                    "",
                    ((messageSeed or 0x7de1) and (messageSeed.inv() or 32225.inv())).toShort()
                )
            )
        }
        writer.beginObject()
        val nameSeed = KeySource.get()
        // Two keys feed the decoder: seed xor 0x2219, and a second KeySource.get result xor
        // 0x7E80.
        writer.name(
            DualKeyDecoder.decode(
                "",
                ((8729.inv() and nameSeed) or (nameSeed.inv() and 0x2219)).toShort(),
                (KeySource.get() xor 0x7e80).toShort()
            )
        )
        listOfIssueReminderDetailsAdapter.toJson(writer, value_.issueReminders)
        writer.endObject()
    }

    override fun toString(): String {
        val offsetSeed = SaltSource.get()
        // This is seed xor 0xFFFFE84D, truncated to 16 bits.
        val offset = ((offsetSeed or 0xffffe84d.toInt()) and (offsetSeed.inv() or (-6067).inv())).toShort().toInt()
        val headCodes = IntArray("".length)
        val headCursor = CharReader("")
        var headLength = 0
        while (headCursor.hasNext()) {
            val codePoint = headCursor.next()
            val mapper = CodeMapper.forCodePoint(codePoint)
            val charIndex = mapper.toIndex(codePoint)
            // Table entries repeat cyclically by position, using position modulo the table size.
            val tableEntry = ShortTable.SHORT_TABLE[headLength % ShortTable.SHORT_TABLE.size].toInt()
            val shifted = offset + offset + headLength
            val mixed = (tableEntry or shifted) and (tableEntry.inv() or shifted.inv())
            // mixed is tableEntry xor (2 * offset + position), added to the index; for example,
            // entry 3, offset 1 and position 2 give 3 xor 4 = 7.
            headCodes[headLength] = mapper.fromIndex((mixed and charIndex) + (mixed or charIndex))
            headLength++
        }
        val head = String(headCodes, 0, headLength)
        val base = (SaltSource.get() xor 0xffff8901.toInt()).toShort().toInt()
        val step = (SaltSource.get() xor 0xffff805e.toInt()).toShort().toInt()
        val tailCodes = IntArray("".length)
        val tailCursor = CharReader("")
        var tailLength = 0
        while (tailCursor.hasNext()) {
            val codePoint = tailCursor.next()
            val mapper = CodeMapper.forCodePoint(codePoint)
            val charIndex = mapper.toIndex(codePoint)
            val product = tailLength * step
            tailCodes[tailLength] =
                mapper.fromIndex(charIndex - ((product or base) and (product.inv() or base.inv())))
            tailLength++
        }
        return a_2.n(52, head, String(tailCodes, 0, tailLength))
    }

}
