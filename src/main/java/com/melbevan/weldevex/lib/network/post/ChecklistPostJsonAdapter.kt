/*
 * Reads and writes a ChecklistPost as a JSON object through Moshi, with one delegate adapter per
 * property: a list of ChecklistResponses, an Int and a String. The constructor builds the three
 * property names, then a name table and the delegates in that same order. fromJson maps each
 * matched name's table index to its delegate and builds the object only when all three values were
 * seen. toJson writes the three names and values in a fixed order. Each name comes from a short
 * loop or decoder call that shifts code points by an amount derived from a key.
 */
package com.melbevan.weldevex.lib.network.post

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as DefaultConstructorMarker2
import textcodec.AlderDecoder
import textcodec.AshKey
import textcodec.BirchKey
import textcodec.CedarKey
import textcodec.CodePointCursor
import textcodec.ElmKey
import textcodec.FirKey
import textcodec.GlyphMapper
import textcodec.HazelKey
import textcodec.LarchDecoder
import textcodec.OakKey
import textcodec.PoplarDecoder
import textcodec.SpruceDecoder
import textcodec.WillowDecoder

class ChecklistPostJsonAdapter(moshi: Moshi): JsonAdapter<ChecklistPost>() {

    /**
     * Name table whose order (list, Int, String) fixes the indices 0, 1 and 2 that selectName
     * returns in fromJson, so the when branches there depend on it.
     */
    @JvmField
    val options: JsonReaderOptions

    /**
     * Delegate for the list property, built from a parameterized List<ChecklistResponses> type.
     */
    @JvmField
    val listOfChecklistResponsesAdapter: JsonAdapter<List<ChecklistResponses>>

    @JvmField
    val intAdapter: JsonAdapter<Int>

    @JvmField
    val stringAdapter: JsonAdapter<String>

    init {
        // Property names are decoded at run time from encoded literals.
        val listBase = (AshKey.value() xor -3444).toShort().toInt()
        val listStep = (AshKey.value() xor -21368).toShort().toInt()
        // Sized by the source's char count; only the first listIndex entries filled by the loop go
        // into the String.
        val listChars = IntArray("".length)
        val listCursor = CodePointCursor("")
        var listIndex = 0
        while (listCursor.hasNext()) {
            val codePoint = listCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            // Each code point is moved back by (index * step) xor base in the mapper's value
            // space; at index 0 this is just base.
            listChars[listIndex] = mapper.fromValue(mapper.toValue(codePoint) - ((listIndex * listStep) xor listBase))
            listIndex++
        }
        val listName = String(listChars, 0, listIndex)

        val intName = WillowDecoder.decode("", (BirchKey.value() xor -22879).toShort())

        val stringBase = (BirchKey.value() xor 0xffffef18.toInt()).toShort().toInt()
        val stringChars = IntArray("".length)
        val stringCursor = CodePointCursor("")
        var stringIndex = 0
        while (stringCursor.hasNext()) {
            val codePoint = stringCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            // Here the shift is base xor index and is added, so index 0 adds base and index 1 adds
            // base with its low bit flipped.
            stringChars[stringIndex] = mapper.fromValue(mapper.toValue(codePoint) + (stringBase xor stringIndex))
            stringIndex++
        }
        val stringName = String(stringChars, 0, stringIndex)

        options = JsonReaderOptions.of(listName, intName, stringName)

        // No qualifier annotations are passed, so Moshi supplies its plain adapter for each type.
        listOfChecklistResponsesAdapter =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ChecklistResponses::class.java), setOf(), listName)

        // javaPrimitiveType yields the primitive int class, so the Int delegate reads and writes
        // primitive numbers.
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, setOf(), intName)

        stringAdapter = moshi.adapter(String::class.java, setOf(), stringName)
    }

    override fun fromJson(reader: JsonReader): ChecklistPost? {
        // Nullable locals record which properties were seen; a key that appears twice keeps its
        // last value.
        var checklistResponses: List<ChecklistResponses>? = null
        var checklistTemplateId: Int? = null
        var vehicleId: String? = null
        reader.beginObject()

        // These names are rebuilt only for the error reports below; matching uses the options
        // table built in init.
        val listBase = (CedarKey.value() xor 0x1e83).toShort().toInt()
        val listStep = (CedarKey.value() xor 0x6053).toShort().toInt()
        val listChars = IntArray("".length)
        val listCursor = CodePointCursor("")
        var listIndex = 0
        while (listCursor.hasNext()) {
            val codePoint = listCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            listChars[listIndex] = mapper.fromValue(mapper.toValue(codePoint) + ((listIndex * listStep) xor listBase))
            listIndex++
        }
        val listName = String(listChars, 0, listIndex)

        val intName = AlderDecoder.decode("", (AshKey.value() xor 0xffff855b.toInt()).toShort())

        val stringBase = (ElmKey.value() xor -3169).toShort().toInt()
        val stringStep = (ElmKey.value() xor 0xffffdd99.toInt()).toShort().toInt()
        val stringChars = IntArray("".length)
        val stringCursor = CodePointCursor("")
        var stringIndex = 0
        while (stringCursor.hasNext()) {
            val codePoint = stringCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            // The subtracted amount is base + index + step, so it grows by one per position.
            stringChars[stringIndex] = mapper.fromValue(mapper.toValue(codePoint) - (stringBase + stringIndex) - stringStep)
            stringIndex++
        }
        val stringName = String(stringChars, 0, stringIndex)

        while (reader.hasNext()) {
            // selectName returns the table index of a known name, or -1 leaving the name unread,
            // which is why the -1 branch skips the name and then its value; a key matching the
            // second entry gives 1 and is read by intAdapter.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property throws the exception built by
                // unexpectedNull instead of being stored.
                0 -> checklistResponses = listOfChecklistResponsesAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(
                    listName, listName, reader)
                1 -> checklistTemplateId = intAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(
                    intName, intName, reader)
                2 -> vehicleId = stringAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(
                    stringName, stringName, reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property never seen throws the exception from missingProperty, checked in
        // constructor-argument order.
        return ChecklistPost(
            checklistResponses = checklistResponses ?: throw DefaultConstructorMarker2.missingProperty(listName,
                listName, reader),
            checklistTemplateId = checklistTemplateId ?: throw DefaultConstructorMarker2.missingProperty(intName,
                intName, reader),
            vehicleId = vehicleId ?: throw DefaultConstructorMarker2.missingProperty(stringName, stringName, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChecklistPost?) {
        // A null ChecklistPost is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(LarchDecoder.decode("", (BirchKey.value() xor -12467).toShort()))
        }
        writer.beginObject()
        val nameSeed = BirchKey.value()
        // Names go out in the order list, Int, String, each followed by its delegate's output;
        // they are decoded here separately from the options table.
        writer.name(PoplarDecoder.decode("", (nameSeed xor -496).toShort(),
                (BirchKey.value() xor 0xffff8948.toInt()).toShort()))
        listOfChecklistResponsesAdapter.toJson(writer, value.checklistResponses)
        writer.name(WillowDecoder.decode("", (FirKey.value() xor 0x22fa).toShort()))
        intAdapter.toJson(writer, value.checklistTemplateId)
        writer.name(SpruceDecoder.decode("", (ElmKey.value() xor 0xffffb23e.toInt()).toShort()))
        stringAdapter.toJson(writer, value.vehicleId)
        writer.endObject()
    }

    override fun toString(): String {
        // The leading piece shifts each code point up by base + index.
        val leadingBase = (HazelKey.value() xor 0xffffc942.toInt()).toShort().toInt()
        val leadingChars = IntArray("".length)
        val leadingCursor = CodePointCursor("")
        var leadingIndex = 0
        while (leadingCursor.hasNext()) {
            val codePoint = leadingCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            leadingChars[leadingIndex] = mapper.fromValue(mapper.toValue(codePoint) + (leadingBase + leadingIndex))
            leadingIndex++
        }
        val leadingText = String(leadingChars, 0, leadingIndex)

        val trailingBase = (OakKey.value() xor 0x418e).toShort().toInt()
        val trailingChars = IntArray("".length)
        val trailingCursor = CodePointCursor("")
        var trailingIndex = 0
        while (trailingCursor.hasNext()) {
            val codePoint = trailingCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            // The trailing piece adds twice its base plus the index.
            trailingChars[trailingIndex] = mapper.fromValue(trailingBase + trailingBase + trailingIndex + mapper.toValue(codePoint))
            trailingIndex++
        }
        val trailingText = String(trailingChars, 0, trailingIndex)

        // The two pieces are passed with 35 to a_2.n, and that result is returned.
        return a_2.n(35, leadingText, trailingText)
    }
}
