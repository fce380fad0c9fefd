/*
 * Maps AlveRioStatusResponse objects to and from JSON objects with four properties through Moshi,
 * routing fromJson, toJson and toString through one dispatch method keyed by an operation code.
 * The constructor builds the property names first, then the JsonReader.Options lookup and the four
 * child adapters; every dispatch branch relies on those fields. Reading collects each property
 * through its child adapter and builds the response only when the three required ones were seen.
 * Writing emits the four names and values in a fixed order and refuses a null response. Property
 * names and messages are produced at run time from keyed character transforms rather than stored
 * as literals.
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
import app.registry.CodePointCodec
import registry.IndexDecoder
import registry.KeyedDecoder
import app.registry.LookupDecoder
import registry.MaskSource
import registry.MixSource
import registry.OffsetSource
import registry.PairDecoder
import registry.RandomSource
import registry.RotDecoder
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeededRandom
import app.registry.ShortTable
import app.registry.SlotMixer
import app.registry.StringDecoder
import registry.TableDecoder
import registry.TextDecoder

/**
 * Holds no per-call state beyond the immutable fields set in init, so one instance can serve many
 * reads and writes in turn; each call keeps its partial results in local variables.
 */
class AlveRioStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AlveRioStatusResponse>() {
    /**
     * Built once in init from the four property names; selectName returns the position of a
     * matching name (0 to 3) or -1, which is what the read branches switch on.
     */
    @JvmField
    val options: JsonReader.Options
    /**
     * Child adapter for the first property; a null it returns while reading is rejected as an
     * unexpected null.
     */
    @JvmField
    val vehicleHealthStatusAdapter: JsonAdapter<VehicleHealthStatus?>
    /**
     * Adapter for a List of FailedSegments, built from a parameterized type so Moshi can resolve
     * the element type; a null list is rejected while reading.
     */
    @JvmField
    val listOfFailedSegmentsAdapter: JsonAdapter<List<FailedSegments?>?>
    /**
     * Child adapter for the third property, which is required when reading just like the first
     * two.
     */
    @JvmField
    val vehicleHealthSummaryAdapter: JsonAdapter<VehicleHealthSummary?>
    /**
     * Adapter for the only optional property: its result is stored as is, null included, and is
     * never checked before construction.
     */
    @JvmField
    val nullableBatteryLevelStatusResponseAdapter: JsonAdapter<BatteryLevelStatusResponse?>

    // Routes every entry point to its implementation by an operation code.
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        // Shared by the second read branch to hold the three property names used in error
        // messages; the first read branch keeps its own copies in str4 to str6.
        var str: String
        var str2: String
        var str3: String
        // The branch is the remainder of the code modulo a value from
        // SeedGenerator.getCachedValue() xor a constant. A negative code gives a negative
        // remainder that matches no branch and returns null, and a divisor of zero would make the
        // remainder throw ArithmeticException.
        when (i % (SeedGenerator.getCachedValue() xor 0xf15c6bc0.toInt())) {
            // Read branch: consumes one JSON object from os[0] and returns the built response or
            // throws.
            4 -> {
                val jsonReader = os[0] as JsonReader
                // beginObject fails unless the next token opens an object, so a JSON null or array
                // is rejected here.
                jsonReader.beginObject()
                var vehicleHealthStatus: VehicleHealthStatus? = null
                var list: List<FailedSegments?>? = null
                var vehicleHealthSummary: VehicleHealthSummary? = null
                var batteryLevelStatusResponse: BatteryLevelStatusResponse? = null
                var str4: String
                var str5: String
                var str6: String
                // Each pass handles one name/value pair; the loop ends only through the return or
                // a throw in the else arm.
                while (true) {
                    val hasNext = jsonReader.hasNext()
                    // The names are rebuilt on every pass, before hasNext is tested, so they are
                    // ready both for unexpectedNull while reading and for missingProperty after
                    // the last pair. Each key is cut to 16 bits by toShort, so only the low bits
                    // of the xor matter.
                    val firstKey = (OffsetSource.value() xor -7344).toShort()
                    str4 = LookupDecoder.decodePair(
                        "",
                        firstKey,
                        (OffsetSource.value() xor -18360).toShort()
                    )
                    str5 = IndexDecoder.decode("", (OffsetSource.value() xor -24021).toShort())
                    val thirdKey = (SecureRandomSource.nextInt2() xor -3627).toShort()
                    str6 = TableDecoder.decode(
                        "",
                        thirdKey,
                        (SecureRandomSource.nextInt2() xor -22327).toShort()
                    )
                    // Unknown names take the -1 arm, which skips the name and its whole value so
                    // the reader stays aligned on the next pair.
                    if (hasNext) {
                        when (jsonReader.selectName(options)) {
                            -1 -> {
                                jsonReader.skipName()
                                jsonReader.skipValue()
                            }

                            // A duplicate name simply overwrites the earlier value, since each arm
                            // assigns without checking what was already stored.
                            0 -> {
                                vehicleHealthStatus = vehicleHealthStatusAdapter.fromJson(jsonReader)
                                // Util.unexpectedNull builds a JsonDataException naming the
                                // property and the reader path, so an explicit JSON null for a
                                // required field fails immediately.
                                if (vehicleHealthStatus == null) {
                                    throw Util.unexpectedNull(
                                        str4,
                                        str4,
                                        jsonReader
                                    )
                                }
                            }

                            1 -> {
                                list = listOfFailedSegmentsAdapter.fromJson(jsonReader)
                                if (list == null) {
                                    throw Util.unexpectedNull(
                                        str5,
                                        str5,
                                        jsonReader
                                    )
                                }
                            }

                            2 -> {
                                vehicleHealthSummary = vehicleHealthSummaryAdapter.fromJson(jsonReader)
                                if (vehicleHealthSummary == null) {
                                    throw Util.unexpectedNull(
                                        str6,
                                        str6,
                                        jsonReader
                                    )
                                }
                            }

                            // No null check here: a missing or null optional property leaves the
                            // value null and still allows construction.
                            3 -> {
                                batteryLevelStatusResponse =
                                    nullableBatteryLevelStatusResponseAdapter.fromJson(jsonReader)
                            }
                        }
                    } else {
                        // endObject is called before the completeness checks, so a
                        // missing-property error is raised only after the whole object has been
                        // consumed.
                        jsonReader.endObject()
                        // The checks run in order status, list, summary; the first absent one is
                        // the one reported. Only when all three are non-null is the response
                        // built.
                        return if (vehicleHealthStatus == null) {
                            throw Util.missingProperty(
                                str4,
                                str4,
                                jsonReader
                            )
                        } else if (list == null) {
                            throw Util.missingProperty(
                                str5,
                                str5,
                                jsonReader
                            )
                        } else if (vehicleHealthSummary != null) {
                            AlveRioStatusResponse(
                                vehicleHealthStatus,
                                list,
                                vehicleHealthSummary,
                                batteryLevelStatusResponse
                            )
                        } else {
                            throw Util.missingProperty(
                                str6,
                                str6,
                                jsonReader
                            )
                        }
                    }
                }
            }

            // Write branch: os[0] is the writer and os[1] the possibly null response.
            15 -> {
                val jsonWriter = os[0] as JsonWriter
                val alveRioStatusResponse = os[1] as AlveRioStatusResponse?
                if (alveRioStatusResponse != null) {
                    // Names and values are written in a fixed order, each name immediately
                    // followed by its value, which is the pairing JsonWriter requires inside an
                    // object.
                    jsonWriter.beginObject()
                    // Each character's code index is raised by key * 2 plus its position; for
                    // example, a key of 5 shifts the character at position 3 by 5 * 2 + 3 = 13.
                    val firstKey = (SlotMixer.getHashInt() xor 0x1f18).toShort()
                    val firstCodes = IntArray("".length)
                    val firstReader = CharReader("")
                    var firstIndex = 0
                    // The array is sized to the source text's length in chars, and String(codes,
                    // 0, index) keeps only the slots actually filled.
                    while (firstReader.hasNext()) {
                        val c = firstReader.next()
                        val codec = CodePointCodec.of(c)
                        codec.toIndex(c)
                        firstCodes[firstIndex] = codec.fromIndex(firstKey * 2 + firstIndex + codec.toIndex(c))
                        firstIndex++
                    }
                    jsonWriter.name(String(firstCodes, 0, firstIndex))
                    // The child adapters write the values; the list and optional values pass
                    // through without any null check here.
                    vehicleHealthStatusAdapter.toJson(jsonWriter, alveRioStatusResponse.vehicleHealthStatus)
                    val secondKey = (MixSource.value() xor -5851).toShort()
                    val secondCodes = IntArray("".length)
                    val secondReader = CharReader("")
                    var secondIndex = 0
                    while (secondReader.hasNext()) {
                        val c = secondReader.next()
                        val codec = CodePointCodec.of(c)
                        secondCodes[secondIndex] = codec.fromIndex(secondKey * 3 + secondIndex + codec.toIndex(c))
                        secondIndex++
                    }
                    jsonWriter.name(String(secondCodes, 0, secondIndex))
                    listOfFailedSegmentsAdapter.toJson(jsonWriter, alveRioStatusResponse.failedSegments)
                    val thirdKey = (SeededRandom.nextInt() xor 0x6b85).toShort()
                    // The third name comes from StringDecoder.decodePair with two keys drawn in
                    // turn from SeededRandom, so the order of the two nextInt calls decides which
                    // key is which.
                    jsonWriter.name(
                        StringDecoder.decodePair(
                            "",
                            thirdKey,
                            (SeededRandom.nextInt() xor 0x6995).toShort()
                        )
                    )
                    vehicleHealthSummaryAdapter.toJson(
                        jsonWriter,
                        alveRioStatusResponse.vehicleHealthSummary
                    )
                    jsonWriter.name(LookupDecoder.decode("", (SlotMixer.getHashInt() xor 0x2fcf).toShort()))
                    nullableBatteryLevelStatusResponseAdapter.toJson(
                        jsonWriter, alveRioStatusResponse.batteryLevelStatus
                    )
                    jsonWriter.endObject()
                    // Returns null because toJson has no result; the caller ignores it.
                    return null
                }
                // Reached only for a null response: instead of writing a JSON null, the branch
                // builds a message by shifting each character down by key plus position and adding
                // the offset, then throws NullPointerException with it.
                val messageKey = (RandomSource.nextInt() xor 0x5f62).toShort()
                val messageOffset = (RandomSource.nextInt() xor 0x2516).toShort()
                val messageCodes = IntArray("".length)
                val messageReader = CharReader("")
                var messageIndex = 0
                while (messageReader.hasNext()) {
                    val c = messageReader.next()
                    val codec = CodePointCodec.of(c)
                    messageCodes[messageIndex] =
                        codec.fromIndex(codec.toIndex(c) - (messageKey + messageIndex) + messageOffset)
                    messageIndex++
                }
                throw NullPointerException(String(messageCodes, 0, messageIndex))
            }

            // toString branch: builds a text by shifting each character down by textKey * 2 plus
            // its position, then returns the result of a_2.n given 47, that text and a second
            // decoded string.
            6462 -> {
                val textKey = (SeededRandom.nextInt() xor 0x2d1).toShort()
                val textCodes = IntArray("".length)
                val textReader = CharReader("")
                var textIndex = 0
                while (textReader.hasNext()) {
                    val c = textReader.next()
                    val codec = CodePointCodec.of(c)
                    textCodes[textIndex] = codec.fromIndex(codec.toIndex(c) - (textKey * 2 + textIndex))
                    textIndex++
                }
                val text = String(textCodes, 0, textIndex)
                // Both keys are drawn before the decodePair call, so the first nextInt2 result
                // feeds the first key and the second feeds the second.
                val firstKey = SecureRandomSource.nextInt2()
                val secondKey = SecureRandomSource.nextInt2()
                return a_2.n(
                    47,
                    text,
                    LookupDecoder.decodePair(
                        "",
                        (firstKey xor -24141).toShort(),
                        (secondKey xor -9491).toShort()
                    )
                )
            }

            // Second read branch: same property handling and checks as the first, with the names
            // derived by different transforms.
            1 -> {
                val jsonReader2 = os[0] as JsonReader
                jsonReader2.beginObject()
                var vehicleHealthStatus2: VehicleHealthStatus? = null
                var list2: List<FailedSegments?>? = null
                var vehicleHealthSummary2: VehicleHealthSummary? = null
                var batteryLevelStatusResponse2: BatteryLevelStatusResponse? = null
                while (true) {
                    val hasNext2 = jsonReader2.hasNext()
                    // Inline transform: the code index grows by key * 2 plus position, with the
                    // key cut to 16 bits and widened back to Int for the arithmetic.
                    val firstKey = (SeedGenerator.getCachedValue() xor 0x6e5c).toShort()
                    val firstCodes = IntArray("".length)
                    val firstReader = CharReader("")
                    var firstIndex = 0
                    while (firstReader.hasNext()) {
                        val c = firstReader.next()
                        val codec = CodePointCodec.of(c)
                        firstCodes[firstIndex] = codec.fromIndex(firstKey * 2 + firstIndex + codec.toIndex(c))
                        firstIndex++
                    }
                    str = String(firstCodes, 0, firstIndex)
                    // The second name comes from KeyedDecoder with a single key taken from
                    // MaskSource.
                    str2 = KeyedDecoder.decode("", (MaskSource.value() xor -2442).toShort())
                    // Here the shift is key plus position plus a separate offset, both drawn from
                    // MixSource one after the other.
                    val thirdKey = (MixSource.value() xor -28729).toShort()
                    val thirdOffset = (MixSource.value() xor -19885).toShort()
                    val thirdCodes = IntArray("".length)
                    val thirdReader = CharReader("")
                    var thirdIndex = 0
                    while (thirdReader.hasNext()) {
                        val c = thirdReader.next()
                        val codec = CodePointCodec.of(c)
                        thirdCodes[thirdIndex] =
                            codec.fromIndex(thirdKey + thirdIndex + codec.toIndex(c) + thirdOffset)
                        thirdIndex++
                    }
                    str3 = String(thirdCodes, 0, thirdIndex)
                    // The switch on selectName mirrors the first read branch: -1 skips, 0 to 2 are
                    // required and null-checked, 3 is optional.
                    if (hasNext2) {
                        when (jsonReader2.selectName(options)) {
                            -1 -> {
                                jsonReader2.skipName()
                                jsonReader2.skipValue()
                            }

                            0 -> {
                                vehicleHealthStatus2 = vehicleHealthStatusAdapter.fromJson(jsonReader2)
                                if (vehicleHealthStatus2 == null) {
                                    throw Util.unexpectedNull(
                                        str,
                                        str,
                                        jsonReader2
                                    )
                                }
                            }

                            1 -> {
                                list2 = listOfFailedSegmentsAdapter.fromJson(jsonReader2)
                                if (list2 == null) {
                                    throw Util.unexpectedNull(
                                        str2,
                                        str2,
                                        jsonReader2
                                    )
                                }
                            }

                            2 -> {
                                vehicleHealthSummary2 =
                                    vehicleHealthSummaryAdapter.fromJson(jsonReader2)
                                if (vehicleHealthSummary2 == null) {
                                    throw Util.unexpectedNull(
                                        str3,
                                        str3,
                                        jsonReader2
                                    )
                                }
                            }

                            3 -> {
                                batteryLevelStatusResponse2 =
                                    nullableBatteryLevelStatusResponseAdapter.fromJson(jsonReader2)
                            }
                        }
                    } else {
                        jsonReader2.endObject()
                        // Same ordering as the first branch, but written so that construction is
                        // the final else; the outcome for each combination of present and absent
                        // fields is identical.
                        return if (vehicleHealthStatus2 == null) {
                            throw Util.missingProperty(
                                str,
                                str,
                                jsonReader2
                            )
                        } else if (list2 == null) {
                            throw Util.missingProperty(
                                str2,
                                str2,
                                jsonReader2
                            )
                        } else if (vehicleHealthSummary2 == null) {
                            throw Util.missingProperty(
                                str3,
                                str3,
                                jsonReader2
                            )
                        } else {
                            AlveRioStatusResponse(
                                vehicleHealthStatus2,
                                list2,
                                vehicleHealthSummary2,
                                batteryLevelStatusResponse2
                            )
                        }
                    }
                }
            }

            // Second write branch: same output order and null handling as the first, with names
            // from PairDecoder, RotDecoder and two inline transforms.
            2 -> {
                val jsonWriter2 = os[0] as JsonWriter
                val alveRioStatusResponse2 = os[1] as AlveRioStatusResponse?
                if (alveRioStatusResponse2 != null) {
                    jsonWriter2.beginObject()
                    // The key and the second PairDecoder argument are both drawn from
                    // RandomSource, in that order.
                    val firstKey = (RandomSource.nextInt() xor 0xb20).toShort()
                    jsonWriter2.name(
                        PairDecoder.decode(
                            "",
                            firstKey,
                            (RandomSource.nextInt() xor 0x3a0a).toShort()
                        )
                    )
                    vehicleHealthStatusAdapter.toJson(
                        jsonWriter2, alveRioStatusResponse2.vehicleHealthStatus
                    )
                    val secondKey = (SeedGenerator.getCachedValue() xor 0x620b).toShort()
                    jsonWriter2.name(
                        RotDecoder.decode(
                            "",
                            secondKey,
                            (SeedGenerator.getCachedValue() xor 0x59a7).toShort()
                        )
                    )
                    listOfFailedSegmentsAdapter.toJson(jsonWriter2, alveRioStatusResponse2.failedSegments)
                    // The shift here is (position * step) xor key; for example, with step 2 and
                    // key 1, position 3 gives (6 xor 1) = 7.
                    val thirdKey = (SeededRandom.nextInt() xor 0x75f2).toShort()
                    val thirdStep = (SeededRandom.nextInt() xor 0x6c04).toShort()
                    val thirdCodes = IntArray("".length)
                    val thirdReader = CharReader("")
                    var thirdIndex = 0
                    while (thirdReader.hasNext()) {
                        val c = thirdReader.next()
                        val codec = CodePointCodec.of(c)
                        thirdCodes[thirdIndex] =
                            codec.fromIndex(((thirdIndex * thirdStep) xor thirdKey.toInt()) + codec.toIndex(c))
                        thirdIndex++
                    }
                    jsonWriter2.name(String(thirdCodes, 0, thirdIndex))
                    vehicleHealthSummaryAdapter.toJson(
                        jsonWriter2, alveRioStatusResponse2.vehicleHealthSummary
                    )
                    // The fourth name lowers each code index by key plus position, the reverse
                    // direction of the transform used for the first name.
                    val fourthKey = (RandomSource.nextInt() xor 0x2ffb).toShort()
                    val fourthCodes = IntArray("".length)
                    val fourthReader = CharReader("")
                    var fourthIndex = 0
                    while (fourthReader.hasNext()) {
                        val c = fourthReader.next()
                        val codec = CodePointCodec.of(c)
                        fourthCodes[fourthIndex] = codec.fromIndex(codec.toIndex(c) - (fourthKey + fourthIndex))
                        fourthIndex++
                    }
                    jsonWriter2.name(String(fourthCodes, 0, fourthIndex))
                    nullableBatteryLevelStatusResponseAdapter.toJson(
                        jsonWriter2, alveRioStatusResponse2.batteryLevelStatus
                    )
                    // endObject closes the object opened above; if any child adapter threw before
                    // this, the writer is left inside an unfinished object.
                    jsonWriter2.endObject()
                    return null
                }
                // For a null response this branch subtracts the offset as well as key plus
                // position, unlike the first write branch, which adds it; it then throws
                // NullPointerException.
                val messageKey = (MixSource.value() xor -21366).toShort()
                val messageOffset = (MixSource.value() xor -5648).toShort()
                val messageCodes = IntArray("".length)
                val messageReader = CharReader("")
                var messageIndex = 0
                while (messageReader.hasNext()) {
                    val c = messageReader.next()
                    val codec = CodePointCodec.of(c)
                    messageCodes[messageIndex] =
                        codec.fromIndex(codec.toIndex(c) - (messageKey + messageIndex) - messageOffset)
                    messageIndex++
                }
                throw NullPointerException(String(messageCodes, 0, messageIndex))
            }

            else -> return null
        }
    }
    /**
     * Builds the four property names in Options order; the position of each name here is the index
     * selectName returns and the case number in the read branches.
     */
    init {
        // The SlotMixer, SeededRandom, SecureRandomSource and SeedGenerator draws below happen in
        // a fixed order, which each transform relies on for its keys.
        val optionName0 = StringDecoder.decode("", (RandomSource.nextInt() xor 0x524c).toShort())
        val pairKey = (SlotMixer.getHashInt() xor 0x24d6).toShort()
        val optionName1 = PairDecoder.decode("", pairKey, (SlotMixer.getHashInt() xor 0x66d6).toShort())
        val tableKey = (SeededRandom.nextInt() xor 0x629).toShort()
        val tableStep = (SeededRandom.nextInt() xor 0x5f2c).toShort()
        val tableCodes = IntArray("".length)
        val tableReader = CharReader("")
        var tableIndex = 0
        while (tableReader.hasNext()) {
            val c = tableReader.next()
            val codec = CodePointCodec.of(c)
            // The table is used cyclically by position modulo its size; for a table of 4 entries,
            // position 5 uses entry 1. That entry is xored with key * 2 plus position times step
            // to give the shift.
            val mask = ShortTable.TABLE[tableIndex % ShortTable.TABLE.size].toInt() xor
                (tableKey * 2 + tableIndex * tableStep)
            tableCodes[tableIndex] = codec.fromIndex(mask + codec.toIndex(c))
            tableIndex++
        }
        val optionName2 = String(tableCodes, 0, tableIndex)
        val textKey = (SecureRandomSource.nextInt2() xor -11420).toShort()
        val optionName3 = TextDecoder.decode("", textKey, (SecureRandomSource.nextInt2() xor -7213).toShort())
        // JsonReader.Options.of encodes the names once so selectName can match them without
        // building a String per key.
        val options = JsonReader.Options.of(optionName0, optionName1, optionName2, optionName3)
        // Assigned before the adapters are created; all five fields must be set here because they
        // are vals read by every dispatch branch.
        this.options = options
        // adapterTag is built once and passed to all four adapter lookups below.
        val tagKey = (SeedGenerator.getCachedValue() xor 0x3543).toShort()
        val tagOffset = (SeedGenerator.getCachedValue() xor 0x7b7c).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = CharReader("")
        var tagIndex = 0
        while (tagReader.hasNext()) {
            val c = tagReader.next()
            val codec = CodePointCodec.of(c)
            tagCodes[tagIndex] = codec.fromIndex(codec.toIndex(c) - (tagKey + tagIndex) - tagOffset)
            tagIndex++
        }
        val adapterTag = String(tagCodes, 0, tagIndex)
        // Each adapter field is set from a call on a_2 that receives the moshi instance, the
        // target type, that property's option name and the shared tag.
        vehicleHealthStatusAdapter = a_2.e(
            moshi, VehicleHealthStatus::class.java,
            optionName0, adapterTag
        )
        // Types.newParameterizedType describes List<FailedSegments> so the lookup sees the element
        // type as well as List.
        listOfFailedSegmentsAdapter = a_2.d(
            moshi, Types.newParameterizedType(List::class.java, FailedSegments::class.java),
            optionName1, adapterTag
        )
        vehicleHealthSummaryAdapter = a_2.e(
            moshi, VehicleHealthSummary::class.java,
            optionName2, adapterTag
        )
        // The optional property's adapter is obtained the same way as the required ones; only the
        // read branches treat its null results differently.
        nullableBatteryLevelStatusResponseAdapter = a_2.e(
            moshi, BatteryLevelStatusResponse::class.java,
            optionName3, adapterTag
        )
    }
    /**
     * Passes the reader as os[0]; the cast accepts a null result, which is what the else branch
     * returns for an unmatched code.
     */
    override fun fromJson(reader: JsonReader): AlveRioStatusResponse? {
        return dispatch(496401, reader) as AlveRioStatusResponse?
    }

    /**
     * Passes the writer and value as os[0] and os[1], the positions the write branches expect.
     */
    override fun toJson(writer: JsonWriter, value_: AlveRioStatusResponse?) {
        dispatch(503202, writer, value_)
    }

    /**
     * The unchecked cast needs the selected branch to return a String; a null from the else branch
     * would make this cast throw.
     */
    override fun toString(): String {
        return dispatch(203662) as String
    }

    /**
     * Exposes dispatch with any code and arguments; the selected branch casts os entries itself,
     * so wrong argument types fail with ClassCastException and unmatched codes return null.
     */
    fun call(i: Int, vararg os: Any?): Any? {
        return dispatch(i, *os)
    }
}
