/*
 * Converts TripEventResponse to and from a JSON object that holds one string field, eventType.
 * Every public method passes an integer id to dispatch. dispatch picks a branch from the remainder
 * of that id against a divisor computed at run time, so which branch a call reaches depends on
 * SeedGenerator. The init block builds one field name at construction time, and both the reader
 * Options and the String adapter use it. The read branches scan the object, skip unknown names and
 * fail when eventType is absent or null; the write branches reject a null value and write a
 * one-field object.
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
import app.registry.LookupDecoder
import app.registry.MessageDecoder
import app.registry.NameDecoder
import app.registry.OffsetSource
import app.registry.ReflectiveStrings
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeedSource
import app.registry.ShortTable
import app.registry.XorShiftRandom

class TripEventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TripEventResponse>() {

    // Routes each member call by its numeric id.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        var returnValue: Any? = null
        // The divisor is 0xf15c6bc0 xor SeedGenerator.getCachedValue(), and it is worked out again
        // on every call. Any id whose remainder matches no branch makes dispatch return null. If
        // the two values are equal, the divisor is zero and % throws ArithmeticException.
        when (id % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
            1 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var eventType: String? = null
                var name = ""
                while (true) {
                    val hasNext = reader.hasNext()
                    val seed = OffsetSource.lazyInt()
                    // (a or b) and (a.inv() or b.inv()) equals a xor b: for a = 6 and b = 3 it
                    // gives 7 with bit 2 cleared, which is 5. (-5543).inv() is the complement of
                    // 0xffffea59, so key is seed xor 0xffffea59, cut to its low 16 bits and
                    // sign-extended by toShort().toInt().
                    val key = ((seed or 0xffffea59.toInt()) and (seed.inv() or (-5543).inv())).toShort().toInt()
                    val stepSeed = OffsetSource.lazyInt()
                    // (-4344).inv() equals 0x10f7, so step has a bit set wherever stepSeed agrees
                    // with 0x10f7, which is the inverse of their xor, narrowed to a signed 16-bit
                    // value.
                    val step = (((-4344).inv() and stepSeed) or (stepSeed.inv() and 0x10f7.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val chars = CharReader("")
                    var index = 0
                    // Rebuilds the text one code point at a time: the codec turns the code point
                    // into a value, the value is shifted by key xor (index * step), and the codec
                    // turns the result back into a code point.
                    while (chars.hasNext()) {
                        val codePoint = chars.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val mask = index * step
                        val shift = (key.inv() and mask) or (mask.inv() and key)
                        codes[index] = codec.fromValue(shift + codec.toValue(codePoint))
                        index++
                    }
                    // name is rebuilt on every pass, including the last pass that ends the loop,
                    // so it is ready when missingProperty uses it after the loop.
                    name = String(codes, 0, index)
                    if (!hasNext) {
                        break
                    }
                    // options holds a single name, so selectName returns 0 for that name and -1
                    // for any other; a match consumes the name and leaves its value next in the
                    // stream.
                    val idx: Int = reader.selectName(options)
                    if (idx != -1) when (idx) {
                        0 -> {
                            eventType = stringAdapter.fromJson(reader)
                            // A JSON null for a field that is present fails here, with a different
                            // error from the field being absent, which is caught after the loop.
                            if (eventType == null) {
                                throw Util.unexpectedNull(name, name, reader)
                            }
                        }
                        else -> Unit
                    } else {
                        // An unknown entry needs both its name and its value consumed; otherwise
                        // the next hasNext or selectName would land on the stray value.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
                reader.endObject()
                if (eventType != null) {
                    returnValue = TripEventResponse(eventType)
                } else {
                    // Reached when the object ended without a matching name, so eventType was
                    // never assigned.
                    throw Util.missingProperty(name, name, reader)
                }
            }
            // Write branch: a null value throws before anything is written, so the writer never
            // holds a half-open object.
            2 -> {
                val writer = args[0] as JsonWriter
                val value = args[1] as TripEventResponse?
                if (value == null) {
                    val message = MessageDecoder.decode("", (SeedRandom.randomInt() xor 0x53b0).toShort())
                    throw NullPointerException(message)
                }
                writer.beginObject()
                // The name comes from LookupDecoder.decodePair, whose two 16-bit arguments each
                // come from a separate XorShiftRandom.nextInt3() call xored with its own constant.
                writer.name(LookupDecoder.decodePair("", (XorShiftRandom.nextInt3() xor 0xfffff37e.toInt()).toShort(), (XorShiftRandom.nextInt3() xor 0xffffdea8.toInt()).toShort()))
                stringAdapter.toJson(writer, value.eventType)
                writer.endObject()
            }
            // Same read flow as above; only the derivation of name differs.
            4 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var eventType: String? = null
                var name = ""
                while (true) {
                    val hasNext = reader.hasNext()
                    val key = (OffsetSource.lazyInt() xor 0xffff8f99.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val chars = CharReader("")
                    var index = 0
                    while (chars.hasNext()) {
                        val codePoint = chars.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        // The shift is key + key + index: for key 2 and index 3, the codec value
                        // grows by 7.
                        codes[index] = codec.fromValue(key + key + index + codec.toValue(codePoint))
                        index++
                    }
                    name = String(codes, 0, index)
                    if (!hasNext) {
                        break
                    }
                    val idx: Int = reader.selectName(options)
                    if (idx != -1) when (idx) {
                        0 -> {
                            eventType = stringAdapter.fromJson(reader)
                            if (eventType == null) {
                                throw Util.unexpectedNull(name, name, reader)
                            }
                        }
                        else -> Unit
                    } else {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
                reader.endObject()
                if (eventType != null) {
                    returnValue = TripEventResponse(eventType)
                } else {
                    throw Util.missingProperty(name, name, reader)
                }
            }
            // Second write branch: it builds the field name inline instead of calling a decoder.
            15 -> {
                val writer = args[0] as JsonWriter
                val value = args[1] as TripEventResponse?
                if (value != null) {
                    writer.beginObject()
                    val key = (SecureRandomSource.nextInt2() xor 0xffffe41b.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val chars = CharReader("")
                    var index = 0
                    while (chars.hasNext()) {
                        val codePoint = chars.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        // The table is read cyclically: with four entries, index 5 reads entry 1.
                        val tableValue = ShortTable.VALUES[index % ShortTable.VALUES.size].toInt()
                        val shift = key + key + index
                        // The shift and the table entry are combined with xor, the complement form
                        // of the identity noted above.
                        codes[index] = codec.fromValue(((shift.inv() and tableValue) or (tableValue.inv() and shift)) + codec.toValue(codePoint))
                        index++
                    }
                    writer.name(String(codes, 0, index))
                    stringAdapter.toJson(writer, value.eventType)
                    writer.endObject()
                } else {
                    // A null value builds an exception message the same way and throws without
                    // touching the writer.
                    val seed = SeedGenerator.getCachedValue()
                    val key = ((2188.inv() and seed) or (seed.inv() and 0x88c)).toShort().toInt()
                    val stepSeed = SeedGenerator.getCachedValue()
                    val step = ((29908.inv() and stepSeed) or (stepSeed.inv() and 0x74d4)).toShort().toInt()
                    val codes = IntArray("".length)
                    val chars = CharReader("")
                    var index = 0
                    while (chars.hasNext()) {
                        val codePoint = chars.next()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val mask = index * step
                        // (mask or key) and (mask.inv() or key.inv()) is mask xor key, and here it
                        // is subtracted from the codec value instead of added.
                        codes[index] = codec.fromValue(codec.toValue(codePoint) - ((mask or key) and (mask.inv() or key.inv())))
                        index++
                    }
                    throw NullPointerException(String(codes, 0, index))
                }
            }
            // Builds the text returned by toString from two rebuilt pieces passed to a_2.n.
            6462 -> {
                val seed = SecureRandomSource.nextInt2()
                // (-20093).inv() equals 0x4e7c, so key is the inverse of seed xor 0x4e7c, narrowed
                // to 16 bits.
                val key = (((-20093).inv() and seed) or (seed.inv() and 0x4e7c.inv())).toShort().toInt()
                val codes = IntArray("".length)
                val chars = CharReader("")
                var index = 0
                while (chars.hasNext()) {
                    val codePoint = chars.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index))
                    index++
                }
                val typeName = String(codes, 0, index)
                val suffixSeed = SeedRandom.randomInt()
                // (s or 0x6c6f) and (s.inv() or 27759.inv()) is s xor 0x6c6f, because 27759 is
                // 0x6c6f.
                returnValue = a_2.n(39, typeName, NameDecoder.decode("", ((suffixSeed or 0x6c6f) and (suffixSeed.inv() or 27759.inv())).toShort()))
            }
            else -> return null
        }
        return returnValue
    }

    @JvmField
    val options: Options

    /**
     * Both read and write branches use this for the eventType value.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?>

    init {
        // Decodes the JSON name shared by the reader options and the string adapter.
        val seed = XorShiftRandom.nextInt3()
        // key is seed xor 0xffff83f8, because (-31752).inv() is the complement of that mask; the
        // loop below then adds index xor key to each code value.
        val key = ((seed or 0xffff83f8.toInt()) and (seed.inv() or (-31752).inv())).toShort().toInt()
        val codes = IntArray("".length)
        val chars = CharReader("")
        var index = 0
        while (chars.hasNext()) {
            val codePoint = chars.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            codes[index] = codec.fromValue(((index.inv() and key) or (key.inv() and index)) + codec.toValue(codePoint))
            index++
        }
        val fieldName = String(codes, 0, index)
        options = Options.of(fieldName)
        // options and stringAdapter are assigned from the same fieldName, so they always refer to
        // one name.
        stringAdapter = a_2.e(moshi, String::class.java, fieldName, ReflectiveStrings.decodeString("", (SeedSource.nextValue() xor 0xe8).toShort(), (SeedSource.nextValue() xor 0x3fa1).toShort()))
    }

    /**
     * A null returned by dispatch passes through the nullable cast as a null result.
     */
    override fun fromJson(reader: JsonReader): TripEventResponse? =  dispatch(584804, reader) as TripEventResponse?
    fun fromJsonTyped(reader: JsonReader): TripEventResponse? =  dispatch(204001, reader) as TripEventResponse?
    override fun toJson(writer: JsonWriter, value: TripEventResponse?) {
        dispatch(34015, writer, value)
    }
    fun toJsonTyped(writer: JsonWriter, value: TripEventResponse?) {
        dispatch(54402, writer, value)
    }
    override fun toString(): String {
        return dispatch(210462) as String
    }

    /**
     * Lets callers reach any dispatch branch with an arbitrary id and arguments.
     */
    fun invokeDispatch(id: Int, vararg args: Any?): Any? = dispatch(id, *args)

}
