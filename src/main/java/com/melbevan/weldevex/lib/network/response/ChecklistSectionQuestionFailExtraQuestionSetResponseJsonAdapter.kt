/*
 * Converts ChecklistSectionQuestionFailExtraQuestionSetResponse objects to and from JSON for
 * Moshi. The constructor builds each JSON key name at run time, packs seven of them into a
 * selection table and obtains child adapters for the int, String, Boolean and nested-list
 * properties. fromJson walks the object once. It matches each key against that table by index,
 * sends the value to the matching child adapter, then builds the response and rejects any required
 * property that is missing. toJson writes the same seven properties in a fixed order, rebuilding
 * each key name as it goes, and the nested list adapter handles questions that hold further
 * question sets of the same type.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import textcodec.AlphaDecoder
import textcodec.AlphaKey
import textcodec.BetaDecoder
import textcodec.BetaKey
import textcodec.CharCodec
import textcodec.CharCursor
import textcodec.DeltaDecoder
import textcodec.DeltaKey
import textcodec.EpsilonDecoder
import textcodec.EpsilonKey
import textcodec.EtaDecoder
import textcodec.EtaKey
import textcodec.GammaDecoder
import textcodec.GammaKey
import textcodec.IotaDecoder
import textcodec.KappaDecoder
import textcodec.KeyTable
import textcodec.LambdaDecoder
import textcodec.MuDecoder
import textcodec.ThetaDecoder
import textcodec.ThetaKey
import textcodec.ZetaDecoder
import textcodec.ZetaKey

/**
 * Needs the Moshi instance only during construction. The adapters it yields are held in fields, so
 * one instance can serve many reads and writes.
 */
class ChecklistSectionQuestionFailExtraQuestionSetResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistSectionQuestionFailExtraQuestionSetResponse>() {

    /**
     * Selection table whose argument order, as assembled in init with questionIdName first and
     * questionCategoryName last, is what the branch numbers 0 to 6 in fromJson rely on. Reordering
     * either side breaks the mapping.
     */
    @JvmField
    val options: Options

    @JvmField
    val intAdapter: JsonAdapter<Int>

    /**
     * Shared by questionText, answerType and questionCategory.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    /**
     * Used only for mandatory.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean>

    /**
     * Its element type is this same response type, so a question can carry further question sets
     * of its own, nested to any depth.
     */
    @JvmField
    val nullableListOfChecklistSectionQuestionFailExtraQuestionSetResponseAdapter:
            JsonAdapter<List<ChecklistSectionQuestionFailExtraQuestionSetResponse>?>

    /**
     * The decodes are independent of one another, so their order here does not matter. Only the
     * argument order passed to Options.of does.
     */
    init {
        // All names below are encoded and only decoded at runtime.
        val answerTypeName = run {
            // XOR with a fixed constant, then narrowing through toShort, keeps only the low 16
            // bits as a signed value in -32768..32767 before widening back to Int. Every key in
            // this file is derived this way.
            val key = (BetaKey.get() xor -18778).toShort().toInt()
            val offset = (BetaKey.get() xor -20036).toShort().toInt()
            // Sized to the source's UTF-16 length, which bounds how many entries the loop can
            // fill.
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                // Each output value is the input value plus key plus its index, minus offset. For
                // example, with key 10 and offset 4, the character at index 3 is shifted up by 9
                // before CharCodec maps it back.
                chars[length] = codec.fromValue(key + length + codec.toValue(code) - offset)
                length++
            }
            // String(int[], offset, count) reads each entry as a Unicode code point and takes only
            // the filled prefix.
            String(chars, 0, length)
        }
        val mandatoryName = AlphaDecoder.decode(
            "",
            (GammaKey.get() xor -23281).toShort(),
            (GammaKey.get() xor -1526).toShort()
        )
        val questionIdName = BetaDecoder.decode(
            "",
            (DeltaKey.get() xor -17836).toShort(),
            (DeltaKey.get() xor -18466).toShort()
        )
        val positionName = run {
            val key = (EpsilonKey.get() xor 14096).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                // Here the shift runs the other way: the value drops by key plus index, so with
                // key 5 the character at index 2 drops by 7.
                chars[length] = codec.fromValue(codec.toValue(code) - (key + length))
                length++
            }
            String(chars, 0, length)
        }
        val questionTextName = GammaDecoder.decode(
            "",
            (ZetaKey.get() xor -19915).toShort(),
            (ZetaKey.get() xor -25233).toShort()
        )
        val failExtraQuestionSetName = DeltaDecoder.decode("", (BetaKey.get() xor -2668).toShort())
        val questionCategoryName = run {
            val key = (ZetaKey.get() xor -1806).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                // The key is added twice, plus the index, so with key 4 the character at index 1
                // rises by 9.
                chars[length] = codec.fromValue(key + key + length + codec.toValue(code))
                length++
            }
            String(chars, 0, length)
        }
        // Options.of prepares the names once so that selectName can match incoming keys against
        // them. Index i in fromJson's when corresponds to the i-th argument here.
        options = Options.of(
            questionIdName,
            positionName,
            questionTextName,
            answerTypeName,
            mandatoryName,
            failExtraQuestionSetName,
            questionCategoryName
        )

        val intPropertyName = EpsilonDecoder.decode(
            "",
            (EtaKey.get() xor 25046).toShort(),
            (EtaKey.get() xor 14770).toShort()
        )
        // One label shared by all four adapter lookups below.
        val adapterLabel = ZetaDecoder.decode("", (ThetaKey.get() xor 0x31c2).toShort())
        // javaPrimitiveType gives the primitive int class, so the lookup uses the primitive form
        // rather than java.lang.Integer.
        intAdapter = a_2.e(moshi, Int::class.javaPrimitiveType, intPropertyName, adapterLabel)

        stringAdapter = a_2.e(
            moshi,
            String::class.java,
            EtaDecoder.decode(
                "",
                (AlphaKey.get() xor 30469).toShort(),
                (AlphaKey.get() xor 0x728e).toShort()
            ),
            adapterLabel
        )

        val booleanPropertyName = run {
            val key = (DeltaKey.get() xor -2481).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                // Subtracts twice the key plus the index from each value.
                chars[length] = codec.fromValue(codec.toValue(code) - (key + key + length))
                length++
            }
            String(chars, 0, length)
        }
        booleanAdapter = a_2.e(moshi, Boolean::class.javaPrimitiveType, booleanPropertyName, adapterLabel)

        // MutableList::class.java is java.util.List, so this describes
        // List<ChecklistSectionQuestionFailExtraQuestionSetResponse> for the nested-question
        // property.
        val listType = Types.newParameterizedType(
            MutableList::class.java,
            ChecklistSectionQuestionFailExtraQuestionSetResponse::class.java
        )
        val listPropertyName = run {
            val offset = (ZetaKey.get() xor -7749).toShort().toInt()
            val step = (ZetaKey.get() xor -24422).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                // The modulo wraps the index, so strings longer than KeyTable.values reuse its
                // entries from the start.
                val tableKey = KeyTable.values[length % KeyTable.values.size].toInt()
                // The subtracted amount mixes the table entry with index * step + offset by XOR.
                // For example, with step 2, offset 1 and table entry 6, index 3 gives 6 xor 7 = 1.
                chars[length] = codec.fromValue(codec.toValue(code) - (tableKey xor (length * step + offset)))
                length++
            }
            String(chars, 0, length)
        }
        // Unlike the three scalar adapters, this one comes from a_2.d and is typed as nullable,
        // matching the one property that fromJson lets stay null.
        nullableListOfChecklistSectionQuestionFailExtraQuestionSetResponseAdapter =
            a_2.d(moshi, listType, listPropertyName, adapterLabel)
    }

    /**
     * Consumes exactly one JSON object and returns a fully built response. It throws through
     * Moshi's Util helpers when a required property is null or absent.
     */
    override fun fromJson(reader: JsonReader): ChecklistSectionQuestionFailExtraQuestionSetResponse {
        reader.beginObject()
        // A null here means the key has not been seen yet. A key that appears twice simply
        // overwrites the earlier value.
        var questionID: Int? = null
        var position: Int? = null
        var mandatory: Boolean? = null
        var questionText: String? = null
        var answerType: String? = null
        var failExtraQuestionSet: List<ChecklistSectionQuestionFailExtraQuestionSetResponse>? = null
        var questionCategory: String? = null
        // Declared without initial values. The loop assigns them on every pass, including the last
        // one before the break, which lets the missingProperty calls after the loop read them.
        var questionIdName: String
        var positionName: String
        var questionTextName: String
        var answerTypeName: String
        var mandatoryName: String
        var questionCategoryName: String
        while (true) {
            // hasNext is captured first so that the names below are still decoded on the last
            // pass, when the object has no more members.
            val hasNext = reader.hasNext()
            // These names are rebuilt apart from the ones in init and serve only as labels in the
            // error messages below.
            questionIdName = ThetaDecoder.decode(
                "",
                (GammaKey.get() xor -8168).toShort(),
                (GammaKey.get() xor -14894).toShort()
            )
            positionName = IotaDecoder.decode("", (DeltaKey.get() xor -10512).toShort())
            questionTextName = run {
                val key = (EtaKey.get() xor 18578).toShort().toInt()
                val chars = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CharCodec.forCode(code)
                    // Adds (index xor key) to each value. For example, with key 6, index 3 adds 5.
                    chars[length] = codec.fromValue((length xor key) + codec.toValue(code))
                    length++
                }
                String(chars, 0, length)
            }
            answerTypeName = EpsilonDecoder.decode("", (ZetaKey.get() xor -16075).toShort())
            mandatoryName = KappaDecoder.decode(
                "",
                (ThetaKey.get() xor 0x2f45).toShort(),
                (ThetaKey.get() xor 0x5a21).toShort()
            )
            questionCategoryName = AlphaDecoder.decode(
                "",
                (AlphaKey.get() xor 23089).toShort(),
                (AlphaKey.get() xor 31650).toShort()
            )
            // Breaking only after the decodes keeps every name variable definitely assigned for
            // the code after the loop.
            if (!hasNext) {
                break
            }
            // selectName returns the position of the matching entry in options, or -1 for a key
            // not in it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are tolerated: the name and its whole value, nested or not, are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required property fails at once with unexpectedNull instead of
                // being stored.
                0 -> questionID = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(questionIdName, questionIdName, reader)
                1 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(positionName, positionName, reader)
                2 -> questionText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(questionTextName, questionTextName, reader)
                3 -> answerType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(answerTypeName, answerTypeName, reader)
                4 -> mandatory = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(mandatoryName, mandatoryName, reader)
                // The only property read without a null check, so both a JSON null and an absent
                // key leave failExtraQuestionSet null.
                5 -> failExtraQuestionSet =
                    nullableListOfChecklistSectionQuestionFailExtraQuestionSetResponseAdapter.fromJson(reader)
                6 -> questionCategory = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(questionCategoryName, questionCategoryName, reader)
            }
        }
        // Reached only after hasNext returned false, so the reader sits at the object's closing
        // brace.
        reader.endObject()
        // Arguments follow the constructor order: questionID, position, questionText, answerType,
        // mandatory, failExtraQuestionSet, questionCategory. Each required value that was never
        // set raises missingProperty with the name decoded on the last loop pass.
        return ChecklistSectionQuestionFailExtraQuestionSetResponse(
            questionID ?: throw Util.missingProperty(questionIdName, questionIdName, reader),
            position ?: throw Util.missingProperty(positionName, positionName, reader),
            questionText ?: throw Util.missingProperty(questionTextName, questionTextName, reader),
            answerType ?: throw Util.missingProperty(answerTypeName, answerTypeName, reader),
            mandatory ?: throw Util.missingProperty(mandatoryName, mandatoryName, reader),
            failExtraQuestionSet,
            questionCategory ?: throw Util.missingProperty(questionCategoryName, questionCategoryName, reader)
        )
    }

    /**
     * Writes the seven properties in a fixed order that differs from the options order. The
     * difference is harmless because reading matches keys by name, not by position.
     */
    override fun toJson(writer: JsonWriter, value_: ChecklistSectionQuestionFailExtraQuestionSetResponse?) {
        // A null value is rejected with a NullPointerException rather than written as JSON null.
        if (value_ == null) {
            val message = run {
                val key = (ZetaKey.get() xor -14618).toShort().toInt()
                val chars = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CharCodec.forCode(code)
                    chars[length] = codec.fromValue(codec.toValue(code) - (key + length))
                    length++
                }
                String(chars, 0, length)
            }
            throw NullPointerException(message)
        }
        // Each key is rebuilt inline just before it is written, apart from the names decoded in
        // init and fromJson.
        writer.beginObject()
        writer.name(
            ThetaDecoder.decode(
                "",
                (AlphaKey.get() xor 19461).toShort(),
                (AlphaKey.get() xor 29700).toShort()
            )
        )
        intAdapter.toJson(writer, value_.questionID)
        val positionName = run {
            val key = (AlphaKey.get() xor 31252).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                // The key is subtracted three times, plus the index. With key 2, the character at
                // index 1 drops by 7.
                chars[length] = codec.fromValue(codec.toValue(code) - (key + key + key + length))
                length++
            }
            String(chars, 0, length)
        }
        writer.name(positionName)
        intAdapter.toJson(writer, value_.position)
        writer.name(LambdaDecoder.decode("", (AlphaKey.get() xor 0x573).toShort()))
        stringAdapter.toJson(writer, value_.questionText)
        val answerTypeName = run {
            val key = (EpsilonKey.get() xor 19054).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                // Subtracts (key xor index). With key 5, the character at index 2 drops by 7.
                chars[length] = codec.fromValue(codec.toValue(code) - (key xor length))
                length++
            }
            String(chars, 0, length)
        }
        writer.name(answerTypeName)
        stringAdapter.toJson(writer, value_.answerType)
        val mandatoryName = run {
            val key = (AlphaKey.get() xor 0x4efc).toShort().toInt()
            val offset = (AlphaKey.get() xor 0x7722).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                // Same shift as answerTypeName in init, with both keys derived from AlphaKey
                // instead of BetaKey.
                chars[length] = codec.fromValue(key + length + codec.toValue(code) - offset)
                length++
            }
            String(chars, 0, length)
        }
        writer.name(mandatoryName)
        booleanAdapter.toJson(writer, value_.mandatory)
        val failExtraQuestionSetName = run {
            val key = (DeltaKey.get() xor -29609).toShort().toInt()
            val step = (DeltaKey.get() xor -5108).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                val tableKey = KeyTable.values[length % KeyTable.values.size].toInt()
                // Adds ((2 * key + index * step) xor tableKey). With key 1, step 3, index 1 and
                // table entry 4, that is 5 xor 4 = 1.
                chars[length] = codec.fromValue(((key + key + length * step) xor tableKey) + codec.toValue(code))
                length++
            }
            String(chars, 0, length)
        }
        writer.name(failExtraQuestionSetName)
        // The list is passed on even when it is null, and the nullable adapter decides what a null
        // list becomes in the output.
        nullableListOfChecklistSectionQuestionFailExtraQuestionSetResponseAdapter.toJson(
            writer,
            value_.failExtraQuestionSet
        )
        writer.name(
            BetaDecoder.decode(
                "",
                (EpsilonKey.get() xor 0x5576).toShort(),
                (EpsilonKey.get() xor 5965).toShort()
            )
        )
        stringAdapter.toJson(writer, value_.questionCategory)
        writer.endObject()
    }

    /**
     * Rebuilds both strings on every call and combines them with the constant 74 through a_2.n.
     */
    override fun toString(): String {
        val typeLabel = MuDecoder.decode("", (GammaKey.get() xor -5015).toShort())
        return a_2.n(
            74,
            typeLabel,
            ThetaDecoder.decode(
                "",
                (ZetaKey.get() xor -443).toShort(),
                (ZetaKey.get() xor -7067).toShort()
            )
        )
    }
}
