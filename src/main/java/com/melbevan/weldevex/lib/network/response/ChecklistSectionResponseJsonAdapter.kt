/*
 * Converts ChecklistSectionResponse objects to and from JSON objects with four properties: a
 * section id, a position, a title and a list of questions. The init block builds the property
 * names at runtime, then creates an Options table for name matching and three child adapters that
 * every branch of dispatch shares. fromJson, toJson, toString and invoke each pass a selector to
 * dispatch, which picks one branch. Reading branches collect the four values into nullable locals
 * and build the response only when all four are present. Writing branches emit the four name and
 * value pairs in a fixed order.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import decoding.AltKey
import decoding.BaseKey
import decoding.CharCodec
import decoding.CodeUnitReader
import decoding.DispatchKey
import decoding.FieldDecoder
import decoding.KeyDecoder
import decoding.KeyTable
import decoding.LabelDecoder
import decoding.MixKey
import decoding.NameDecoder
import decoding.OffsetKey
import decoding.SaltKey
import decoding.ShiftKey
import decoding.StepKey
import decoding.TermDecoder
import decoding.TokenDecoder
import decoding.WordDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChecklistSectionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistSectionResponse>() {
    /**
     * Matched by selectName in the reading branches. The order of the names in this table fixes
     * the slot numbers 0 to 3 that those branches switch on.
     */
    @JvmField
    public val options: Options

    /**
     * Serves both sectionID and position because both are Int. It is typed as Any?, so values read
     * with it are cast back to Int?.
     */
    @JvmField
    public val intAdapter: JsonAdapter<Any?>

    /**
     * Serves sectionTitle. Values read with it are cast back to String?.
     */
    @JvmField
    public val stringAdapter: JsonAdapter<Any?>

    /**
     * Built for List<ChecklistSectionQuestionResponse> through Types.newParameterizedType, so the
     * element type is carried at runtime even though generics are erased.
     */
    @JvmField
    public val listOfChecklistSectionQuestionResponseAdapter: JsonAdapter<Any?>

    init {
        // Property names are decoded at runtime; the same names serve as JSON keys and adapter labels.
        val idKey = BaseKey.value()
        // BaseKey is read twice, once for each key passed to the keyed decoder.
        val idKey1 = BaseKey.value()
        // Each key is xored with a fixed mask and cut to a Short, which keeps the low 16 bits with
        // their sign. For example, a result of 0x18000 becomes 0x8000, which is -32768.
        val sectionIdName = TokenDecoder.decodeKeyed("", (idKey xor 0xffffda50.toInt()).toShort(),
            (idKey1 xor 0xffffea1d.toInt()).toShort())
        // toShort().toInt() sign-extends the 16-bit value back to Int, so the later arithmetic
        // always works on a number in the range -32768 to 32767.
        val positionKey = (AltKey.value() xor 0x3716).toShort().toInt()
        val positionStep = (AltKey.value() xor 0x1211).toShort().toInt()
        // The array is sized to the input's length, giving one slot per code unit. The String is
        // then built from only the first positionIndex entries.
        val positionCodes = IntArray("".length)
        val positionInput = CodeUnitReader("")
        var positionIndex = 0
        while (positionInput.hasMore()) {
            val unit = positionInput.next()
            val codec = CharCodec.of(unit)
            // The shift at index i is (i * step) xor key, and it is added to the unit's value.
            // With step 2, key 5 and index 3, the shift is 6 xor 5 = 3, so that unit's value rises
            // by 3.
            positionCodes[positionIndex] = codec.fromValue(((positionIndex * positionStep) xor positionKey) + codec.toValue(unit))
            positionIndex++
        }
        // The ints are taken as code points, starting at offset 0, with a count equal to the
        // number of units read.
        val positionName = String(positionCodes, 0, positionIndex)
        val sectionTitleName = NameDecoder.decode("", (AltKey.value() xor 0x5343).toShort())
        val questionsKey = BaseKey.value()
        val questionsKey1 = BaseKey.value()
        val sectionQuestionsName = LabelDecoder.decodeKeyed("", (questionsKey xor 0x60d0.inv()).toShort(),
            (questionsKey1 xor 0x4bf2.inv()).toShort())
        // This order sets the selectName results: 0 is the section id, 1 the position, 2 the title
        // and 3 the questions. Reordering these names without changing the reading branches would
        // put values into the wrong properties.
        options = Options.of(sectionIdName, positionName, sectionTitleName, sectionQuestionsName)
        // One label is decoded here and handed to all three child adapter calls.
        val adapterLabel = FieldDecoder.decode("", (SaltKey.value() xor 0x3f23.inv()).toShort())
        // Each call receives moshi, the target type, a property name and the shared label, and its
        // result is kept as the field. The Int adapter is made with the section id name, although
        // it also serves position.
        intAdapter = a_2.e(moshi, Int::class.java, sectionIdName, adapterLabel)
        stringAdapter = a_2.e(moshi, String::class.java, sectionTitleName, adapterLabel)
        listOfChecklistSectionQuestionResponseAdapter = a_2.d(moshi,
            Types.newParameterizedType(List::class.java, ChecklistSectionQuestionResponse::class.java), sectionQuestionsName, adapterLabel)
    }

    /**
     * Returns what dispatch gives back for this selector, cast to ChecklistSectionResponse?. A
     * null result from dispatch comes back as null.
     */
    public override fun fromJson(reader: JsonReader): ChecklistSectionResponse? {
        return dispatch(455601, reader) as ChecklistSectionResponse?
    }

    /**
     * The return value of dispatch is dropped. Only the side effects on writer matter here.
     */
    public override fun toJson(writer: JsonWriter, value_: ChecklistSectionResponse?) {
        dispatch(156402, writer, value_)
    }

    /**
     * Casts the dispatch result to a non-null String.
     */
    public override fun toString(): String = dispatch(598062) as String


    /**
     * Public pass-through that lets a caller reach dispatch with its own selector and arguments.
     */
    public fun invoke(seedVar: Int, vararg seedUnused: Any?): Any? {
        return dispatch(seedVar, *seedUnused)
    }

    // Every adapter call goes through here; the branch is picked by the selector modulo a runtime key.
    private fun dispatch(seedVar: Int, vararg seedUnused: Any?): Any? {
        // Kotlin's % keeps the sign of the dividend. Because all three built-in selectors are
        // positive, their remainders are never negative, and every branch number tested here is 0
        // or greater.
        when (seedVar % (0xf15c6bc0.toInt() xor DispatchKey.value())) {
            // Writing branch. The first extra argument is the writer and the second is the value
            // to write.
            15 -> {
                val writer = seedUnused[0] as JsonWriter
                val value = seedUnused[1] as ChecklistSectionResponse?
                if (value == null) {
                    // The message text is decoded only when the value is null. Here the shift is
                    // subtracted: each unit becomes its value minus ((i * step) xor key).
                    val messageKey = (DispatchKey.value() xor 0x3b83).toShort().toInt()
                    val messageStep = (DispatchKey.value() xor 0x79a6).toShort().toInt()
                    val messageCodes = IntArray("".length)
                    val messageInput = CodeUnitReader("")
                    var messageIndex = 0
                    while (messageInput.hasMore()) {
                        val unit = messageInput.next()
                        val codec = CharCodec.of(unit)
                        messageCodes[messageIndex] = codec.fromValue(codec.toValue(unit) - ((messageIndex * messageStep) xor messageKey))
                        messageIndex++
                    }
                    // This is thrown before beginObject, so nothing has been written to the writer
                    // yet.
                    throw NullPointerException(String(messageCodes, 0, messageIndex))
                }
                // The properties are written in a fixed order: id, position, title, questions.
                // Each name is decoded just before it is written, and each value is written right
                // after its name.
                writer.beginObject()
                val idKey = SaltKey.value()
                val idKey1 = SaltKey.value()
                writer.name(NameDecoder.decodeKeyed("", (idKey xor 0x7f0.inv()).toShort(),
                    (idKey1 xor 0xffffea24.toInt()).toShort()))
                // sectionID and position both go through intAdapter.
                intAdapter.toJson(writer, value.sectionID)
                val positionKey = (OffsetKey.value() xor 0x5e88).toShort().toInt()
                val positionCodes = IntArray("".length)
                val positionInput = CodeUnitReader("")
                var positionIndex = 0
                while (positionInput.hasMore()) {
                    val unit = positionInput.next()
                    val codec = CharCodec.of(unit)
                    // Each unit loses 2 * key + index. With key 4 at index 1, that is 9.
                    positionCodes[positionIndex] = codec.fromValue(codec.toValue(unit) - (positionKey + positionKey + positionIndex))
                    positionIndex++
                }
                writer.name(String(positionCodes, 0, positionIndex))
                intAdapter.toJson(writer, value.position)
                val titleKey = ShiftKey.value()
                val titleKey1 = ShiftKey.value()
                writer.name(WordDecoder.decodeKeyed("", (titleKey xor 0x7265).toShort(),
                    (titleKey1 xor 0x5ea7).toShort()))
                stringAdapter.toJson(writer, value.sectionTitle)
                val questionsKey = (MixKey.value() xor 0xffffbfe9.toInt()).toShort().toInt()
                val questionsCodes = IntArray("".length)
                val questionsInput = CodeUnitReader("")
                var questionsIndex = 0
                while (questionsInput.hasMore()) {
                    val unit = questionsInput.next()
                    val codec = CharCodec.of(unit)
                    // The table is read cyclically: index 5 with a 4-entry table reads entry 1.
                    // That entry is xored with 2 * key + index, and the result is added to the
                    // unit.
                    val tableEntry = KeyTable.shorts[questionsIndex % KeyTable.shorts.size].toInt()
                    val mixed = tableEntry xor (questionsKey + questionsKey + questionsIndex)
                    questionsCodes[questionsIndex] = codec.fromValue(mixed + codec.toValue(unit))
                    questionsIndex++
                }
                writer.name(String(questionsCodes, 0, questionsIndex))
                listOfChecklistSectionQuestionResponseAdapter.toJson(writer, value.sectionQuestions)
                // Returns null because toJson ignores the result.
                writer.endObject()
                return null
            }
            // Reading branch. The first extra argument is the reader, and the four nullable locals
            // collect the property values in slot order.
            1 -> {
                val reader = seedUnused[0] as JsonReader
                reader.beginObject()
                var ref1: Int? = null
                var ref2: Int? = null
                var ref3: String? = null
                var ref4: List<ChecklistSectionQuestionResponse>? = null
                // These names are declared without a value and assigned inside the loop before the
                // break. That makes them definitely assigned after the loop, where the
                // missingProperty calls use them.
                var sectionIdName: String
                var positionName: String
                var sectionTitleName: String
                var sectionQuestionsName: String
                while (true) {
                    // hasNext is captured first, and the names are decoded on every pass,
                    // including the last one, before the exit check.
                    val hasNext = reader.hasNext()
                    val idKey = (BaseKey.value() xor 0xffffc5db.toInt()).toShort().toInt()
                    val idStep = (BaseKey.value() xor 0x3866.inv()).toShort().toInt()
                    val idCodes = IntArray("".length)
                    val idInput = CodeUnitReader("")
                    var idIndex = 0
                    while (idInput.hasMore()) {
                        val unit = idInput.next()
                        val codec = CharCodec.of(unit)
                        // Each unit gains key + index + step.
                        idCodes[idIndex] = codec.fromValue(idKey + idIndex + codec.toValue(unit) + idStep)
                        idIndex++
                    }
                    sectionIdName = String(idCodes, 0, idIndex)
                    positionName = WordDecoder.decode("", (ShiftKey.value() xor 0x2b52).toShort())
                    val titleKey = DispatchKey.value()
                    sectionTitleName = NameDecoder.decodeKeyed("", (titleKey xor 0xb21).toShort(),
                        (DispatchKey.value() xor 0x2a1a).toShort())
                    sectionQuestionsName = TermDecoder.decode("", (StepKey.value() xor 0xffff88aa.toInt()).toShort())
                    if (!hasNext) {
                        break
                    }
                    // Matches the next name against options and returns its slot, or -1 when no
                    // name in the table matches.
                    val slot = reader.selectName(options)
                    when (slot) {
                        0 -> {
                            // A present key whose value is JSON null fails at once with
                            // unexpectedNull. If the key appears again later, the later value
                            // replaces the earlier one.
                            ref1 = intAdapter.fromJson(reader) as Int?
                            if (ref1 == null) {
                                throw Util.unexpectedNull(sectionIdName, sectionIdName, reader)
                            }

                        }

                        1 -> {
                            ref2 = intAdapter.fromJson(reader) as Int?
                            if (ref2 == null) {
                                throw Util.unexpectedNull(positionName, positionName, reader)
                            }

                        }

                        2 -> {
                            ref3 = stringAdapter.fromJson(reader) as String?
                            if (ref3 == null) {
                                throw Util.unexpectedNull(sectionTitleName, sectionTitleName, reader)
                            }

                        }

                        3 -> {
                            ref4 = listOfChecklistSectionQuestionResponseAdapter.fromJson(reader) as List<ChecklistSectionQuestionResponse>?
                            if (ref4 == null) {
                                throw Util.unexpectedNull(sectionQuestionsName, sectionQuestionsName, reader)
                            }

                        }

                        -1 -> {
                            // For an unknown name, both the name and its whole value are skipped,
                            // so the next selectName starts at the following key.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                // Closes the object only after hasNext has reported that no names are left.
                reader.endObject()
                // Absent properties are checked in slot order, so only the first missing one is
                // reported.
                if (ref1 == null) {
                    throw Util.missingProperty(sectionIdName, sectionIdName, reader)
                }
                if (ref2 == null) {
                    throw Util.missingProperty(positionName, positionName, reader)
                }
                if (ref3 == null) {
                    throw Util.missingProperty(sectionTitleName, sectionTitleName, reader)
                }
                if (ref4 == null) {
                    throw Util.missingProperty(sectionQuestionsName, sectionQuestionsName, reader)
                }
                // All four locals are smart-cast to non-null here because each null case has
                // already thrown.
                val result = ChecklistSectionResponse(ref1, ref2, ref3, ref4)
                return result
            }
            // A second writing branch with the same null check and the same property order as
            // branch 15. Only the way each name is decoded differs.
            2 -> {
                val writer = seedUnused[0] as JsonWriter
                val value = seedUnused[1] as ChecklistSectionResponse?
                if (value == null) {
                    val messageKey = (SaltKey.value() xor 0xffffbc50.toInt()).toShort().toInt()
                    val messageStep = (SaltKey.value() xor 0xffffee5c.toInt()).toShort().toInt()
                    val messageCodes = IntArray("".length)
                    val messageInput = CodeUnitReader("")
                    var messageIndex = 0
                    while (messageInput.hasMore()) {
                        val unit = messageInput.next()
                        val codec = CharCodec.of(unit)
                        // Each unit gains key + index + step.
                        messageCodes[messageIndex] = codec.fromValue((messageKey + messageIndex) + codec.toValue(unit) + messageStep)
                        messageIndex++
                    }
                    throw NullPointerException(String(messageCodes, 0, messageIndex))
                }
                writer.beginObject()
                val idKey = (OffsetKey.value() xor 0x1461).toShort().toInt()
                val idStep = (OffsetKey.value() xor 0x3e80).toShort().toInt()
                val idCodes = IntArray("".length)
                val idInput = CodeUnitReader("")
                var idIndex = 0
                while (idInput.hasMore()) {
                    val unit = idInput.next()
                    val codec = CharCodec.of(unit)
                    // Each unit loses key + index, then loses step.
                    idCodes[idIndex] = codec.fromValue(codec.toValue(unit) - (idKey + idIndex) - idStep)
                    idIndex++
                }
                writer.name(String(idCodes, 0, idIndex))
                intAdapter.toJson(writer, value.sectionID)
                val positionKey = (OffsetKey.value() xor 0x6e0f).toShort().toInt()
                val positionCodes = IntArray("".length)
                val positionInput = CodeUnitReader("")
                var positionIndex = 0
                while (positionInput.hasMore()) {
                    val unit = positionInput.next()
                    val codec = CharCodec.of(unit)
                    // Each unit gains key + index.
                    positionCodes[positionIndex] = codec.fromValue((positionKey + positionIndex) + codec.toValue(unit))
                    positionIndex++
                }
                writer.name(String(positionCodes, 0, positionIndex))
                intAdapter.toJson(writer, value.position)
                // The title's name comes from FieldDecoder with a single key.
                writer.name(FieldDecoder.decode("", (BaseKey.value() xor 0xffffda78.toInt()).toShort()))
                stringAdapter.toJson(writer, value.sectionTitle)
                val questionsKey = (ShiftKey.value() xor 0x36f6).toShort().toInt()
                val questionsCodes = IntArray("".length)
                val questionsInput = CodeUnitReader("")
                var questionsIndex = 0
                while (questionsInput.hasMore()) {
                    val unit = questionsInput.next()
                    val codec = CharCodec.of(unit)
                    // With key 10 at index 2, the unit gains 30 + 2 = 32.
                    val tripled = questionsKey + questionsKey + questionsKey
                    questionsCodes[questionsIndex] = codec.fromValue((tripled + questionsIndex) + codec.toValue(unit))
                    questionsIndex++
                }
                writer.name(String(questionsCodes, 0, questionsIndex))
                listOfChecklistSectionQuestionResponseAdapter.toJson(writer, value.sectionQuestions)
                writer.endObject()
                return null
            }
            // A second reading branch with the same slot mapping, null checks and missing-property
            // checks as branch 1.
            4 -> {
                val json = seedUnused[0] as JsonReader
                json.beginObject()
                var entry1: Int? = null
                var entry2: Int? = null
                var entry3: String? = null
                var entry4: List<ChecklistSectionQuestionResponse>? = null
                var sectionIdName: String
                var positionName: String
                var sectionTitleName: String
                var sectionQuestionsName: String
                while (true) {
                    val hasNext = json.hasNext()
                    val idKey = (DispatchKey.value() xor 0x4706).toShort().toInt()
                    val idCodes = IntArray("".length)
                    val idInput = CodeUnitReader("")
                    var idIndex = 0
                    while (idInput.hasMore()) {
                        val unit = idInput.next()
                        val codec = CharCodec.of(unit)
                        val tripled = idKey + idKey + idKey
                        // Each unit loses 3 * key + index.
                        idCodes[idIndex] = codec.fromValue(codec.toValue(unit) - (tripled + idIndex))
                        idIndex++
                    }
                    sectionIdName = String(idCodes, 0, idIndex)
                    val positionKey = (SaltKey.value() xor 0xffffc58f.toInt()).toShort().toInt()
                    val positionCodes = IntArray("".length)
                    val positionInput = CodeUnitReader("")
                    var positionIndex = 0
                    while (positionInput.hasMore()) {
                        val unit = positionInput.next()
                        val codec = CharCodec.of(unit)
                        // Each unit gains key xor index. With key 6 at index 3, that is 5.
                        positionCodes[positionIndex] = codec.fromValue((positionKey xor positionIndex) + codec.toValue(unit))
                        positionIndex++
                    }
                    positionName = String(positionCodes, 0, positionIndex)
                    sectionTitleName = KeyDecoder.decode("", (MixKey.value() xor 0x76c8.inv()).toShort())
                    val questionsKey = (DispatchKey.value() xor 0x5be7).toShort().toInt()
                    val questionsStep = (DispatchKey.value() xor 0x3da5).toShort().toInt()
                    val questionsCodes = IntArray("".length)
                    val questionsInput = CodeUnitReader("")
                    var questionsIndex = 0
                    while (questionsInput.hasMore()) {
                        val unit = questionsInput.next()
                        val codec = CharCodec.of(unit)
                        // Each unit gains key + index, then loses step.
                        questionsCodes[questionsIndex] = codec.fromValue((questionsKey + questionsIndex) + codec.toValue(unit) - questionsStep)
                        questionsIndex++
                    }
                    sectionQuestionsName = String(questionsCodes, 0, questionsIndex)
                    if (!hasNext) {
                        break
                    }
                    // The slot numbers come from options, so they follow the order set in init,
                    // not the order of the locals above.
                    val idx = json.selectName(options)
                    when (idx) {
                        0 -> {
                            entry1 = intAdapter.fromJson(json) as Int?
                            if (entry1 == null) {
                                throw Util.unexpectedNull(sectionIdName, sectionIdName, json)
                            }

                        }

                        1 -> {
                            entry2 = intAdapter.fromJson(json) as Int?
                            if (entry2 == null) {
                                throw Util.unexpectedNull(positionName, positionName, json)
                            }

                        }

                        2 -> {
                            entry3 = stringAdapter.fromJson(json) as String?
                            if (entry3 == null) {
                                throw Util.unexpectedNull(sectionTitleName, sectionTitleName, json)
                            }

                        }

                        3 -> {
                            entry4 = listOfChecklistSectionQuestionResponseAdapter.fromJson(json) as List<ChecklistSectionQuestionResponse>?
                            if (entry4 == null) {
                                throw Util.unexpectedNull(sectionQuestionsName, sectionQuestionsName, json)
                            }

                        }

                        -1 -> {
                            // An unknown key and its value are both discarded, so parsing
                            // continues at the next name.
                            json.skipName()
                            json.skipValue()
                        }
                    }
                }
                json.endObject()
                // Runs after endObject, so a missing property is reported only once the whole
                // object has been consumed.
                if (entry1 == null) {
                    throw Util.missingProperty(sectionIdName, sectionIdName, json)
                }
                if (entry2 == null) {
                    throw Util.missingProperty(positionName, positionName, json)
                }
                if (entry3 == null) {
                    throw Util.missingProperty(sectionTitleName, sectionTitleName, json)
                }
                if (entry4 == null) {
                    throw Util.missingProperty(sectionQuestionsName, sectionQuestionsName, json)
                }
                // Built from the four non-null values in constructor order: id, position, title,
                // questions.
                val res = ChecklistSectionResponse(entry1, entry2, entry3, entry4)
                return res
            }
            // Builds a prefix and a suffix, then passes both to a_2.n with the number 46.
            6462 -> {
                val prefixKey = (MixKey.value() xor 0x7b1d.inv()).toShort().toInt()
                val prefixCodes = IntArray("".length)
                val prefixInput = CodeUnitReader("")
                var prefixIndex = 0
                while (prefixInput.hasMore()) {
                    val unit = prefixInput.next()
                    val codec = CharCodec.of(unit)
                    // With key 10 at index 2, the unit loses 32.
                    val tripled = prefixKey + prefixKey + prefixKey
                    prefixCodes[prefixIndex] = codec.fromValue(codec.toValue(unit) - (tripled + prefixIndex))
                    prefixIndex++
                }
                val prefix = String(prefixCodes, 0, prefixIndex)
                val suffixKey = (SaltKey.value() xor 0xffffba3a.toInt()).toShort().toInt()
                val suffixCodes = IntArray("".length)
                val suffixInput = CodeUnitReader("")
                var suffixIndex = 0
                while (suffixInput.hasMore()) {
                    val unit = suffixInput.next()
                    val codec = CharCodec.of(unit)
                    // Each unit gains key xor index.
                    suffixCodes[suffixIndex] = codec.fromValue((suffixKey xor suffixIndex) + codec.toValue(unit))
                    suffixIndex++
                }
                val msg = a_2.n(46, prefix, String(suffixCodes, 0, suffixIndex))
                // Returned unchanged. toString casts whatever dispatch returns to String.
                return msg
            }
        }
        // Reached when the remainder matches no branch. toJson ignores this null, and fromJson
        // passes it on as a null result.
        return null
    }
}
