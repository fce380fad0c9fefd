/*
 * Converts UnresolvedIssueResponse objects to and from nine-field JSON objects through Moshi. The
 * constructor builds the field-name Options table and five delegate adapters: one Int, one String
 * and one Boolean adapter shared by several fields, plus one adapter for each list type. fromJson
 * matches each incoming name against Options by position and passes the value to the matching
 * delegate. toJson writes the nine names in a fixed order through the same delegates. Every field
 * name and message is rebuilt at run time from 16-bit keys derived from seed classes, either by
 * decodeCodePoints with a per-field shift rule or by a helper decoder.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

import app.registry.ArchiveEntry
import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.EntryInfo
import app.registry.Helpers
import app.registry.LookupDecoder
import registry.RandomSource
import app.registry.RecordBatch
import app.registry.ReflectiveStrings
import app.registry.RemoteService
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeededRandom
import app.registry.ShortTable
import app.registry.SlotMixer
import app.registry.SlotState
import registry.StringDecoder
import app.registry.StringDecoder2
import app.registry.StringDecoder3
import app.registry.XorShiftRandom
import app.registry.ZipArchive

/** Rebuilds [encoded] code point by code point, mapping each value with [shift] by its index. */
private inline fun decodeCodePoints(encoded: String, shift: (value: Int, index: Int) -> Int): String {
    // The array is sized by UTF-16 length, which is never less than the code point count, so it
    // has room for every result. index counts the code points actually produced, and the String is
    // cut to that count at the end. An empty input gives an empty string.
    val codePoints = IntArray(encoded.length)
    val reader = CharReader(encoded)
    var index = 0
    while (reader.hasRemaining()) {
        val codePoint = reader.nextCodePoint()
        val codec = CodePointCodec.forCodePoint(codePoint)
        // The codec turns each code point into a value, the caller's rule shifts that value using
        // its zero-based position, and the same codec turns it back. For a rule value - (key +
        // index) with key 5, the code point at index 2 has its value lowered by 7.
        codePoints[index] = codec.fromValue(shift(codec.toValue(codePoint), index))
        index++
    }
    return String(codePoints, 0, index)
}

/** Cycles through the shared key table. */
private fun tableKey(index: Int): Int = ShortTable.keys[index % ShortTable.keys.size].toInt()

/**
 * All fields are set once in init and no state is kept between calls, so one instance serves
 * repeated fromJson and toJson calls.
 */
public class UnresolvedIssueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnresolvedIssueResponse>() {
    // Positions in this table are the branch numbers that selectName returns in fromJson, so its
    // order must stay in step with that when block.
    @JvmField
    val options: Options

    // Reads and writes templateId, questionId and issueId.
    @JvmField
    val intAdapter: JsonAdapter<Int>

    // Reads and writes sectionTitle, questionText and vehicleElement.
    @JvmField
    val stringAdapter: JsonAdapter<String>

    @JvmField
    val booleanAdapter: JsonAdapter<Boolean>

    // Built from a parameterized List type, so element conversion is left to Moshi's adapter for
    // FailExtraResponseResponse.
    @JvmField
    val listOfFailExtraResponseResponseAdapter: JsonAdapter<List<FailExtraResponseResponse>>

    @JvmField
    val listOfImageResponseAdapter: JsonAdapter<List<ImageResponse>>

    init {
        // Each key is a seed xored with a constant, cut to its low 16 bits and sign-extended, so
        // it always lies in -32768..32767. For example, a result of 0x18000 keeps 0x8000 and
        // becomes -32768.
        val issueIdKey = (SlotMixer.seed() xor 0x5974).toShort().toInt()
        val issueIdStep = (SlotMixer.seed() xor 14857).toShort().toInt()
        // This rule xors the key with index times the step, then adds the code point value.
        val issueIdName = decodeCodePoints("") { value, index -> (issueIdKey xor index * issueIdStep) + value }

        val booleanResponseKey = (SlotState.seed() xor 0xffffe59c.toInt()).toShort().toInt()
        val booleanResponseName = decodeCodePoints("") { value, index -> value - (booleanResponseKey + index) }

        val templateIdKey = (RandomSource.seed() xor 0xfffff88b.toInt()).toShort().toInt()
        val templateIdOffset = (RandomSource.seed() xor 0xffffc7d4.toInt()).toShort().toInt()
        val templateIdName = decodeCodePoints("") { value, index -> value - (templateIdKey + index) - templateIdOffset }

        val sectionTitleKey = (XorShiftRandom.seed() xor 0xfffff9cd.toInt()).toShort().toInt()
        val sectionTitleName = decodeCodePoints("") { value, index -> (sectionTitleKey + index) + value }

        val questionIdName = StringDecoder2.decode("", (XorShiftRandom.seed() xor -29487).toShort())

        val questionTextKey = (SecureRandomSource.seed() xor -10154).toShort().toInt()
        val questionTextName = decodeCodePoints("") { value, index ->
            value + questionTextKey + questionTextKey + questionTextKey + index
        }

        val vehicleElementName = RecordBatch.decodePair("", (SlotMixer.seed() xor 0x7472).toShort(),
            (SlotMixer.seed() xor 0x1583).toShort())
        val failExtraResponsesName = LookupDecoder.decode("", (SlotState.seed() xor 0xffffc8de.toInt()).toShort())
        val imagesName = ReflectiveStrings.decodePair("", (SeededRandom.seed() xor 0x30bb).toShort(),
            (SeededRandom.seed() xor 0x3218).toShort())

        // This order fixes the numbers selectName returns: templateId 0, sectionTitle 1,
        // questionId 2, questionText 3, vehicleElement 4, issueId 5, booleanResponse 6,
        // failExtraResponses 7, images 8.
        options = Options.of(templateIdName, sectionTitleName, questionIdName, questionTextName,
            vehicleElementName, issueIdName, booleanResponseName, failExtraResponsesName, imagesName)

        val intAdapterName = LookupDecoder.decodePair("", (SeedGenerator.seed() xor 0x35f4).toShort(),
            (SeedGenerator.seed() xor 0xe43).toShort())
        // One message string is built here and passed to all five adapter lookups below.
        val adapterMessage = StringDecoder.decode("", (SeedRandom.seed() xor 0x60d1).toShort())
        intAdapter = a_2.e(moshi, Int::class.java, intAdapterName, adapterMessage)

        stringAdapter = a_2.e(moshi, String::class.java,
            ArchiveEntry.decodePair("", (SlotState.seed() xor -22370).toShort(),
                (SlotState.seed() xor 0xffff8de5.toInt()).toShort()), adapterMessage)

        val booleanAdapterKey = (SecureRandomSource.seed() xor 0xfffffede.toInt()).toShort().toInt()
        booleanAdapter = a_2.e(moshi, Boolean::class.java,
            decodeCodePoints("") { value, index -> value - (booleanAdapterKey + booleanAdapterKey + booleanAdapterKey + index) },
            adapterMessage)

        // newParameterizedType describes List<FailExtraResponseResponse> as a full generic type,
        // so the lookup can take the element type into account rather than seeing a raw List.
        val failExtraType = Types.newParameterizedType(List::class.java, FailExtraResponseResponse::class.java)
        listOfFailExtraResponseResponseAdapter = a_2.d(moshi, failExtraType,
            Helpers.decode("", (RandomSource.seed() xor 0xfffffd30.toInt()).toShort()), adapterMessage)

        val imageType = Types.newParameterizedType(List::class.java, ImageResponse::class.java)
        val imageAdapterKey = (SeededRandom.seed() xor 0x1567).toShort().toInt()
        listOfImageResponseAdapter = a_2.d(moshi, imageType,
            decodeCodePoints("") { value, index -> value - (index xor imageAdapterKey) }, adapterMessage)
    }

    override fun fromJson(reader: JsonReader): UnresolvedIssueResponse {
        reader.beginObject()
        // All nine fields start as null, so an absent field can be told apart from one that was
        // read. Each becomes non-null only when its branch runs.
        var templateId: Int? = null
        var questionId: Int? = null
        var issueId: Int? = null
        var sectionTitle: String? = null
        var booleanResponse: Boolean? = null
        var questionText: String? = null
        var vehicleElement: String? = null
        var failExtraResponses: List<FailExtraResponseResponse>? = null
        var images: List<ImageResponse>? = null

        // These names are rebuilt on every call, before reading starts, and are used only in the
        // error reports below.
        val templateIdKey = (SeedRandom.seed() xor 0x24f5).toShort().toInt()
        val templateIdStep = (SeedRandom.seed() xor 27443).toShort().toInt()
        val templateIdName = decodeCodePoints("") { value, index ->
            value + (tableKey(index) xor (templateIdKey + templateIdKey + index * templateIdStep))
        }

        val sectionTitleKey = (SeedRandom.seed() xor 0xc61).toShort().toInt()
        val sectionTitleStep = (SeedRandom.seed() xor 0x47c8).toShort().toInt()
        val sectionTitleName = decodeCodePoints("") { value, index -> (sectionTitleKey xor index * sectionTitleStep) + value }

        val questionIdName = ReflectiveStrings.decode("", (RandomSource.seed() xor -22946).toShort())

        val questionTextKey = (SlotState.seed() xor -13945).toShort().toInt()
        val questionTextOffset = (SlotState.seed() xor 0xffff8ff5.toInt()).toShort().toInt()
        val questionTextName = decodeCodePoints("") { value, index -> value - (questionTextKey + index) - questionTextOffset }

        val vehicleElementName = EntryInfo.decode("", (SeedRandom.seed() xor 0x542a).toShort())

        val issueIdKey = (SeedGenerator.seed() xor 0x1e1a).toShort().toInt()
        val issueIdName = decodeCodePoints("") { value, index -> issueIdKey + issueIdKey + index + value }

        val booleanResponseName = ZipArchive.decode("", (SeedRandom.seed() xor 6065).toShort())

        val failExtraKey = (SlotMixer.seed() xor 0x4702).toShort().toInt()
        val failExtraOffset = (SlotMixer.seed() xor 0xe42).toShort().toInt()
        val failExtraResponsesName = decodeCodePoints("") { value, index -> failExtraKey + index + value + failExtraOffset }

        val imagesKey = (SlotMixer.seed() xor 0x4446).toShort().toInt()
        val imagesName = decodeCodePoints("") { value, index -> value - ((imagesKey + index) xor tableKey(index)) }

        // Fields may arrive in any order; each pass handles exactly one name and its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once through unexpectedNull. If a name appears
                // twice, the later value overwrites the earlier one.
                0 -> templateId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(templateIdName, templateIdName, reader)
                1 -> sectionTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(sectionTitleName, sectionTitleName, reader)
                2 -> questionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(questionIdName, questionIdName, reader)
                3 -> questionText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(questionTextName, questionTextName, reader)
                4 -> vehicleElement = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(vehicleElementName, vehicleElementName, reader)
                5 -> issueId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(issueIdName, issueIdName, reader)
                6 -> booleanResponse = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(booleanResponseName, booleanResponseName, reader)
                // A present list passes through whole, including an empty list; only a null list
                // is rejected.
                7 -> failExtraResponses = listOfFailExtraResponseResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(failExtraResponsesName, failExtraResponsesName, reader)
                8 -> images = listOfImageResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(imagesName, imagesName, reader)
            }
        }
        // endObject must follow the loop so the reader moves past the closing brace before the
        // result is built.
        reader.endObject()
        // Any field never seen is reported here by missingProperty, checked in argument order, so
        // the first absent field in that order is the one named.
        return UnresolvedIssueResponse(
            templateId ?: throw Util.missingProperty(templateIdName, templateIdName, reader),
            sectionTitle ?: throw Util.missingProperty(sectionTitleName, sectionTitleName, reader),
            questionId ?: throw Util.missingProperty(questionIdName, questionIdName, reader),
            questionText ?: throw Util.missingProperty(questionTextName, questionTextName, reader),
            vehicleElement ?: throw Util.missingProperty(vehicleElementName, vehicleElementName, reader),
            issueId ?: throw Util.missingProperty(issueIdName, issueIdName, reader),
            booleanResponse ?: throw Util.missingProperty(booleanResponseName, booleanResponseName, reader),
            failExtraResponses ?: throw Util.missingProperty(failExtraResponsesName, failExtraResponsesName, reader),
            images ?: throw Util.missingProperty(imagesName, imagesName, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnresolvedIssueResponse?) {
        // A null value is rejected before anything is written, so the writer is never left with a
        // half-open object.
        if (value_ == null) {
            val messageKey = (SlotMixer.seed() xor 16830).toShort().toInt()
            throw NullPointerException(decodeCodePoints("") { value, index -> (messageKey xor index) + value })
        }
        // Names are written in the same order as the options table. Each is rebuilt on this call,
        // and each value goes through the delegate for its type.
        writer.beginObject()
        writer.name(ZipArchive.decode("", (SeededRandom.seed() xor 0x5b3f).toShort()))
        intAdapter.toJson(writer, value_.templateId)

        val sectionTitleKey = (SlotMixer.seed() xor 0x1a1b).toShort().toInt()
        val sectionTitleOffset = (SlotMixer.seed() xor 3503).toShort().toInt()
        writer.name(decodeCodePoints("") { value, index -> sectionTitleKey + index + value + sectionTitleOffset })
        stringAdapter.toJson(writer, value_.sectionTitle)

        writer.name(LookupDecoder.decode("", (SeedGenerator.seed() xor 8343).toShort()))
        intAdapter.toJson(writer, value_.questionId)

        writer.name(ReflectiveStrings.decodePair("", (SeedRandom.seed() xor 0x1412).toShort(),
            (SeedRandom.seed() xor 0x6c5a).toShort()))
        stringAdapter.toJson(writer, value_.questionText)

        val vehicleElementKey = (SeedGenerator.seed() xor 0x63a5).toShort().toInt()
        writer.name(decodeCodePoints("") { value, index -> value - (vehicleElementKey + vehicleElementKey + index) })
        stringAdapter.toJson(writer, value_.vehicleElement)

        val issueIdKey = (SeededRandom.seed() xor 0x2bc2).toShort().toInt()
        val issueIdStep = (SeededRandom.seed() xor 10305).toShort().toInt()
        // The shift combines index times the step plus the key, xors that with the table entry for
        // the same position, and subtracts the result from the code point value.
        writer.name(decodeCodePoints("") { value, index -> value - ((index * issueIdStep + issueIdKey) xor tableKey(index)) })
        intAdapter.toJson(writer, value_.issueId)

        val booleanResponseKey = (XorShiftRandom.seed() xor 0xfffff9c6.toInt()).toShort().toInt()
        // The key is doubled and the index added before the xor with the table entry, and the
        // result is added to the value.
        writer.name(decodeCodePoints("") { value, index ->
            ((booleanResponseKey + booleanResponseKey + index) xor tableKey(index)) + value
        })
        booleanAdapter.toJson(writer, value_.booleanResponse)

        writer.name(ArchiveEntry.decodePair("", (SeededRandom.seed() xor 0x3a0c).toShort(),
            (SeededRandom.seed() xor 0x3e2e).toShort()))
        // The list adapter writes the whole array, so its elements are written by the adapter
        // Moshi chose for FailExtraResponseResponse.
        listOfFailExtraResponseResponseAdapter.toJson(writer, value_.failExtraResponses)

        writer.name(StringDecoder3.decode("", (SeededRandom.seed() xor 30125).toShort()))
        listOfImageResponseAdapter.toJson(writer, value_.images)
        // Closes the object opened by beginObject; the nine name/value pairs must all be written
        // before this call.
        writer.endObject()
    }

    // The result comes entirely from a_2.n given 45 and two strings rebuilt on each call.
    override fun toString(): String {
        val nameKey = (SlotState.seed() xor 0xffff9db5.toInt()).toShort().toInt()
        val nameOffset = (SlotState.seed() xor -15992).toShort().toInt()
        return a_2.n(45, decodeCodePoints("") { value, index -> value - (nameKey + index) + nameOffset },
            RemoteService.decode("", (SeedRandom.seed() xor 0xa27).toShort()))
    }
}
