/*
 * Converts LocationResponse values to and from JSON objects with two required doubles and one
 * optional string, using Moshi's reader and writer. The constructor builds the three key names
 * once. It turns them into a selection options table and gets a double adapter and a nullable
 * string adapter from the given Moshi instance. fromJson, toJson and toString each pass a fixed
 * selector to one private router, whose remainder picks a reading, writing or text branch. Key
 * names are produced when needed by decoders, or by loops that shift code points, fed with
 * registry source values XORed with constants.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2
import com.squareup.moshi.internal.Util as f
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.CaptureCache
import app.registry.CharCodec
import app.registry.CodePointIterator
import app.registry.FieldDecoder
import app.registry.KeyNameDecoder
import app.registry.KeySource
import app.registry.KeyTable
import app.registry.LabelDecoder
import app.registry.MaskSource
import app.registry.MemberDecoder
import app.registry.NameDecoder
import app.registry.NonceSource
import app.registry.OffsetSource
import app.registry.PropertyDecoder
import app.registry.SaltSource
import app.registry.SeedSource
import app.registry.ShiftSource
import app.registry.TextDecoder
import app.registry.TokenDecoder
import app.registry.TypeNameDecoder

class LocationResponseJsonAdapter(moshi: F_2) : k_2<LocationResponse>() {
    /**
     * Holds latitudeName, longitudeName and lastUpdateName in that order, so selectName reports 0,
     * 1 or 2 for them and -1 for any other key.
     */
    @JvmField
    val options: n_2

    /**
     * One adapter serves both double slots, for reading the first and second constructor values
     * and for writing latitude and longitude.
     */
    @JvmField
    val doubleAdapter: k_2<Double>

    /**
     * Serves the third slot, where a JSON null is accepted without throwing, unlike the two
     * doubles.
     */
    @JvmField
    val nullableStringAdapter: k_2<String?>

    init {
        // Builds longitudeName by raising each code point's ordinal by three times the key plus
        // its position; with a key of 1, the character at position 2 rises by 3·1+2 = 5.
        val key = (KeySource.value() xor 0x6bc2).toShort()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var length = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val codec = CharCodec.of(codePoint)
            codes[length] = codec.fromOrdinal(codec.toOrdinal(codePoint) + 3 * key.toInt() + length)
            length++
        }
        // Only filled slots are used: a character outside the basic plane counts as two string
        // units but one code point, so length can end below the array size.
        val longitudeName = String(codes, 0, length)
        // Two MaskSource reads, taken in this order, each XORed with its own constant, give the
        // two keys for latitudeName.
        val maskFirst = MaskSource.value()
        val maskSecond = MaskSource.value()
        val latitudeName = TextDecoder.decode("", (maskFirst xor -4165).toShort(), (maskSecond xor -17606).toShort())
        val lastUpdateName = LabelDecoder.decode("", (KeySource.value() xor 0x2be4).toShort())
        // The argument order fixes the indexes the reading branches match on: latitudeName 0,
        // longitudeName 1, lastUpdateName 2.
        options = n_2.of(latitudeName, longitudeName, lastUpdateName)
        val adapterLabel = FieldDecoder.decode("", (ShiftSource.value() xor -3250).toShort())
        // Both adapters are requested with the same adapterLabel; the doubles are kept non-null by
        // the reading branches' own checks.
        doubleAdapter = a_2.e(moshi, Double::class.java, latitudeName, adapterLabel)
        nullableStringAdapter = a_2.e(moshi, String::class.java, lastUpdateName, adapterLabel)
    }

    /**
     * Selector 81601 reaches a branch only through the router's remainder; a null result passes
     * this cast as a null LocationResponse.
     */
    override fun fromJson(reader: p_2): LocationResponse? = it(
        81601,
        reader,
    ) as LocationResponse?

    override fun toJson(writer: v_2, value: LocationResponse?) {
        // toJson returns nothing, so the null the writing branches return is discarded.
        it(
            278802,
            writer,
            value,
        )
    }

    override fun toString(): String = it(
        47262,
    ) as String

    /**
     * Lets callers reach the router with any selector; the arguments must match what the chosen
     * branch casts: a reader alone, or a writer and then a value.
     */
    fun dispatch(selector: Int, vararg args: Any?): Any? = it(selector, *args)

    // Routes every entry point to its implementation by the remainder of the selector.
    private fun it(i: Int, vararg objArr: Any?): Any? {
        // The divisor is recomputed on every call from the cached value XORed with a constant; if
        // it comes out zero, % throws ArithmeticException.
        return when (i % (0xf15c6bc0.toInt() xor CaptureCache.getCachedValue())) {
            // Reads one JSON object into a LocationResponse; branch 4 does the same with names
            // from other decoders.
            1 -> {
                val jsonReader = objArr[0] as p_2
                jsonReader.beginObject()
                var dVar: Double? = null
                var dVar2: Double? = null
                var str: String? = null
                var latitudeName = ""
                var longitudeName = ""
                // Both names are rebuilt on every pass before the end check, so they still hold
                // values when the loop breaks and the missing-property errors after it need them.
                while (true) {
                    val hasNext = jsonReader.hasNext()
                    latitudeName = KeyNameDecoder.decode("", (OffsetSource.value() xor 0x4c82).toShort())
                    val first = (ShiftSource.value() xor -29082).toShort()
                    // step and first both come from ShiftSource, read in this order.
                    val step = (ShiftSource.value() xor 0xffffc161.toInt()).toShort()
                    val iArr = IntArray("".length)
                    val kotlinStringIterator = CodePointIterator("")
                    var length = 0
                    while (kotlinStringIterator.hasNext()) {
                        val codePoint = kotlinStringIterator.next()
                        val codec = CharCodec.of(codePoint)
                        // Each ordinal drops by (position times step) XOR first, since xor binds
                        // looser than *; with first 7 and step 2, position 3 gives 6 xor 7 = 1.
                        iArr[length] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (length * step xor first.toInt()))
                        length++
                    }
                    longitudeName = String(iArr, 0, length)
                    if (!hasNext) {
                        break
                    }
                    // Unknown keys are skipped together with their values; a repeated key
                    // overwrites the earlier value.
                    when (jsonReader.selectName(options)) {
                        0 -> {
                            dVar = doubleAdapter.fromJson(jsonReader)
                            if (dVar == null) {
                                // A JSON null for a required double fails at once, with the same
                                // decoded name given as both property and JSON name.
                                throw f.unexpectedNull(latitudeName, latitudeName, jsonReader)
                            }
                        }
                        1 -> {
                            dVar2 = doubleAdapter.fromJson(jsonReader)
                            if (dVar2 == null) {
                                throw f.unexpectedNull(longitudeName, longitudeName, jsonReader)
                            }
                        }
                        2 -> {
                            // The string slot stays null both when the key is absent and when its
                            // value is JSON null.
                            str = nullableStringAdapter.fromJson(jsonReader)
                        }
                        -1 -> {
                            jsonReader.skipName()
                            jsonReader.skipValue()
                        }
                    }
                }
                // endObject runs before the required-field checks, so the reader has left the
                // object when a missing-property error is thrown.
                jsonReader.endObject()
                if (dVar == null) {
                    throw f.missingProperty(latitudeName, latitudeName, jsonReader)
                }
                if (dVar2 == null) {
                    throw f.missingProperty(longitudeName, longitudeName, jsonReader)
                }
                // Argument order follows the option indexes: slot 0, slot 1, then the optional
                // string.
                LocationResponse(
                    dVar,
                    dVar2,
                    str
                )
            }
            // Writes a LocationResponse as one JSON object; branch 15 writes the same three fields
            // with names from other decoders.
            2 -> {
                val jsonWriter = objArr[0] as v_2
                val locationResponse = objArr[1] as LocationResponse?
                if (locationResponse == null) {
                    // A null value is refused before beginObject, so nothing is written for it.
                    throw NullPointerException(
                        TextDecoder.decode("", (KeySource.value() xor 0x21d2).toShort(), (KeySource.value() xor 0x4097).toShort())
                    )
                }
                jsonWriter.beginObject()
                val latitudeKey = (CaptureCache.getCachedValue() xor 0x8cd).toShort()
                val iArr = IntArray("".length)
                val kotlinStringIterator = CodePointIterator("")
                var length = 0
                while (kotlinStringIterator.hasNext()) {
                    val codePoint = kotlinStringIterator.next()
                    val codec = CharCodec.of(codePoint)
                    // Raises each ordinal by latitudeKey plus its position; with a key of 4,
                    // position 2 rises by 6.
                    iArr[length] = codec.fromOrdinal(latitudeKey + length + codec.toOrdinal(codePoint))
                    length++
                }
                jsonWriter.name(String(iArr, 0, length))
                doubleAdapter.toJson(jsonWriter, locationResponse.latitude)
                val longitudeKey = (ShiftSource.value() xor -22821).toShort()
                val iArr2 = IntArray("".length)
                val kotlinStringIterator2 = CodePointIterator("")
                var length2 = 0
                while (kotlinStringIterator2.hasNext()) {
                    val codePoint = kotlinStringIterator2.next()
                    val codec = CharCodec.of(codePoint)
                    // Here the rise is twice the key plus the position; key 3 at position 1 rises
                    // by 7.
                    iArr2[length2] = codec.fromOrdinal(2 * longitudeKey.toInt() + length2 + codec.toOrdinal(codePoint))
                    length2++
                }
                jsonWriter.name(String(iArr2, 0, length2))
                doubleAdapter.toJson(jsonWriter, locationResponse.longitude)
                jsonWriter.name(TokenDecoder.decode("", (SaltSource.value() xor -2058).toShort()))
                // lastUpdateISO goes through the nullable adapter, so a null field does not throw,
                // unlike a null value for the whole object.
                nullableStringAdapter.toJson(jsonWriter, locationResponse.lastUpdateISO)
                jsonWriter.endObject()
                // The writing branches return null, which toJson ignores.
                null
            }
            // Same reading steps as branch 1, except that each pass builds the names from two
            // CaptureCache and two SaltSource reads.
            4 -> {
                val jsonReader2 = objArr[0] as p_2
                jsonReader2.beginObject()
                var dVar6: Double? = null
                var dVar7: Double? = null
                var str4: String? = null
                var latitudeName = ""
                var longitudeName = ""
                while (true) {
                    val hasNext = jsonReader2.hasNext()
                    val first = CaptureCache.getCachedValue()
                    val second = CaptureCache.getCachedValue()
                    latitudeName = PropertyDecoder.decode("", (first xor 0xc98).toShort(), (second xor 0x4e59).toShort())
                    val third = SaltSource.value()
                    val fourth = SaltSource.value()
                    longitudeName = MemberDecoder.decode("", (third xor -25171).toShort(), (fourth xor -25867).toShort())
                    if (!hasNext) {
                        break
                    }
                    // Index meanings come from the options order set in init, the same table
                    // branch 1 uses.
                    when (jsonReader2.selectName(options)) {
                        0 -> {
                            dVar6 = doubleAdapter.fromJson(jsonReader2)
                            if (dVar6 == null) {
                                throw f.unexpectedNull(latitudeName, latitudeName, jsonReader2)
                            }
                        }
                        1 -> {
                            dVar7 = doubleAdapter.fromJson(jsonReader2)
                            if (dVar7 == null) {
                                throw f.unexpectedNull(longitudeName, longitudeName, jsonReader2)
                            }
                        }
                        2 -> {
                            str4 = nullableStringAdapter.fromJson(jsonReader2)
                        }
                        -1 -> {
                            jsonReader2.skipName()
                            jsonReader2.skipValue()
                        }
                    }
                }
                // As in branch 1, the object is closed before the required-field checks.
                jsonReader2.endObject()
                if (dVar6 == null) {
                    throw f.missingProperty(latitudeName, latitudeName, jsonReader2)
                }
                if (dVar7 == null) {
                    throw f.missingProperty(longitudeName, longitudeName, jsonReader2)
                }
                LocationResponse(
                    dVar6,
                    dVar7,
                    str4
                )
            }
            // Writes the same fields in the same order as branch 2, with names taken from
            // NameDecoder, FieldDecoder and LabelDecoder.
            15 -> {
                val jsonWriter2 = objArr[0] as v_2
                val locationResponse2 = objArr[1] as LocationResponse?
                if (locationResponse2 == null) {
                    val key = (SeedSource.value() xor 0x39dc).toShort()
                    val iArr6 = IntArray("".length)
                    val temp12 = CodePointIterator("")
                    var length6 = 0
                    while (temp12.hasNext()) {
                        val codePoint = temp12.next()
                        val codec = CharCodec.of(codePoint)
                        // Cycles through KeyTable.keys by position, so with 4 keys position 5 uses
                        // keys[1]; an empty table makes the % throw ArithmeticException.
                        val tableKey = KeyTable.keys[length6 % KeyTable.keys.size].toInt()
                        // Each ordinal rises by tableKey XORed with twice the key plus the
                        // position; key 2 at position 1 with tableKey 0 rises by 5.
                        iArr6[length6] = codec.fromOrdinal((tableKey xor (key + key + length6)) + codec.toOrdinal(codePoint))
                        length6 += 1
                    }
                    val transientText2 = String(iArr6, 0, length6)
                    // The exception is thrown before beginObject, so the writer is left untouched.
                    throw NullPointerException(transientText2)
                }
                jsonWriter2.beginObject()
                // Two NonceSource reads, in this order, supply the first and second key for the
                // latitude name.
                val first = NonceSource.value()
                val second = NonceSource.value()
                jsonWriter2.name(NameDecoder.decode("", (first xor -26454).toShort(), (second xor -20957).toShort()))
                doubleAdapter.toJson(jsonWriter2, locationResponse2.latitude)
                jsonWriter2.name(FieldDecoder.decode("", (NonceSource.value() xor 0xffff991e.toInt()).toShort()))
                doubleAdapter.toJson(jsonWriter2, locationResponse2.longitude)
                val third = OffsetSource.value()
                val fourth = OffsetSource.value()
                jsonWriter2.name(LabelDecoder.decode("", (third xor 0x4443).toShort(), (fourth xor 0x7d4).toShort()))
                // The optional string is written last, after both doubles, in the same slot order
                // that the reading branches use.
                nullableStringAdapter.toJson(jsonWriter2, locationResponse2.lastUpdateISO)
                jsonWriter2.endObject()
                null
            }
            // Builds the adapter's text from typeName and a shifted string, passed with 38 to
            // a_2.n; toString casts the result to String.
            6462 -> {
                val typeName = TypeNameDecoder.decode(
                    "",
                    (MaskSource.value() xor 0xffff81b5.toInt()).toShort(),
                    (MaskSource.value() xor 0xffffa7a4.toInt()).toShort(),
                )
                val key = (KeySource.value() xor 0x4288).toShort()
                val iArr = IntArray("".length)
                val kotlinStringIterator = CodePointIterator("")
                var length = 0
                while (kotlinStringIterator.hasNext()) {
                    val codePoint = kotlinStringIterator.next()
                    val codec = CharCodec.of(codePoint)
                    // Each ordinal drops by three times the key plus its position, the reverse of
                    // the rise used in init.
                    iArr[length] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (3 * key.toInt() + length))
                    length++
                }
                a_2.n(38, typeName, String(iArr, 0, length))
            }
            else -> {
                null
            }
        }
    }
}
