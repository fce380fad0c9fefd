/*
 * Reads and writes TermsConditionsPost as a JSON object with one list-of-strings property. The
 * init block builds the property name, the Moshi Options and the List<String> adapter, and all
 * branches share them. fromJson, toJson and toString each pass a fixed id to dispatchAction, and
 * the remainder of that id against a seed-derived modulus picks a branch. Read branches loop over
 * the object's names, and write branches emit one name followed by the list. Key and message
 * strings are built at run time from encoded text and seed values, through the decoder helpers or
 * the local decode function.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.Types as K_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2
import com.squareup.moshi.internal.Util as f
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import stringcodec.AdditiveDecoder
import stringcodec.CharCodec
import stringcodec.CharSeed
import stringcodec.CodePointIterator
import stringcodec.EncodingSeed
import stringcodec.KeyTable
import stringcodec.MaskSeed
import stringcodec.MixingDecoder
import stringcodec.OffsetDecoder
import stringcodec.OffsetSeed
import stringcodec.RotatingDecoder
import stringcodec.RotationSeed
import stringcodec.StepDecoder
import stringcodec.XorDecoder

/**
 * Converts [TermsConditionsPost] to and from JSON.
 *
 * @param moshi the Moshi instance
 */
internal class TermsConditionsPostJsonAdapter(moshi: F_2) : k_2<TermsConditionsPost>() {

    /** Holds the JSON keys and options for reading them. */
    @JvmField
    val options: n_2

    /**
     * Built once in init from the shared Moshi instance and reused by every read and write branch.
     */
    @JvmField
    val listOfStringAdapter: k_2<List<String>>

    init {
        val firstMask = MaskSeed.get()
        val secondMask = MaskSeed.get()
        val jsonName = AdditiveDecoder.decode(
            "",
            (firstMask xor 0x71fa).toShort(),
            (secondMask xor 0x308a).toShort()
        )
        // Options holds a single name, so selectName in the read branches returns 0 for it and -1
        // for any other name.
        options = n_2.of(*arrayOf(jsonName))
        val listType = K_2.newParameterizedType(List::class.java, String::class.java)
        // toShort keeps only the low 16 bits and toInt sign-extends them, so offset and step lie
        // in -32768..32767. For example, low bits of 0xFFFF give -1.
        val offset = (OffsetSeed.get() xor 0xfffffe1a.toInt()).toShort().toInt()
        val step = (OffsetSeed.get() xor 0xffffc562.toInt()).toShort().toInt()
        // For each position, the lambda subtracts a KeyTable entry, cycled by index modulo the
        // table size, xor'd with index*step+offset.
        listOfStringAdapter = a_2.d(
            moshi,
            listType,
            jsonName,
            decode("") { index, value ->
                value - (KeyTable.values[index % KeyTable.values.size].toInt() xor (index * step + offset))
            }
        )
    }

    /**
     * Reads the JSON representation from `reader`.
     */
    override fun fromJson(reader: p_2): TermsConditionsPost =
        dispatchAction(54401, reader) as TermsConditionsPost

    /** Serializes `value_` to `writer`. */
    override fun toJson(writer: v_2, value_: TermsConditionsPost?) {
        dispatchAction(61202, writer, value_)
    }

    override fun toString(): String =
        dispatchAction(6462) as String

    /**
     * Exposes dispatchAction to callers with any id and arguments.
     */
    fun dispatch(actionId: Int, vararg args: Any?): Any? = dispatchAction(actionId, *args)

    /**
     * MaskSeed is read again on each call to form the modulus, so the branch for an id depends on
     * that seed value. The ids used here are positive, so the remainder is never negative. A zero
     * modulus would throw ArithmeticException, and a remainder with no branch yields null.
     */
    private fun dispatchAction(actionId: Int, vararg args: Any?): Any? {
        // The action id is reduced by a key-dependent modulus before a branch is chosen.
        return when (actionId % (0xf15c6bc0.toInt() xor MaskSeed.get())) {
            1 -> {
                val reader = args[0] as p_2
                reader.beginObject()
                var versionIds: List<String>? = null
                var jsonName: String
                // jsonName is recomputed before the hasNext check on every pass, so after the loop
                // it holds the value from the final pass, and missingProperty reports that value.
                while (true) {
                    val hasNext = reader.hasNext()
                    // Two fresh CharSeed reads on each pass give offset and step, and the lambda
                    // subtracts (index*step) xor offset from each value.
                    val offset = (CharSeed.get() xor 0x17e5).toShort().toInt()
                    val step = (CharSeed.get() xor 0x4467).toShort().toInt()
                    jsonName = decode("") { index, value -> value - ((index * step) xor offset) }
                    if (!hasNext) {
                        break
                    }
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                        // A JSON null for the list raises unexpectedNull. If the key repeats, the
                        // later list replaces the earlier one.
                        0 -> versionIds = listOfStringAdapter.fromJson(reader)
                            ?: throw f.unexpectedNull(jsonName, jsonName, reader)
                    }
                }
                reader.endObject()
                // If the key never appeared, versionIds is still null, and a missingProperty
                // exception is thrown instead of building the object.
                TermsConditionsPost(versionIds ?: throw f.missingProperty(jsonName, jsonName, reader))
            }

            // Write branch: a null value is rejected with NullPointerException before anything is
            // written to the writer.
            2 -> {
                val writer = args[0] as v_2
                val value = args[1] as TermsConditionsPost?
                if (value == null) {
                    val offset = (MaskSeed.get() xor 0x772f).toShort().toInt()
                    throw NullPointerException(decode("") { index, code -> code + offset + index })
                }
                // Emits an object holding one name and hands the list contents to the shared list
                // adapter.
                writer.beginObject()
                val firstKey = EncodingSeed.get()
                val secondKey = EncodingSeed.get()
                writer.name(
                    XorDecoder.decode(
                        "",
                        (firstKey xor 0xfffff396.toInt()).toShort(),
                        (secondKey xor 0xffff8b7b.toInt()).toShort()
                    )
                )
                listOfStringAdapter.toJson(writer, value.versionIds)
                writer.endObject()
                null
            }

            // Same read logic as branch 1. Only the source of jsonName differs: RotatingDecoder
            // with two RotationSeed reads.
            4 -> {
                val reader = args[0] as p_2
                reader.beginObject()
                var versionIds: List<String>? = null
                var jsonName: String
                while (true) {
                    val hasNext = reader.hasNext()
                    val firstKey = RotationSeed.get()
                    jsonName = RotatingDecoder.decode(
                        "",
                        (firstKey xor 0xfffff01c.toInt()).toShort(),
                        (RotationSeed.get() xor 0xffffdeab.toInt()).toShort()
                    )
                    if (!hasNext) {
                        break
                    }
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> versionIds = listOfStringAdapter.fromJson(reader)
                            ?: throw f.unexpectedNull(jsonName, jsonName, reader)
                    }
                }
                reader.endObject()
                TermsConditionsPost(versionIds ?: throw f.missingProperty(jsonName, jsonName, reader))
            }

            // Same write logic as branch 2, but the null message comes from MixingDecoder and the
            // key name from OffsetDecoder.
            15 -> {
                val writer = args[0] as v_2
                val value = args[1] as TermsConditionsPost?
                if (value == null) {
                    val firstMask = MaskSeed.get()
                    val secondMask = MaskSeed.get()
                    throw NullPointerException(
                        MixingDecoder.decode(
                            "",
                            (firstMask xor 0x649d).toShort(),
                            (secondMask xor 0x2d45).toShort()
                        )
                    )
                }
                writer.beginObject()
                // 0xcce.inv() flips every bit of 0xcce before the xor with the RotationSeed value.
                writer.name(OffsetDecoder.decode("", (RotationSeed.get() xor 0xcce.inv()).toShort()))
                listOfStringAdapter.toJson(writer, value.versionIds)
                writer.endObject()
                null
            }

            // Builds the toString result from a StepDecoder part and a locally decoded part, and
            // passes both to a_2.n with 41.
            6462 -> {
                val firstPart = StepDecoder.decode("", (RotationSeed.get() xor 0xffffdd30.toInt()).toShort())
                val offset = (MaskSeed.get() xor 0x7231).toShort().toInt()
                val shift = (MaskSeed.get() xor 0x1588).toShort().toInt()
                a_2.n(41, firstPart, decode("") { index, value -> value - (offset + index) + shift })
            }

            else -> null
        }
    }

    /** Decodes [encoded] code point by code point, passing each index and decoded value through [transform]. */
    private inline fun decode(encoded: String, transform: (index: Int, value: Int) -> Int): String {
        // The array is sized by char count, which bounds the code point count because each code
        // point takes one or two chars. A 4-char string holding one surrogate pair fills only 3
        // slots.
        val codePoints = IntArray(encoded.length)
        val iterator = CodePointIterator(encoded)
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val codec = CharCodec.of(codePoint)
            // The code point's CharCodec turns it into a plain value, transform adjusts that value
            // by position, and the same codec turns the result back into a code point.
            codePoints[index] = codec.encode(transform(index, codec.decode(codePoint)))
            index++
        }
        // Uses only the first index slots, so unused trailing slots left by surrogate pairs are
        // dropped.
        return String(codePoints, 0, index)
    }
}
