/*
 * Converts NotDrivingRequest objects to and from two-property JSON objects through Moshi. The
 * constructor builds the name options and two string adapters, and both fromJson and toJson depend
 * on them. fromJson matches each key against the options and hands values to those adapters. It
 * also records in a bit mask whether driverId appeared, which decides how the object is
 * constructed. Property names and messages are built at run time by loops that shift each
 * character's code-point index, and a reflective constructor is looked up once and shared through
 * a volatile field.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import java.lang.reflect.Constructor
import stringcodec.CharCursor
import app.registry.CipherStream
import stringcodec.CodeMapper
import stringcodec.Entry
import app.registry.Helpers
import stringcodec.KeySource
import stringcodec.KeyTable
import app.registry.LookupDecoder
import stringcodec.MaskSource
import stringcodec.NameDecoder
import stringcodec.OffsetSource
import stringcodec.PadSource
import stringcodec.SeedSource
import stringcodec.StringUtils
import stringcodec.TwistSource

class NotDrivingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotDrivingRequest>() {
    /**
     * Order matters: selectName returns 0 for the first entry, which fromJson maps to tripId, and
     * 1 for the second, which it maps to driverId.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        Helpers.decode("", (MaskSource.value() xor 0xffffb224.toInt()).toShort()),
        StringUtils.decodeShifted("", (SeedSource.value() xor 0xfffffcc8.toInt()).toShort())
    )

    @JvmField
    val stringAdapter: JsonAdapter<String>

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    init {
        // Decodes the property name of the non-null adapter with the key table
        val hash = (OffsetSource.value() xor 0x7afd).toShort().toInt()
        val step = (OffsetSource.value() xor 0x3872).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val cp = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(cp)
            val idx = mapper.toIndex(cp)
            // The key table is used cyclically, so with a table of 4 entries, position 5 takes
            // entry 1.
            val keyWord = KeyTable.SHORT_TABLE[count % KeyTable.SHORT_TABLE.size].toInt()
            val sum = hash + hash + count * step
            // Worked example: at position 2 with hash 3 and step 2, sum is 3 + 3 + 2*2 = 10, which
            // is XORed with the key word before the character's own index is added.
            codes[count] = mapper.fromIndex((sum xor keyWord) + idx)
            count++
        }
        val propertyName = String(codes, 0, count)
        val adapterMessage = CipherStream.decodeString(
            "",
            (KeySource.value() xor 0x4b46).toShort(),
            (KeySource.value() xor 0x3452).toShort()
        )
        stringAdapter = a_2.e(moshi, String::class.java, propertyName, adapterMessage)
        // Uses the same element type as stringAdapter but fills the nullable field, which serves
        // driverId because that value may be null.
        nullableStringAdapter = a_2.e(
            moshi,
            String::class.java,
            Entry.decodeWithOffset("", (SeedSource.value() xor -23451).toShort()),
            adapterMessage
        )
    }

    @Volatile
    @JvmField
    var constructorRef: Constructor<NotDrivingRequest>? = null

    override fun fromJson(reader: JsonReader): NotDrivingRequest {
        reader.beginObject()
        var tripId: String? = null
        var driverId: String? = null
        // All bits set means no optional argument was supplied. Clearing bit 1 (value -3) marks
        // driverId as present in the JSON, even when its value is an explicit null.
        var mask = -1

        // Names reported when the required property is null or missing
        val jsonName = NameDecoder.decode("", (SeedSource.value() xor 0xffffbf68.toInt()).toShort())
        val key = (PadSource.value() xor 0xbea).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val cp = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(cp)
            val idx = mapper.toIndex(cp)
            // Unlike init, no key table is used here: each index is shifted by twice the key plus
            // the position, so position 3 with key 4 adds 11.
            codes[count] = mapper.fromIndex(key + key + count + idx)
            count++
        }
        val propertyName = String(codes, 0, count)

        while (reader.hasNext())
            // Keys not in options give -1 and are skipped along with their values. A repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> reader.let { r ->
                    r.skipName()
                    r.skipValue()
                }
                // A JSON null for tripId fails at once with unexpectedNull, which reports
                // propertyName and jsonName.
                0 -> tripId = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(propertyName, jsonName, reader))
                1 -> {
                    driverId = nullableStringAdapter.fromJson(reader)
                    mask = -3
                }
            }
        reader.endObject()
        // With mask -3, every argument is known, so the primary constructor is called directly.
        // Otherwise driverId was absent, and the mask goes to the synthetic constructor so the
        // class's own default applies. In both branches, an absent tripId throws missingProperty.
        return when (mask) {
            -3 -> (
                    tripId ?: throw Util.missingProperty(propertyName, jsonName, reader)
                    ).let { tripIdValid -> NotDrivingRequest(tripIdValid, driverId) }
            else -> {
                // The lookup signature is (String, String, int, marker), and the trailing null
                // passed to newInstance fills the marker slot.
                val localConstructor = constructorRef ?: NotDrivingRequest::class.java
                    .getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

                (tripId ?: throw Util.missingProperty(propertyName, jsonName, reader))
                    .let { tripIdValid ->
                        localConstructor.newInstance(tripIdValid, driverId, mask, null)
                    }
            }
        }
    }

    /**
     * Writes tripId first and then driverId. A null value is rejected with a NullPointerException
     * rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NotDrivingRequest?) {
        when {
            value_ != null -> writer.apply {
                beginObject()
                name(LookupDecoder.decodeChars("",
                    (KeySource.value() xor 0x18e3).toShort(),
                    (KeySource.value() xor 0x1314).toShort()))
                stringAdapter.toJson(writer, value_.tripId)

                // Builds the second property name the way the init loop does, but with a step of
                // 1, so the position is added once per character.
                val hash = (TwistSource.value() xor -7058).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val cp = cursor.nextChar()
                    val mapper = CodeMapper.forCodePoint(cp)
                    val idx = mapper.toIndex(cp)
                    val keyWord = KeyTable.SHORT_TABLE[count % KeyTable.SHORT_TABLE.size].toInt()
                    val sum = hash + hash + count
                    codes[count] = mapper.fromIndex((sum xor keyWord) + idx)
                    count++
                }
                name(String(codes, 0, count))
                nullableStringAdapter.toJson(writer, value_.driverId)
                endObject()
            }
            else -> {
                val first = (PadSource.value() xor 0x145b).toShort().toInt()
                val step = (PadSource.value() xor 0x6e03).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val cp = cursor.nextChar()
                    val mapper = CodeMapper.forCodePoint(cp)
                    // Here the offset is subtracted: at position 2 with step 5 and first 1, the
                    // index drops by (10 xor 1) = 11.
                    codes[count] = mapper.fromIndex(mapper.toIndex(cp) - (count * step xor first))
                    count++
                }
                throw NullPointerException(String(codes, 0, count))
            }
        }
    }

    /**
     * Builds a label with the same cyclic key-word loop as init, then passes it, a second computed
     * string and 39 to a_2.n.
     */
    override fun toString(): String {
        val base = (PadSource.value() xor 0x5525).toShort().toInt()
        val step = (PadSource.value() xor 0x27b7).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val cp = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(cp)
            val idx = mapper.toIndex(cp)
            val keyWord = KeyTable.SHORT_TABLE[count % KeyTable.SHORT_TABLE.size].toInt()
            val sum = base + base + count * step
            codes[count] = mapper.fromIndex((keyWord xor sum) + idx)
            count++
        }
        return a_2.n(39, String(codes, 0, count),
            CipherStream.decodeString("",
                (SeedSource.value() xor -31).toShort(),
                (SeedSource.value() xor -22253).toShort()))
    }
}
