/*
 * Converts ChecklistSubmitResponse objects to and from JSON objects through Moshi, where each
 * object holds one list of issue responses under a single property name. fromJson, toJson,
 * toString and invoke each forward a numeric call code to dispatch, which picks a branch by
 * reducing that code modulo a value derived from KeyHolder.key(). The reading branches walk the
 * object's fields, match names against options and hand the list value to
 * listOfChecklistSubmitIssueResponseAdapter, while the writing branches emit the same shape
 * through that adapter. Field names and error labels are rebuilt at run time from code points
 * shifted by derived keys.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.CodePointCodec
import decoding.CodePointReader
import decoding.KeyBank
import decoding.KeyCache
import decoding.KeyHolder
import decoding.KeyPool
import decoding.KeyRing
import decoding.KeyStash
import decoding.KeyTable
import decoding.KeyVault
import app.registry.LookupDecoder
import decoding.OffsetDecoder
import app.registry.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The moshi parameter is used only while building listOfChecklistSubmitIssueResponseAdapter during
 * construction.
 */
class ChecklistSubmitResponseJsonAdapter (moshi: Moshi) : JsonAdapter<ChecklistSubmitResponse>() {
    // Runs the adapter operation selected by the given call code.
    private fun dispatch(i: Int, vararg objects: Any?): Any? {
        // Only the reading branches and the text branch assign this, so the writing branches
        // return null to their callers.
        var result: Any? = null
        // The branch depends on both the call code and the runtime value of KeyHolder.key(), and a
        // zero divisor would throw ArithmeticException.
        when (i % (KeyHolder.key() xor 0xF15C6BC0L.toInt())) {
            6462 -> {
                val lazyInt = KeyCache.key()
                // This equals lazyInt xor 15559, because 0x3cc7 is 15559. toShort().toInt() then
                // keeps the low 16 bits, sign-extended.
                val key = ((15559.inv() and lazyInt) or (lazyInt.inv() and 0x3cc7)).toShort().toInt()
                val codes = IntArray("".length)
                val codeReader = CodePointReader("")
                var index = 0
                while (codeReader.hasNext()) {
                    val codePoint = codeReader.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    val value = codec.toIndex(codePoint)
                    // sum starts at twice the key, and the carry loop adds index bit by bit. For
                    // example, sum 5 plus carry 3 gives 6 with carry 2, then 4 with carry 4, then
                    // 0 with carry 8, and finally 8.
                    var sum = key + key
                    var carry = index
                    while (carry != 0) {
                        val xor = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = xor
                    }
                    // Each code point moves down by 2·key + index inside its codec's index range,
                    // so the shift differs by position.
                    codes[index] = codec.fromIndex(value - sum)
                    // This adds 1 to index by carry propagation. After the loop, index is also the
                    // count of filled entries.
                    var step = 1
                    while (step != 0) {
                        val xor = index xor step
                        step = (index and step) shl 1
                        index = xor
                    }
                }
                val text = String(codes, 0, index)
                val seed = KeyHolder.key()
                // The value returned for this text and the second rebuilt string becomes
                // toString's result.
                result = a_2.n(
                    45,
                    text,
                    StringDecoder.decodeWithKeys(
                        "",
                        ((3506.inv() and seed) or (seed.inv() and 0xdb2)).toShort(),
                        (KeyHolder.key() xor 0x4e5f).toShort()
                    )
                )
            }

            4 -> {
                val reader = objects[0] as JsonReader
                reader.beginObject()
                // This stays null until the matching field is read, so null after the loop means
                // the property never appeared.
                var issueResponses: List<ChecklistSubmitIssueResponse>? = null
                var hasNext: Boolean
                var secondArg: String
                var firstArg: String
                // A do-while runs the body at least once, so firstArg and secondArg are always
                // assigned before missingProperty may need them after the loop, even for an empty
                // object.
                do {
                    hasNext = reader.hasNext()
                    val seed2 = KeyStash.key()
                    // This equals seed2 xor 25070, since (a or b) and (not a or not b) is a xor b,
                    // and 0x61ee is 25070.
                    val key4 = ((seed2 or 0x61ee) and (seed2.inv() or 25070.inv())).toShort().toInt()
                    val seed3 = KeyStash.key()
                    val key5 = ((13658.inv() and seed3) or (seed3.inv() and 0x355a)).toShort().toInt()
                    val codes = IntArray("".length)
                    val codeReader = CodePointReader("")
                    var index = 0
                    while (codeReader.hasNext()) {
                        val codePoint = codeReader.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        var addend = codec.toIndex(codePoint)
                        // The start value is a KEYS entry, cycled by index modulo the table size,
                        // xored with 2·key4 + index·key5, because (a and a) + (a or a) is 2a. The
                        // inner loop then adds the code point's index.
                        var sum = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor
                            ((key4 and key4) + (key4 or key4) + index * key5)
                        while (addend != 0) {
                            val xor = sum xor addend
                            addend = (sum and addend) shl 1
                            sum = xor
                        }
                        codes[index] = codec.fromIndex(sum)
                        var step = 1
                        while (step != 0) {
                            val xor = index xor step
                            step = (index and step) shl 1
                            index = xor
                        }
                    }
                    secondArg = String(codes, 0, index)
                    val seed4 = KeyHolder.key()
                    val key6 = ((seed4 or 0x4f0d) and (seed4.inv() or 20237.inv())).toShort().toInt()
                    val seed5 = KeyHolder.key()
                    val key7 = ((seed5 or 0x5eaf) and (seed5.inv() or 24239.inv())).toShort().toInt()
                    val codes2 = IntArray("".length)
                    val codeReader2 = CodePointReader("")
                    var index2 = 0
                    while (codeReader2.hasNext()) {
                        val codePoint = codeReader2.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val value = codec.toIndex(codePoint)
                        val scaled = index2 * key7
                        // mixed is scaled xor key6. The next line adds mixed to value, since (a
                        // and b) + (a or b) equals a + b.
                        val mixed = (scaled or key6) and (scaled.inv() or key6.inv())
                        codes2[index2] = codec.fromIndex((mixed and value) + (mixed or value))
                        var step = 1
                        while (step != 0) {
                            val xor = index2 xor step
                            step = (index2 and step) shl 1
                            index2 = xor
                        }
                    }
                    firstArg = String(codes2, 0, index2)
                    // Both labels are rebuilt on every pass, including the last one, where hasNext
                    // is false and no name is read.
                    if (hasNext) {
                        // options holds a single name, so selectName returns 0 for that name and
                        // -1 for any other.
                        when (reader.selectName(options)) {
                            0 -> {
                                // A JSON null for the list throws instead of being stored. A
                                // repeated key overwrites the earlier list.
                                issueResponses = listOfChecklistSubmitIssueResponseAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(firstArg, secondArg, reader)
                            }

                            -1 -> {
                                // The unknown name and its whole value are consumed together, so
                                // the reader stays positioned at the next name.
                                reader.skipName()
                                reader.skipValue()
                            }
                        }
                    }
                } while (hasNext)
                reader.endObject()
                // For an empty object or one without the property, issueResponses is still null,
                // and missingProperty is thrown.
                result = issueResponses?.let { ChecklistSubmitResponse(it) }
                    ?: throw Util.missingProperty(firstArg, secondArg, reader)
            }

            // The argument order is writer at objects[0] and value at objects[1], matching the
            // order toJson passes them.
            15 -> {
                val checklistSubmitResponse = objects[1] as ChecklistSubmitResponse?
                val jsonWriter = objects[0] as JsonWriter
                // A null value is never written as JSON null. It raises a NullPointerException
                // whose message is built below.
                if (checklistSubmitResponse == null) {
                    val key = (KeyVault.key() xor 0xffffe02f.toInt()).toShort().toInt()
                    val seed = KeyVault.key()
                    val key1 = (((-7196).inv() and seed) or (seed.inv() and 0x1c1b.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val codeReader = CodePointReader("")
                    var index = 0
                    while (codeReader.hasNext()) {
                        val codePoint = codeReader.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        // Each code point's index is shifted by key1 − key − index.
                        codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + index) + key1)
                        // This is index + 1, since (a and 1) + (a or 1) equals a + 1. For example,
                        // index 2 gives 0 + 3 = 3.
                        index = (index and 1) + (index or 1)
                    }
                    throw NullPointerException(String(codes, 0, index))
                } else {
                    // The written object contains exactly one property, and its list value is
                    // written entirely by the list adapter.
                    jsonWriter.beginObject()
                    val seed = KeyHolder.key()
                    jsonWriter.name(StringDecoder.decode("", ((12762.inv() and seed) or (seed.inv() and 0x31da)).toShort()))
                    listOfChecklistSubmitIssueResponseAdapter.toJson(jsonWriter, checklistSubmitResponse.issueSubmitResponses)
                    jsonWriter.endObject()
                }

            }
            2 -> {
                val checklistSubmitResponse = objects[1] as ChecklistSubmitResponse?
                val jsonWriter = objects[0] as JsonWriter
                if (checklistSubmitResponse == null) {
                    val key = (KeyVault.key() xor 0xffffb4d8.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val codeReader = CodePointReader("")
                    var index = 0
                    while (codeReader.hasNext()) {
                        val codePoint = codeReader.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val value = codec.toIndex(codePoint)
                        // doubled is 2·key, withKey is 3·key and offset is 3·key + index, so each
                        // code point rises by three times the key plus its position. For example,
                        // key 1 at index 2 gives 5.
                        val doubled = (key and key) + (key or key)
                        val withKey = (doubled and key) + (doubled or key)
                        val offset = (withKey and index) + (withKey or index)
                        codes[index] = codec.fromIndex((offset and value) + (offset or value))
                        index++
                    }
                    throw NullPointerException(String(codes, 0, index))
                } else {
                    jsonWriter.beginObject()
                    val key = (KeyRing.key() xor 0xffffac01.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val codeReader = CodePointReader("")
                    var index = 0
                    while (codeReader.hasNext()) {
                        val codePoint = codeReader.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val value = codec.toIndex(codePoint)
                        // sum becomes 2·key + index through the carry loop and is then added to
                        // the code point.
                        var sum = (key and key) + (key or key)
                        var carry = index
                        while (carry != 0) {
                            val xor = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = xor
                        }
                        codes[index] = codec.fromIndex(sum + value)
                        index = (index and 1) + (index or 1)
                    }
                    jsonWriter.name(String(codes, 0, index))
                    listOfChecklistSubmitIssueResponseAdapter.toJson(jsonWriter, checklistSubmitResponse.issueSubmitResponses)
                    jsonWriter.endObject()
                }
            }

            // This reading branch follows the same field loop as the other reader, but its labels
            // come from LookupDecoder and OffsetDecoder.
            1 -> {
                val jsonReader = objects[0] as JsonReader
                jsonReader.beginObject()
                var list3: List<ChecklistSubmitIssueResponse>? = null
                var hasNext: Boolean
                var secondArg: String
                var firstArg: String
                do {
                    hasNext = jsonReader.hasNext()
                    val seed = KeyPool.key()
                    secondArg = LookupDecoder.decode(
                        "",
                        ((seed or 0xffffcd64.toInt()) and (seed.inv() or (-12956).inv())).toShort(),
                        (KeyPool.key() xor 0xfffff510.toInt()).toShort()
                    )
                    firstArg = OffsetDecoder.decode("", (KeyBank.key() xor 0x250d).toShort())
                    if (hasNext) {
                        when (jsonReader.selectName(options)) {
                            0 -> {
                                list3 = listOfChecklistSubmitIssueResponseAdapter.fromJson(jsonReader)
                                // The same rule applies here: a JSON null for the list is rejected
                                // rather than kept.
                                if (list3 == null) {
                                    throw Util.unexpectedNull(firstArg, secondArg, jsonReader)
                                }
                            }
                            -1 -> {
                                jsonReader.skipName()
                                jsonReader.skipValue()
                            }
                        }
                    }
                } while (hasNext)
                jsonReader.endObject()
                // The response is built only when the list was read, and otherwise missingProperty
                // reports the absent field.
                result = list3?.let { ChecklistSubmitResponse(it) }
                    ?: throw Util.missingProperty(firstArg, secondArg, jsonReader)
            }

            else -> return null
        }
        // Codes that match no branch return null through the else case before reaching this line.
        return result
    }

    public override fun fromJson(reader: JsonReader): ChecklistSubmitResponse? {
        // Only the reader is passed, and the branch is selected by 68001 reduced by the divisor.
        return dispatch(68001, reader) as ChecklistSubmitResponse?
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistSubmitResponse?) {
        // The writer goes first and the value second, because the writing branches read them in
        // that order.
        dispatch(224402, writer, value_)
    }

    override fun toString(): String {
        // The cast assumes the selected branch produces a String, and a null result here would
        // fail the cast.
        return dispatch(115262) as String
    }

    @JvmField
    val options: Options = run {
        val seed = KeyPool.key()
        Options.of(StringDecoder.decode("", (((-1843).inv() and seed) or (seed.inv() and 0x732.inv())).toShort()))
    }

    @JvmField
    val listOfChecklistSubmitIssueResponseAdapter: JsonAdapter<List<ChecklistSubmitIssueResponse>> = run {
        // This builds a runtime Type for a list of ChecklistSubmitIssueResponse, passed on below
        // together with moshi.
        val type = Types.newParameterizedType(MutableList::class.java, ChecklistSubmitIssueResponse::class.java)
        val key = (KeyCache.key() xor 0x61c6).toShort().toInt()
        val codes = IntArray("".length)
        val codeReader = CodePointReader("")
        var index = 0
        while (codeReader.hasNext()) {
            val codePoint = codeReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val value = codec.toIndex(codePoint)
            var sum = (key and key) + (key or key)
            var carry = index
            while (carry != 0) {
                val xor = sum xor carry
                carry = (sum and carry) shl 1
                sum = xor
            }
            codes[index] = codec.fromIndex(value - sum)
            index++
        }
        val adapterArg = String(codes, 0, index)
        val key2 = (KeyVault.key() xor 0xffffcb36.toInt()).toShort()
        val seed = KeyVault.key()
        // The value returned for moshi, the list type and the two rebuilt strings becomes the list
        // adapter used by every reading and writing branch.
        a_2.d(
            moshi,
            type,
            adapterArg,
            StringDecoder.decodeWithKeys("", key2, (((-9720).inv() and seed) or (seed.inv() and 0x25f7.inv())).toShort())
        )
    }

    // Gives outside callers access to the dispatched operations.
    operator fun invoke(i: Int, vararg os: Any?): Any? = dispatch(i, *os)


}
