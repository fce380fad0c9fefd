/*
 * Converts ChecklistSubmitIssueResponse values to and from JSON objects through Moshi, with an int
 * issueId field and a String clientReference field. The constructor computes the two JSON names,
 * stores them in an Options table, and obtains an int adapter and a String adapter. The read and
 * write branches all use those fields. Each public entry point passes a fixed operation id to
 * dispatch, which picks a branch from the remainder of that id against a runtime key, so which
 * branch a call reaches is settled only at run time. Reading keeps the last value seen for each
 * name, skips unknown names and fails on null or absent fields. Writing emits issueId before
 * clientReference.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.EntryInfo
import app.registry.KeySource
import app.registry.LabelDecoder
import app.registry.MaskSource
import app.registry.NameDecoder
import app.registry.OffsetSource
import app.registry.RandomSource
import app.registry.RecordBatch
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.ShortTable
import app.registry.TextDecoder

class ChecklistSubmitIssueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistSubmitIssueResponse>() {
    /**
     * Built once in init. selectName reports index 0 for the int field name, 1 for the string
     * field name and -1 for any other name.
     */
    @JvmField
    val options: Options
    /**
     * Reads and writes issueId. If it returns null while reading, the read branches throw through
     * Util.unexpectedNull.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int>
    /**
     * Reads and writes clientReference, with the same null handling as intAdapter.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    init {
        // toShort keeps only the low 16 bits, which toInt later sign-extends. For example, 0x18000
        // becomes -32768.
        val shortA = (RandomSource.nextInt() xor 0xffffab45.toInt()).toShort()
        val seedA = RandomSource.nextInt()
        // The complement of -25176 is 0x6257, so this expression equals the complement of seedA
        // xor 0x6257.
        val shortB = (((-25176).inv() and seedA) or (seedA.inv() and 0x6257.inv())).toShort()
        val codesA = IntArray("".length)
        var countA = 0
        val cursorA = CharReader("")
        while (cursorA.hasNext()) {
            val codePoint = cursorA.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            var bits = codec.toIndex(codePoint)
            var acc = countA * shortB.toInt() xor shortA.toInt()
            // This carry loop adds bits to acc without using +. For acc 5 and bits 3 it passes
            // through (6, carry 2), then (4, carry 4), then (0, carry 8), and finally 8 with carry
            // 0, which is 5 + 3.
            while (bits != 0) {
                val t = acc xor bits
                bits = (acc and bits) shl 1
                acc = t
            }
            // The same codec that produced the index turns the shifted index back into a code
            // point.
            codesA[countA++] = codec.fromIndex(acc)
        }
        val nameInt = String(codesA, 0, countA)

        val seedB = SeedRandom.randomInt()
        // 25483 is 0x638b, so this expression reduces to seedB xor 0x638b.
        val shortC = (((25483).inv() and seedB) or (seedB.inv() and 0x638b)).toShort()
        val codesB = IntArray("".length)
        var countB = 0
        val cursorB = CharReader("")
        while (cursorB.hasNext()) {
            val codePoint = cursorB.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val bits = codec.toIndex(codePoint)
            // adder starts at shortC and the carry loop adds the position countB, so each code
            // point moves down by shortC plus its index. For example, shortC 3 at position 2
            // subtracts 5.
            var adder = shortC.toInt()
            var carry = countB
            while (carry != 0) {
                val t = adder xor carry
                carry = (adder and carry) shl 1
                adder = t
            }
            codesB[countB++] = codec.fromIndex(bits - adder)
        }
        val nameString = String(codesB, 0, countB)

        // The order here fixes the selectName indices: nameInt is 0 and nameString is 1. The read
        // branches map these indices to intAdapter and stringAdapter.
        val ss = arrayOfNulls<String>(2)
        ss[0] = nameInt
        ss[1] = nameString
        options = Options.of(*ss)

        // Requesting the primitive int class gives an adapter for unboxed Int. The !! cannot fail
        // for Int.
        val intClass = Int::class.javaPrimitiveType!!
        val typeLabel = EntryInfo.decode("", (SeedGenerator.getCachedValue() xor 0xffffd156.toInt()).toShort())
        // Both adapters receive the same typeLabel, each paired with its own field name.
        intAdapter = a_2.e(moshi, intClass, nameInt, typeLabel)
        stringAdapter = a_2.e(moshi, String::class.java, nameString, typeLabel)
    }

    /**
     * Casts the dispatch result to the non-null type, so a null result surfaces as a
     * NullPointerException from the cast.
     */
    fun fromJsonTyped(reader: JsonReader): ChecklistSubmitIssueResponse {
        return dispatch(394401, reader) as ChecklistSubmitIssueResponse
    }

    /**
     * The cast is to a nullable type, so a null result from dispatch passes through unchanged.
     */
    override fun fromJson(reader: JsonReader): ChecklistSubmitIssueResponse? {
        return dispatch(326404, reader) as ChecklistSubmitIssueResponse?
    }

    /**
     * Any value that dispatch returns is discarded.
     */
    override fun toJson(writer: JsonWriter, value: ChecklistSubmitIssueResponse?) {
        dispatch(265202, writer, value)
    }

    /**
     * A null or non-String result from dispatch makes this cast throw.
     */
    override fun toString(): String {
        return dispatch(618462) as String
    }

    /**
     * Lets callers reach dispatch with any id. Ids whose remainder matches no branch return null.
     */
    operator fun invoke(id: Int, vararg args: Any?): Any? {
        return dispatch(id, *args)
    }

    // Selects the implementation from the remainder of the operation id against a runtime key.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the sign of id, so the positive ids above give non-negative remainders,
        // and a zero divisor throws ArithmeticException. With a divisor of 5, for instance, 394401
        // leaves 1 and would reach the read branch below.
        when (id % (0xf15c6bc0.toInt() xor KeySource.nextInt())) {
            1 -> {
                // Values are held in nullable locals, so a field that appears twice keeps its last
                // value and a field that never appears can be detected after the loop.
                val reader = args[0] as JsonReader
                reader.beginObject()
                var _issueId: Int? = null
                var _clientReference: String? = null
                var issueIdName: String
                var clientReferenceName: String

                // Both names are rebuilt on every pass before the hasNext check. This keeps them
                // assigned when the loop breaks, so they can label the missingProperty errors.
                do {
                    val hasNext = reader.hasNext()
                    issueIdName = NameDecoder.decode("", (SeedRandom.randomInt() xor 0x132f).toShort())
                    val key = (RandomSource.nextInt() xor 0xffffec64.toInt()).toShort().toInt()
                    val seed = RandomSource.nextInt()
                    // The complement of -14192 is 0x376f, so step is the complement of seed xor
                    // 0x376f, truncated to 16 bits.
                    val step = (((-14192).inv() and seed) or (seed.inv() and 0x376f.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharReader("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val bits = codec.toIndex(codePoint)
                        // Each code point index is shifted up by key, by step and by its own
                        // position.
                        codes[count] = codec.fromIndex(key + count + bits + step)
                        count++
                    }
                    clientReferenceName = String(codes, 0, count)
                    if (!hasNext) {
                        break
                    }
                    when (reader.selectName(options)) {
                        0 -> {
                            _issueId =
                                intAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(issueIdName, issueIdName, reader)
                        }

                        1 -> {
                            _clientReference =
                                stringAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(clientReferenceName, clientReferenceName, reader)
                        }

                        -1 -> {
                            // Unknown names are consumed together with their values, so the reader
                            // stays aligned on the next name.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                } while (true)

                // The object is closed before the result is built, so a missing field is reported
                // only after the whole object has been consumed.
                reader.endObject()

                return ChecklistSubmitIssueResponse(
                    _issueId ?: throw Util.missingProperty(issueIdName, issueIdName, reader),
                    _clientReference
                        ?: throw Util.missingProperty(clientReferenceName, clientReferenceName, reader)
                )
            }

            2 -> {
                // A null value writes nothing and throws NullPointerException with a computed
                // message. A non-null value writes issueId first.
                val writer = args[0] as JsonWriter
                val value = args[1] as ChecklistSubmitIssueResponse?
                if (value != null) {
                    writer.beginObject()

                    val k = RandomSource.nextInt()
                    // 0xffffb177 is -20105, so this and-of-ors reduces to k xor -20105.
                    val nameIssueId = RecordBatch.decodeShifted("", ((k or 0xffffb177.toInt()) and (k.inv() or (-20105).inv())).toShort())
                    writer.name(nameIssueId)

                    intAdapter.toJson(writer, value.issueId)

                    val m = SeedRandom.randomInt()
                    // 4114 is 0x1012 and 2256 is 0x8d0, so key and step reduce to m xor 0x1012 and
                    // n xor 0x8d0.
                    val key = ((m or 0x1012) and (m.inv() or 4114.inv())).toShort().toInt()
                    val n = SeedRandom.randomInt()
                    val step = ((n or 0x8d0) and (n.inv() or 2256.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharReader("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val bits = codec.toIndex(codePoint)
                        // This differs from the read loop in that step is subtracted rather than
                        // added.
                        codes[count] = codec.fromIndex(key + count + bits - step)
                        count++
                    }
                    writer.name(String(codes, 0, count))

                    stringAdapter.toJson(writer, value.clientReference)

                    writer.endObject()
                } else {
                    // This message is built only on the null path. beginObject has not been
                    // called, so the writer is left untouched.
                    val j = SeedRandom.randomInt()
                    val key = ((j or 0x75db) and (j.inv() or 30171.inv())).toShort().toInt()
                    val step = (SeedRandom.randomInt() xor 0x7f0e).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharReader("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val bits = codec.toIndex(codePoint)
                        // ShortTable.values is indexed modulo its size, so positions past its end
                        // wrap around. With 4 entries, position 5 uses entry 1.
                        val mask = ShortTable.values[count % ShortTable.values.size].toInt()
                        // key is counted twice, and step is multiplied by the position.
                        val acc = mask xor (key + key + count * step)
                        codes[count] = codec.fromIndex(acc + bits)
                        count++
                    }
                    throw NullPointerException(String(codes, 0, count))
                }
            }

            4 -> {
                // Performs the same read as the first read branch, but builds the field-name
                // strings with different routines.
                val reader = args[0] as JsonReader
                reader.beginObject()
                var _issueId: Int? = null
                var _clientReference: String? = null
                var issueIdName: String
                var clientReferenceName: String

                do {
                    val hasNext = reader.hasNext()
                    val seedA = OffsetSource.nextInt()
                    // 22126 is 0x566e and 2977 is 0xba1, so key and step reduce to seedA xor
                    // 0x566e and seedB xor 0xba1.
                    val key = ((22126.inv() and seedA) or (seedA.inv() and 0x566e)).toShort().toInt()
                    val seedB = OffsetSource.nextInt()
                    val step = ((seedB or 0xba1) and (seedB.inv() or 2977.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharReader("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val bits = codec.toIndex(codePoint)
                        val mask = ShortTable.values[count % ShortTable.values.size].toInt()
                        // The table entry is XORed with the running offset, and the result is
                        // subtracted from the index.
                        codes[count] = codec.fromIndex(bits - (mask xor (count * step + key)))
                        count++
                    }
                    issueIdName = String(codes, 0, count)
                    clientReferenceName = LabelDecoder.decode("", (MaskSource.nextInt() xor 0xffffcda0.toInt()).toShort())
                    if (!hasNext) {
                        break
                    }
                    when (reader.selectName(options)) {
                        0 -> {
                            _issueId =
                                intAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(issueIdName, issueIdName, reader)
                        }

                        1 -> {
                            _clientReference =
                                stringAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(clientReferenceName, clientReferenceName, reader)
                        }

                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                } while (true)

                reader.endObject()

                // Either field still null here ends the read through Util.missingProperty instead
                // of producing a partial object.
                val _result = ChecklistSubmitIssueResponse(
                    _issueId ?: throw Util.missingProperty(issueIdName, issueIdName, reader),
                    _clientReference
                        ?: throw Util.missingProperty(clientReferenceName, clientReferenceName, reader)
                )

                return _result
            }

            // Writes the same two fields in the same order as the earlier write branch. The names
            // are built by other routines.
            15 -> {
                val writer = args[0] as JsonWriter
                val value = args[1] as ChecklistSubmitIssueResponse?
                if (value != null) {
                    writer.beginObject()

                    val k = SeedGenerator.getCachedValue()
                    // 0xffffd1af is -11857, so key reduces to k xor -11857.
                    val key = ((k or 0xffffd1af.toInt()) and (k.inv() or (-11857).inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharReader("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        // Each code point index moves down by key plus its position.
                        codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + count))
                        count++
                    }
                    writer.name(String(codes, 0, count))

                    intAdapter.toJson(writer, value.issueId)

                    val m = OffsetSource.nextInt()
                    val n = OffsetSource.nextInt()
                    // 20543 is 0x503f and 11168 is 0x2ba0, so both shorts passed to TextDecoder
                    // are OffsetSource values XORed with those constants.
                    val nameRef = TextDecoder.decode(
                        "",
                        ((m or 0x503f) and (m.inv() or 20543.inv())).toShort(),
                        ((n or 0x2ba0) and (n.inv() or 11168.inv())).toShort()
                    )
                    writer.name(nameRef)

                    stringAdapter.toJson(writer, value.clientReference)

                    writer.endObject()
                } else {
                    val k = SeedGenerator.getCachedValue()
                    // The complement of -26750 is 0x687d, so key is the complement of k xor
                    // 0x687d.
                    val key = (((-26750).inv() and k) or (k.inv() and 0x687d.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharReader("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val bits = codec.toIndex(codePoint)
                        codes[count] = codec.fromIndex(key + count + bits)
                        count++
                    }
                    // As in the other write branch, a null value throws before anything reaches
                    // the writer.
                    throw NullPointerException(String(codes, 0, count))
                }
            }

            6462 -> {
                // keyA is added twice per code point in the first string, and keyB three times in
                // the second.
                val keyA = (SeedGenerator.getCachedValue() xor 0xfffff9ae.toInt()).toShort().toInt()
                val codesA = IntArray("".length)
                val cursorA = CharReader("")
                var countA = 0
                while (cursorA.hasNext()) {
                    val codePoint = cursorA.nextChar()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    val bits = codec.toIndex(codePoint)
                    codesA[countA] = codec.fromIndex(keyA + keyA + countA + bits)
                    countA++
                }
                val head = String(codesA, 0, countA)

                val keyB = (OffsetSource.nextInt() xor 0x741a).toShort().toInt()
                val codesB = IntArray("".length)
                val cursorB = CharReader("")
                var countB = 0
                while (cursorB.hasNext()) {
                    val codePoint = cursorB.nextChar()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    val bits = codec.toIndex(codePoint)
                    codesB[countB] = codec.fromIndex(keyB + keyB + keyB + countB + bits)
                    countB++
                }
                val tail = String(codesB, 0, countB)

                // Both strings go to a_2.n together with 50. toString casts whatever a_2.n returns
                // to String.
                return a_2.n(50, head, tail)
            }
        }
        // Reached when the remainder matches none of the listed branches.
        return null
    }
}
