/*
 * Reads and writes ChecklistResponses as a JSON object with six members, two of which (the Boolean
 * and the question Int) are required. The init block rebuilds every member name at runtime from
 * seeded code-point shifts, builds JsonReader.Options from them, and fetches one Moshi adapter per
 * member type. fromJson, toJson and toString do no work themselves: each passes a numeric id to
 * dispatch, which picks a branch from the remainder of that id. The reading branches match names
 * against options by index, and the writing branches emit members in that same index order, so the
 * option order and the branch order must stay in step.
 */
package com.melbevan.weldevex.lib.network.post

import app.registry.CharDecoder
import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.FieldDecoder
import app.registry.KeyDecoder
import app.registry.LabelDecoder
import app.registry.LookupDecoder
import app.registry.MessageDecoder
import app.registry.NameDecoder
import app.registry.PhraseDecoder
import app.registry.RandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeedSource
import app.registry.SeededRandom
import app.registry.ShortTable
import app.registry.SlotMixer
import app.registry.SlotState
import app.registry.StringDecoder
import app.registry.SymbolDecoder
import app.registry.TextDecoder
import app.registry.TokenDecoder
import app.registry.ValueDecoder
import app.registry.XorShiftRandom
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every field is assigned exactly once in init from the given Moshi, before any call can reach
 * dispatch, and the fields are never reassigned.
 */
class ChecklistResponsesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistResponses>() {

    /**
     * The position of each name in Options.of sets the index that selectName returns: 0 Boolean, 1
     * list, 2 issueId, 3 questionId, 4 clientReference, 5 pendingImageCount.
     */
    @JvmField
    val options: JsonReader.Options

    @JvmField
    val booleanAdapter: JsonAdapter<Boolean>

    /**
     * Used for option index 1; a JSON null or an absent key both leave failExtraResponses null.
     */
    @JvmField
    val nullableListOfFailExtraResponseAdapter: JsonAdapter<List<FailExtraResponse>?>

    /**
     * Shared by option indices 2 and 5, so issueId and pendingImageCount read and write through
     * one adapter.
     */
    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?>

    /**
     * Used for option index 3, the required questionId; a null from it is rejected by the reading
     * branches.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int>

    /**
     * Used for option index 4, clientReference, which may be null or absent.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    init {
        // Option names are kept encoded and decoded at runtime.
        val thirdOptionSeed: Short = (SeededRandom.nextInt() xor -1614).toShort()
        val thirdOptionShift: Short = (SeededRandom.nextInt() xor -3746).toShort()
        // The array is sized to the source length and may be only partly filled, so String(codes,
        // 0, length) reads only the filled prefix.
        val thirdOptionCodes = IntArray("".length)
        val thirdOptionChars = CharReader("")
        var thirdOptionLength = 0
        while (thirdOptionChars.hasNext()) {
            val codePoint = thirdOptionChars.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Each output index is the input index plus seed, position and shift: with seed 5,
            // shift 2, position 3 and index 40, fromIndex receives 50.
            thirdOptionCodes[thirdOptionLength] =
                codec.fromIndex(thirdOptionSeed + thirdOptionLength + codec.toIndex(codePoint) + thirdOptionShift)
            thirdOptionLength++
        }
        val thirdOption = String(thirdOptionCodes, 0, thirdOptionLength)

        val fourthOptionSeed: Short = (SeedRandom.randomInt() xor 0x6579).toShort()
        val fourthOptionCodes = IntArray("".length)
        val fourthOptionChars = CharReader("")
        var fourthOptionLength = 0
        while (fourthOptionChars.hasNext()) {
            val codePoint = fourthOptionChars.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Position modulo the table size cycles through ShortTable.values, so the table must
            // be non-empty or the modulo throws ArithmeticException.
            val tableValue = ShortTable.values[fourthOptionLength % ShortTable.values.size]
            fourthOptionCodes[fourthOptionLength] =
                codec.fromIndex(codec.toIndex(codePoint) - ((fourthOptionSeed + fourthOptionLength) xor tableValue.toInt()))
            fourthOptionLength++
        }
        val fourthOption = String(fourthOptionCodes, 0, fourthOptionLength)

        val firstOption = TextDecoder.decode(
            "",
            (SeedGenerator.getCachedValue() xor 0x6fd8).toShort(),
            (SeedGenerator.getCachedValue() xor 0x6372).toShort()
        )
        val secondOption = LabelDecoder.decode("", (SeededRandom.nextInt() xor -30157).toShort())

        val fifthOptionSeed: Short = (SlotMixer.getHashInt() xor 0x12e7).toShort()
        val fifthOptionStep: Short = (SlotMixer.getHashInt() xor 0x5c78).toShort()
        val fifthOptionCodes = IntArray("".length)
        val fifthOptionChars = CharReader("")
        var fifthOptionLength = 0
        while (fifthOptionChars.hasNext()) {
            val codePoint = fifthOptionChars.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val tableValue = ShortTable.values[fifthOptionLength % ShortTable.values.size]
            // The offset grows by step at each position: with step 3, seed 2 and position 4, mixed
            // is 14; xor with an entry of 9 gives 7, so index 30 becomes 23.
            val mixed = fifthOptionLength * fifthOptionStep + fifthOptionSeed
            fifthOptionCodes[fifthOptionLength] =
                codec.fromIndex(codec.toIndex(codePoint) - (mixed xor tableValue.toInt()))
            fifthOptionLength++
        }
        val fifthOption = String(fifthOptionCodes, 0, fifthOptionLength)
        val sixthOption = NameDecoder.decode("", (SeedGenerator.getCachedValue() xor 0x6ee).toShort())
        // The names must be ready before this call, because Options.of fixes them once for every
        // later selectName.
        options = JsonReader.Options.of(
            firstOption,
            secondOption,
            thirdOption,
            fourthOption,
            fifthOption,
            sixthOption
        )

        val booleanLabel = KeyDecoder.decode("", (SlotMixer.getHashInt() xor 0x3804).toShort())
        val lookupLabel = TokenDecoder.decode("", (RandomSource.nextInt() xor 0x40b4).toShort())
        // a_2.e receives moshi, the Boolean class and two decoded labels, and its result is stored
        // as the Boolean adapter; lookupLabel is passed as the last argument to each of the five
        // adapter lookups.
        booleanAdapter = a_2.e(moshi, Boolean::class.java, booleanLabel, lookupLabel)
        // Builds the List<FailExtraResponse> type for the adapter lookup, since List::class.java
        // alone would drop the element type.
        val failExtraResponsesType = Types.newParameterizedType(List::class.java, FailExtraResponse::class.java)
        nullableListOfFailExtraResponseAdapter = a_2.d(
            moshi,
            failExtraResponsesType,
            FieldDecoder.decode("", (SeedGenerator.getCachedValue() xor 0x21a1).toShort()),
            lookupLabel
        )
        // 0xffffe904.toInt() is a negative Int, and the xor result is truncated to 16 bits like
        // the other seeds.
        val nullableIntSeed: Short = (SeededRandom.nextInt() xor 0xffffe904.toInt()).toShort()
        // javaObjectType requests the boxed Integer class, which allows this adapter to carry null
        // for the nullable Int members.
        nullableIntAdapter = a_2.e(
            moshi,
            Int::class.javaObjectType,
            SymbolDecoder.decode("", nullableIntSeed, (SeededRandom.nextInt() xor -20021).toShort()),
            lookupLabel
        )
        // Int::class.java is the primitive int class, used for the required questionId.
        intAdapter = a_2.e(
            moshi,
            Int::class.java,
            PhraseDecoder.decode(
                "",
                (SeedRandom.randomInt() xor 0x47d6).toShort(),
                (SeedRandom.randomInt() xor 0x5696).toShort()
            ),
            lookupLabel
        )
        nullableStringAdapter = a_2.e(
            moshi,
            String::class.java,
            ValueDecoder.decode(
                "",
                (SlotState.lazyInt() xor -7021).toShort(),
                (SlotState.lazyInt() xor -18091).toShort()
            ),
            lookupLabel
        )
    }

    // Bodies of the public members, selected by id.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor is 0xf15c6bc0 as an Int xor a cached value; Kotlin's remainder takes the
        // dividend's sign, so a positive id gives a non-negative branch key, and a zero divisor
        // throws ArithmeticException.
        when (id % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
            1 -> {
                // Reading branch: args[0] must be a JsonReader positioned at an object, otherwise
                // beginObject throws.
                val reader = args[0] as JsonReader
                reader.beginObject()
                // Each member stays null until its key is read, and the required ones are checked
                // only after the loop.
                var booleanResponse: Boolean? = null
                var questionId: Int? = null
                var failExtraResponses: List<FailExtraResponse>? = null
                var issueId: Int? = null
                var clientReference: String? = null
                var pendingImageCount: Int? = null
                // These names are declared without a value and assigned on every pass before the
                // break, so Kotlin treats them as definitely set when the error calls after the
                // loop use them.
                var booleanProperty: String
                var questionProperty: String
                while (true) {
                    // hasNext is read first, but the names are still rebuilt on the final pass, so
                    // both are assigned even when the object has no members.
                    val hasNext = reader.hasNext()
                    val booleanSeed = SeedRandom.randomInt()
                    booleanProperty = CharDecoder.decode(
                        "",
                        (booleanSeed xor 0x7bf7).toShort(),
                        (SeedRandom.randomInt() xor 0x1475).toShort()
                    )
                    val questionSeed: Short = (SlotMixer.getHashInt() xor 0x21c2).toShort()
                    val questionCodes = IntArray("".length)
                    val questionChars = CharReader("")
                    var questionLength = 0
                    while (questionChars.hasNext()) {
                        val codePoint = questionChars.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        questionCodes[questionLength] =
                            codec.fromIndex(questionSeed + questionLength + codec.toIndex(codePoint))
                        questionLength++
                    }
                    questionProperty = String(questionCodes, 0, questionLength)
                    if (!hasNext) {
                        break
                    }
                    // selectName returns the matching option index, or -1 without consuming the
                    // name.
                    when (reader.selectName(options)) {
                        -1 -> {
                            // An unknown key needs both calls: skipName consumes the unmatched
                            // name and skipValue consumes its value, so extra members are ignored.
                            reader.skipName()
                            reader.skipValue()
                        }

                        0 -> {
                            // An explicit JSON null here throws unexpectedNull at once, unlike an
                            // absent key, which fails only after endObject.
                            booleanResponse = booleanAdapter.fromJson(reader)
                            if (booleanResponse == null) {
                                throw Util.unexpectedNull(booleanProperty, booleanProperty, reader)
                            }
                        }

                        // A repeated key simply overwrites the earlier value, so the last
                        // occurrence wins.
                        1 -> failExtraResponses = nullableListOfFailExtraResponseAdapter.fromJson(reader)
                        2 -> issueId = nullableIntAdapter.fromJson(reader)
                        3 -> {
                            questionId = intAdapter.fromJson(reader)
                            if (questionId == null) {
                                throw Util.unexpectedNull(questionProperty, questionProperty, reader)
                            }
                        }

                        4 -> clientReference = nullableStringAdapter.fromJson(reader)
                        // pendingImageCount uses the same nullable Int adapter as issueId.
                        5 -> pendingImageCount = nullableIntAdapter.fromJson(reader)
                    }
                }
                // The closing brace is consumed before the required checks, so those checks see
                // every key in the object.
                reader.endObject()
                // The Boolean is checked before questionId, so when both are missing the Boolean's
                // missingProperty error is the one thrown.
                if (booleanResponse == null) {
                    throw Util.missingProperty(booleanProperty, booleanProperty, reader)
                }
                val booleanValue: Boolean = booleanResponse
                if (questionId == null) {
                    throw Util.missingProperty(questionProperty, questionProperty, reader)
                }
                val intValue: Int = questionId
                // The constructor order differs from the local declaration order: questionId is
                // fourth, after issueId.
                result = ChecklistResponses(
                    booleanValue,
                    failExtraResponses,
                    issueId,
                    intValue,
                    clientReference,
                    pendingImageCount
                )
            }

            2 -> {
                val writer = args[0] as JsonWriter
                // The value arrives as a nullable cast, so a null value reaches the check below
                // instead of failing at the cast.
                val value = args[1] as ChecklistResponses?
                if (value == null) {
                    // Writing a null ChecklistResponses throws NullPointerException with a decoded
                    // message, and nothing is written to the writer first.
                    val messageKey: Short = (SlotMixer.getHashInt() xor 0x22ab).toShort()
                    val message = ValueDecoder.decode(
                        "",
                        messageKey,
                        (SlotMixer.getHashInt() xor 0x4a06).toShort()
                    )
                    throw NullPointerException(message)
                }
                // Members are written in option-index order, so output from this branch can be
                // read back by the reading branches.
                writer.beginObject()
                writer.name(
                    MessageDecoder.decode(
                        "",
                        (SeededRandom.nextInt() xor -4950).toShort(),
                        (SeededRandom.nextInt() xor -19077).toShort()
                    )
                )
                // The Boolean and questionId are always written, and the nullable members are
                // passed to their adapters even when null.
                booleanAdapter.toJson(writer, value.booleanResponse)
                writer.name(KeyDecoder.decode("", (SeedRandom.randomInt() xor 0x139a).toShort()))
                nullableListOfFailExtraResponseAdapter.toJson(writer, value.failExtraResponses)
                writer.name(TokenDecoder.decode("", (SeedSource.load() xor -15484).toShort()))
                nullableIntAdapter.toJson(writer, value.issueId)
                writer.name(FieldDecoder.decode("", (SlotMixer.getHashInt() xor 0x6395).toShort()))
                intAdapter.toJson(writer, value.questionId)
                writer.name(
                    SymbolDecoder.decode(
                        "",
                        (XorShiftRandom.nextInt() xor -11130).toShort(),
                        (XorShiftRandom.nextInt() xor -2187).toShort()
                    )
                )
                nullableStringAdapter.toJson(writer, value.clientReference)
                writer.name(
                    PhraseDecoder.decode(
                        "",
                        (RandomSource.nextInt() xor 0x1c03).toShort(),
                        (RandomSource.nextInt() xor 0x2bda).toShort()
                    )
                )
                nullableIntAdapter.toJson(writer, value.pendingImageCount)
                writer.endObject()
            }

            // Same reading logic as the first reader branch; only the formulas that rebuild the
            // two error-message names differ.
            4 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var booleanResponse: Boolean? = null
                var questionId: Int? = null
                var failExtraResponses: List<FailExtraResponse>? = null
                var issueId: Int? = null
                var clientReference: String? = null
                var pendingImageCount: Int? = null
                var booleanProperty: String
                var questionProperty: String
                while (true) {
                    val hasNext = reader.hasNext()
                    booleanProperty = StringDecoder.decode(
                        "",
                        (SeedGenerator.getCachedValue() xor 0x5bbe).toShort()
                    )
                    val questionSeed: Short = (SeedRandom.randomInt() xor 0x5ed8).toShort()
                    val questionShift: Short = (SeedRandom.randomInt() xor 0x472a).toShort()
                    val questionCodes = IntArray("".length)
                    val questionChars = CharReader("")
                    var questionLength = 0
                    while (questionChars.hasNext()) {
                        val codePoint = questionChars.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        questionCodes[questionLength] =
                            codec.fromIndex(codec.toIndex(codePoint) - (questionSeed + questionLength) + questionShift)
                        questionLength++
                    }
                    questionProperty = String(questionCodes, 0, questionLength)
                    if (!hasNext) {
                        break
                    }
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }

                        0 -> {
                            booleanResponse = booleanAdapter.fromJson(reader)
                            if (booleanResponse == null) {
                                throw Util.unexpectedNull(booleanProperty, booleanProperty, reader)
                            }
                        }

                        1 -> failExtraResponses = nullableListOfFailExtraResponseAdapter.fromJson(reader)
                        2 -> issueId = nullableIntAdapter.fromJson(reader)
                        3 -> {
                            questionId = intAdapter.fromJson(reader)
                            if (questionId == null) {
                                throw Util.unexpectedNull(questionProperty, questionProperty, reader)
                            }
                        }

                        4 -> clientReference = nullableStringAdapter.fromJson(reader)
                        5 -> pendingImageCount = nullableIntAdapter.fromJson(reader)
                    }
                }
                reader.endObject()
                if (booleanResponse == null) {
                    throw Util.missingProperty(booleanProperty, booleanProperty, reader)
                }
                val booleanValue: Boolean = booleanResponse
                if (questionId == null) {
                    throw Util.missingProperty(questionProperty, questionProperty, reader)
                }
                val intValue: Int = questionId
                result = ChecklistResponses(
                    booleanValue,
                    failExtraResponses,
                    issueId,
                    intValue,
                    clientReference,
                    pendingImageCount
                )
            }

            // Second writing branch: the same member order and adapters as the first, but each
            // name is rebuilt inline, and a null value falls through to the else.
            15 -> {
                val writer = args[0] as JsonWriter
                val value = args[1] as ChecklistResponses?
                if (value != null) {
                    writer.beginObject()
                    val firstSeed: Short = (SeedGenerator.getCachedValue() xor 0x7210).toShort()
                    val firstShift: Short = (SeedGenerator.getCachedValue() xor 0x7b8a).toShort()
                    val firstCodes = IntArray("".length)
                    val firstChars = CharReader("")
                    var firstLength = 0
                    while (firstChars.hasNext()) {
                        val codePoint = firstChars.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        firstCodes[firstLength] =
                            codec.fromIndex(codec.toIndex(codePoint) - (firstSeed + firstLength) - firstShift)
                        firstLength++
                    }
                    writer.name(String(firstCodes, 0, firstLength))
                    booleanAdapter.toJson(writer, value.booleanResponse)

                    val secondSeed: Short = (SeedGenerator.getCachedValue() xor 0x98e).toShort()
                    val secondCodes = IntArray("".length)
                    val secondChars = CharReader("")
                    var secondLength = 0
                    while (secondChars.hasNext()) {
                        val codePoint = secondChars.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        secondCodes[secondLength] =
                            codec.fromIndex(secondSeed + secondLength + codec.toIndex(codePoint))
                        secondLength++
                    }
                    writer.name(String(secondCodes, 0, secondLength))
                    nullableListOfFailExtraResponseAdapter.toJson(writer, value.failExtraResponses)

                    writer.name(LookupDecoder.decode("", (SlotMixer.getHashInt() xor 0x252d).toShort()))
                    nullableIntAdapter.toJson(writer, value.issueId)

                    val fourthSeed: Short = (SlotState.lazyInt() xor -28877).toShort()
                    val fourthCodes = IntArray("".length)
                    val fourthChars = CharReader("")
                    var fourthLength = 0
                    while (fourthChars.hasNext()) {
                        val codePoint = fourthChars.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        fourthCodes[fourthLength] = codec.fromIndex(
                            fourthSeed + fourthSeed + fourthSeed + fourthLength + codec.toIndex(codePoint)
                        )
                        fourthLength++
                    }
                    writer.name(String(fourthCodes, 0, fourthLength))
                    intAdapter.toJson(writer, value.questionId)

                    val fifthSeed: Short = (SlotMixer.getHashInt() xor 0x760e).toShort()
                    val fifthShift: Short = (SlotMixer.getHashInt() xor 0x43f6).toShort()
                    val fifthCodes = IntArray("".length)
                    val fifthChars = CharReader("")
                    var fifthLength = 0
                    while (fifthChars.hasNext()) {
                        val codePoint = fifthChars.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        fifthCodes[fifthLength] =
                            codec.fromIndex(fifthSeed + fifthLength + codec.toIndex(codePoint) + fifthShift)
                        fifthLength++
                    }
                    writer.name(String(fifthCodes, 0, fifthLength))
                    nullableStringAdapter.toJson(writer, value.clientReference)

                    val sixthSeed: Short = (SeededRandom.nextInt() xor 0xffffdfcb.toInt()).toShort()
                    val sixthCodes = IntArray("".length)
                    val sixthChars = CharReader("")
                    var sixthLength = 0
                    while (sixthChars.hasNext()) {
                        val codePoint = sixthChars.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val tableValue = ShortTable.values[sixthLength % ShortTable.values.size]
                        sixthCodes[sixthLength] =
                            codec.fromIndex(codec.toIndex(codePoint) - (tableValue.toInt() xor (sixthSeed + sixthLength)))
                        sixthLength++
                    }
                    writer.name(String(sixthCodes, 0, sixthLength))
                    nullableIntAdapter.toJson(writer, value.pendingImageCount)
                    writer.endObject()
                } else {
                    // A null value throws NullPointerException with a message rebuilt here, so no
                    // member is written.
                    val messageSeed: Short = (SeedRandom.randomInt() xor 0x765f).toShort()
                    val messageShift: Short = (SeedRandom.randomInt() xor 0xf65).toShort()
                    val messageCodes = IntArray("".length)
                    val messageChars = CharReader("")
                    var messageLength = 0
                    while (messageChars.hasNext()) {
                        val codePoint = messageChars.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        messageCodes[messageLength] =
                            codec.fromIndex(codec.toIndex(codePoint) - (messageSeed + messageLength) + messageShift)
                        messageLength++
                    }
                    val message = String(messageCodes, 0, messageLength)
                    throw NullPointerException(message)
                }
            }

            // Builds a prefix and a suffix, then passes both with the number 40 to a_2.n; the
            // result is returned unchanged.
            6462 -> {
                val prefixSeed: Short = (RandomSource.nextInt() xor 0x6c17).toShort()
                val prefixCodes = IntArray("".length)
                val prefixChars = CharReader("")
                var prefixLength = 0
                while (prefixChars.hasNext()) {
                    val codePoint = prefixChars.nextChar()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    prefixCodes[prefixLength] =
                        codec.fromIndex(codec.toIndex(codePoint) - (prefixSeed + prefixSeed + prefixLength))
                    prefixLength++
                }
                val prefix = String(prefixCodes, 0, prefixLength)
                val suffixOffset: Short = (XorShiftRandom.nextInt() xor -8917).toShort()
                val suffixStep: Short = (XorShiftRandom.nextInt() xor -5883).toShort()
                val suffixCodes = IntArray("".length)
                val suffixChars = CharReader("")
                var suffixLength = 0
                while (suffixChars.hasNext()) {
                    val codePoint = suffixChars.nextChar()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    val tableValue = ShortTable.values[suffixLength % ShortTable.values.size]
                    val mixed = suffixLength * suffixStep + suffixOffset
                    suffixCodes[suffixLength] =
                        codec.fromIndex(codec.toIndex(codePoint) - (tableValue.toInt() xor mixed))
                    suffixLength++
                }
                result = a_2.n(40, prefix, String(suffixCodes, 0, suffixLength))
            }

            else -> return null
        }
        // The reading branches and the a_2.n branch return a value, the writing branches leave
        // result null, and an unmatched key has already returned null.
        return result
    }

    /**
     * The cast accepts null, but a non-null result that is not a ChecklistResponses throws
     * ClassCastException.
     */
    override fun fromJson(
        reader: JsonReader
    ): ChecklistResponses? = dispatch(238001, reader) as ChecklistResponses?

    override fun toJson(
        writer: JsonWriter,
        value: ChecklistResponses?
    ): Unit { dispatch(108802, writer, value) }

    /**
     * The cast is to a non-null String, so if dispatch returns null or a non-String here, toString
     * throws.
     */
    override fun toString(): String = dispatch(564062) as String

    /**
     * Gives outside callers dispatch under any id; the same remainder rule applies, so unmatched
     * ids yield null.
     */
    fun invokeMember(id: Int, vararg args: Any?): Any? = dispatch(id, *args)

}
