/*
 * Converts between JSON objects holding three string members and AddVehiclePost values through
 * Moshi. The constructor works out the three member names and an adapter label from seeded
 * decoders, builds a JsonReader.Options from the names and gets a String adapter; every read and
 * write path shares those two fields. Each public method passes a fixed id to dispatch, and the
 * remainder of that id by a divisor worked out at runtime picks one of two reader bodies, two
 * writer bodies or a toString body. Reading needs all three members present and non-null, and
 * writing emits licensePlate, name, then vin.
 */
package com.melbevan.weldevex.lib.network.post

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.registry.CharReader
import app.registry.CodePointCodec
import stringcodec.FieldDecoder
import stringcodec.KeyDecoder
import stringcodec.LabelDecoder
import stringcodec.MessageDecoder
import stringcodec.NameDecoder
import stringcodec.PropertyDecoder
import stringcodec.RandomSource
import stringcodec.SeedCounter
import app.registry.SeedGenerator
import stringcodec.SeedMixer
import stringcodec.SeedProvider
import app.registry.SeedRandom
import stringcodec.SeedState
import app.registry.SeededRandom
import app.registry.ShortTable
import stringcodec.SymbolDecoder
import stringcodec.TextDecoder
import stringcodec.TokenDecoder

/**
 * Holds no state beyond the two fields set in init, so after construction one instance can serve
 * any number of reads and writes.
 */
class AddVehiclePostJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * The order of names here fixes the indexes returned by selectName: 0 is the licence plate
     * member, 1 the name member and 2 the vin member, which the reader bodies in dispatch depend
     * on.
     */
    @JvmField
    val options: JsonReaderOptions

    /**
     * One String adapter handles all three members in both directions, so a change to how strings
     * are read or written affects every field at once.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    init {
        // JSON names and the adapter label are stored encoded and decoded here.
        val nameKey = run {
            // Narrowing to Short and widening back keeps only the low 16 bits, sign-extended, so
            // base and step always fall between -32768 and 32767.
            val base = (SeedGenerator.seed() xor 0xffff829f.toInt()).toShort().toInt()
            val step = (SeedGenerator.seed() xor 0xffff8e14.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val code = chars.next()
                val codec = CodePointCodec.of(code)
                val decoded = codec.decode(code)
                val mask = index * step
                // The bitwise expression equals base xor mask; for example base 6 and mask 3 give
                // (~6 & 3) | (~3 & 6) = 1 | 4 = 5, which is 6 xor 3. That value is added to the
                // decoded code point.
                codes[index] = codec.encode(((base.inv() and mask) or (mask.inv() and base)) + decoded)
                // This sum equals index + 1, because (a and b) + (a or b) is always a + b; for
                // index 2 it gives 0 + 3 = 3.
                index = (index and 1) + (index or 1)
            }
            String(codes, 0, index)
        }
        val vinKey = run {
            val key = (SeedRandom.seed() xor 0xffffb8df.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val code = chars.next()
                val codec = CodePointCodec.of(code)
                // (key and index) + (key or index) equals key + index, so each code point is
                // shifted down by the key plus its position; key 5 at index 3 gives 1 + 7 = 8.
                codes[index] = codec.encode(codec.decode(code) - ((key and index) + (key or index)))
                index++
            }
            String(codes, 0, index)
        }
        val seed1 = RandomSource.seed()
        val seed2 = RandomSource.seed()
        // The two Short arguments reduce to bitwise mixes of the seeds with fixed masks; the
        // first, for instance, has the same bits as seed1 xnor 0x79ff.
        val licensePlateKey = TextDecoder.decode(
            "",
            (((-31232).inv() and seed1) or (seed1.inv() and 0x79ff.inv())).toShort(),
            ((seed2 or 0xffff9419.toInt()) and (seed2.inv() or (-27623).inv())).toShort()
        )
        // Must run after all three names exist; reordering these arguments would send values into
        // the wrong properties when reading.
        options = JsonReaderOptions.of(licensePlateKey, nameKey, vinKey)
        val adapterLabel = run {
            val seed = SeedProvider.seed()
            val key = ((28877.inv() and seed) or (seed.inv() and 0x70cd)).toShort().toInt()
            val codes = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val code = chars.next()
                val codec = CodePointCodec.of(code)
                val decoded = codec.decode(code)
                // Equals 2 * key + index, since key and key and key or key are both key.
                val shift = (key and key) + (key or key) + index
                // The and/or sum equals shift + decoded, so each code point is raised by twice the
                // key plus its position.
                codes[index] = codec.encode((shift and decoded) + (shift or decoded))
                index++
            }
            String(codes, 0, index)
        }
        // The licence plate name and the adapter label are passed along with the Moshi instance,
        // and the result is cast unchecked, so a wrong type only shows up when stringAdapter is
        // first used.
        stringAdapter = a_2.e(moshi, String::class.java, licensePlateKey, adapterLabel) as JsonAdapter<String>
    }

    // Every public entry point is routed here; the id modulo the decoded divisor selects the body.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // Kotlin's % keeps the sign of the dividend, so the positive ids used by this class give a
        // non-negative remainder; a divisor of zero would throw ArithmeticException, and a
        // remainder with no matching branch returns null.
        when (id % (0xf15c6bc0.toInt() xor SeedCounter.seed())) {
            1 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var licensePlate: String? = null
                var name: String? = null
                var vin: String? = null
                lateinit var licensePlateKey: String
                lateinit var nameKey: String
                lateinit var vinKey: String
                // The three names are worked out again on every pass before the hasNext check, so
                // the lateinit variables are always assigned, even for an empty object, before the
                // missingProperty calls after the loop read them.
                while (true) {
                    val hasNext = reader.hasNext()
                    val firstKey = (SeedRandom.seed() xor 0xffffe48e.toInt()).toShort()
                    val keySeed = SeedRandom.seed()
                    licensePlateKey = NameDecoder.decode(
                        "",
                        firstKey,
                        (((-4816).inv() and keySeed) or (keySeed.inv() and 0x12cf.inv())).toShort()
                    )
                    nameKey = run {
                        val seed = SeedProvider.seed()
                        val key = ((seed or 0x589f) and (seed.inv() or 22687.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val chars = CharReader("")
                        var index = 0
                        while (chars.hasNext()) {
                            val code = chars.next()
                            val codec = CodePointCodec.of(code)
                            val decoded = codec.decode(code)
                            val tableValue = ShortTable.values[index % ShortTable.values.size].toInt()
                            val mask = (key and index) + (key or index)
                            // The subtracted amount is the table entry xor (key + index); the
                            // table index wraps with the modulo, so strings longer than the table
                            // reuse its entries.
                            codes[index] = codec.encode(decoded - ((mask.inv() and tableValue) or (tableValue.inv() and mask)))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    val vinSeed1 = SeedProvider.seed()
                    val vinSeed2 = SeedProvider.seed()
                    vinKey = KeyDecoder.decode(
                        "",
                        ((vinSeed1 or 0x3f8d) and (vinSeed1.inv() or 16269.inv())).toShort(),
                        ((vinSeed2 or 0x3e19) and (vinSeed2.inv() or 15897.inv())).toShort()
                    )
                    // Breaking only after the names are set keeps the later error messages from
                    // reading an uninitialised lateinit variable.
                    if (!hasNext) {
                        break
                    }
                    // A member that appears twice is read twice and the later value replaces the
                    // earlier one.
                    when (reader.selectName(options)) {
                        -1 -> {
                            // An unrecognised member costs both skipName and skipValue, which
                            // keeps the reader at the start of the next member.
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            // An explicit JSON null fails at once with unexpectedNull, whereas a
                            // member that is absent is reported only after the whole object has
                            // been read.
                            licensePlate = stringAdapter.fromJson(reader)
                            if (licensePlate == null) {
                                throw Util.unexpectedNull(licensePlateKey, licensePlateKey, reader)
                            }
                        }
                        1 -> {
                            name = stringAdapter.fromJson(reader)
                            if (name == null) {
                                throw Util.unexpectedNull(nameKey, nameKey, reader)
                            }
                        }
                        2 -> {
                            vin = stringAdapter.fromJson(reader)
                            if (vin == null) {
                                throw Util.unexpectedNull(vinKey, vinKey, reader)
                            }
                        }
                    }
                }
                // endObject comes before the presence checks, so a missing-member error is raised
                // with the reader already past the object.
                reader.endObject()
                if (licensePlate == null) {
                    throw Util.missingProperty(licensePlateKey, licensePlateKey, reader)
                }
                if (name == null) {
                    throw Util.missingProperty(nameKey, nameKey, reader)
                }
                if (vin == null) {
                    throw Util.missingProperty(vinKey, vinKey, reader)
                }
                // Reached only when all three members were seen with non-null values, which is why
                // the constructor gets non-null strings.
                result = AddVehiclePost(licensePlate, name, vin)
            }
            2 -> {
                val writer = args[0] as JsonWriter
                val post = args[1] as AddVehiclePost?
                if (post == null) {
                    // A null value is rejected before anything is written, so the writer never
                    // holds a half-opened object.
                    val messageSeed = RandomSource.seed()
                    throw NullPointerException(
                        MessageDecoder.decode(
                            "",
                            ((messageSeed or 0xfffffaaf.toInt()) and (messageSeed.inv() or (-1361).inv())).toShort()
                        )
                    )
                }
                // Members are written in licence plate, name, vin order, each name coming from its
                // own decoder call just before its value.
                writer.beginObject()
                val seed1 = SeedCounter.seed()
                val seed2 = SeedCounter.seed()
                writer.name(
                    FieldDecoder.decode(
                        "",
                        ((seed1 or 0x835) and (seed1.inv() or 2101.inv())).toShort(),
                        ((19343.inv() and seed2) or (seed2.inv() and 0x4b8f)).toShort()
                    )
                )
                stringAdapter.toJson(writer, post.licensePlate)
                val seed3 = SeedMixer.seed()
                writer.name(
                    KeyDecoder.decodeSingle(
                        "",
                        ((seed3 or 0xfffff2c3.toInt()) and (seed3.inv() or (-3389).inv())).toShort()
                    )
                )
                stringAdapter.toJson(writer, post.name)
                // Unlike the other names this key comes from a plain xor of the seed with 0x1bff,
                // narrowed to Short.
                val vinKey = (SeedState.seed() xor 0x1bff).toShort()
                val seed4 = SeedState.seed()
                writer.name(TextDecoder.decode("", vinKey, ((28536.inv() and seed4) or (seed4.inv() and 0x6f78)).toShort()))
                stringAdapter.toJson(writer, post.vin)
                writer.endObject()
            }
            4 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var licensePlate: String? = null
                var name: String? = null
                var vin: String? = null
                lateinit var licensePlateKey: String
                lateinit var nameKey: String
                lateinit var vinKey: String
                // Same parsing flow as the other reader body, but each member name is worked out
                // by different decoders; the checks and error paths match step for step.
                while (true) {
                    val hasNext = reader.hasNext()
                    val keySeed1 = SeedState.seed()
                    val keySeed2 = SeedState.seed()
                    licensePlateKey = TokenDecoder.decode(
                        "",
                        ((keySeed1 or 0x759a) and (keySeed1.inv() or 30106.inv())).toShort(),
                        ((23930.inv() and keySeed2) or (keySeed2.inv() and 0x5d7a)).toShort()
                    )
                    nameKey = run {
                        val seed = SeededRandom.seed()
                        val key = ((seed or 0xf) and (seed.inv() or 15.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val chars = CharReader("")
                        var index = 0
                        while (chars.hasNext()) {
                            val code = chars.next()
                            val codec = CodePointCodec.of(code)
                            val decoded = codec.decode(code)
                            // Three times the key; each code point is then lowered by that amount
                            // plus its position, so key 2 at index 4 subtracts 10.
                            val shift = key + key + key
                            codes[index] = codec.encode(decoded - (shift + index))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    vinKey = PropertyDecoder.decode("", (SeedProvider.seed() xor 0x324).toShort())
                    // As in the other reader, the names are assigned before this exit so the
                    // lateinit variables are set when the loop ends.
                    if (!hasNext) {
                        break
                    }
                    // The indexes come from the shared options field, built in init from the
                    // constructor's own name decoding and not from the names decoded in this loop.
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            licensePlate = stringAdapter.fromJson(reader)
                            if (licensePlate == null) {
                                throw Util.unexpectedNull(licensePlateKey, licensePlateKey, reader)
                            }
                        }
                        1 -> {
                            name = stringAdapter.fromJson(reader)
                            if (name == null) {
                                throw Util.unexpectedNull(nameKey, nameKey, reader)
                            }
                        }
                        2 -> {
                            vin = stringAdapter.fromJson(reader)
                            if (vin == null) {
                                throw Util.unexpectedNull(vinKey, vinKey, reader)
                            }
                        }
                    }
                }
                // Presence is checked only after the object is closed, in licence plate, name, vin
                // order, so the first missing member in that order is the one reported.
                reader.endObject()
                if (licensePlate == null) {
                    throw Util.missingProperty(licensePlateKey, licensePlateKey, reader)
                }
                if (name == null) {
                    throw Util.missingProperty(nameKey, nameKey, reader)
                }
                if (vin == null) {
                    throw Util.missingProperty(vinKey, vinKey, reader)
                }
                result = AddVehiclePost(licensePlate, name, vin)
            }
            15 -> {
                val writer = args[0] as JsonWriter
                val post = args[1] as AddVehiclePost?
                if (post != null) {
                    writer.beginObject()
                    writer.name(SymbolDecoder.decode("", (SeededRandom.seed() xor 0x67ce).toShort()))
                    stringAdapter.toJson(writer, post.licensePlate)
                    val nameKey = (SeededRandom.seed() xor 0x6bc).toShort()
                    val seed1 = SeededRandom.seed()
                    writer.name(NameDecoder.decode("", nameKey, ((seed1 or 0x29d2) and (seed1.inv() or 10706.inv())).toShort()))
                    stringAdapter.toJson(writer, post.name)
                    val seed2 = SeedState.seed()
                    writer.name(LabelDecoder.decodeSingle("", ((seed2 or 0x7b16) and (seed2.inv() or 31510.inv())).toShort()))
                    stringAdapter.toJson(writer, post.vin)
                    writer.endObject()
                } else {
                    val seed1 = SeedGenerator.seed()
                    // This mask pattern gives the bitwise complement of seed1 xor 0x75e7, kept to
                    // 16 signed bits by the Short round trip.
                    val base = (((-30184).inv() and seed1) or (seed1.inv() and 0x75e7.inv())).toShort().toInt()
                    val seed2 = SeedGenerator.seed()
                    val offset = (((-31808).inv() and seed2) or (seed2.inv() and 0x7c3f.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val chars = CharReader("")
                    var index = 0
                    while (chars.hasNext()) {
                        val code = chars.next()
                        val codec = CodePointCodec.of(code)
                        // Subtracts base + index, using the and/or sum identity, and the next line
                        // adds the fixed offset back.
                        val shifted = codec.decode(code) - ((base and index) + (base or index))
                        codes[index] = codec.encode(shifted + offset)
                        index++
                    }
                    // The decoded message becomes the text of the NullPointerException thrown for
                    // a null value.
                    throw NullPointerException(String(codes, 0, index))
                }
            }
            6462 -> {
                // The prefix and suffix are decoded on every toString call, and no result is
                // cached.
                val prefix = run {
                    val seed = SeedRandom.seed()
                    val key = (((-14273).inv() and seed) or (seed.inv() and 0x37c0.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val chars = CharReader("")
                    var index = 0
                    while (chars.hasNext()) {
                        val code = chars.next()
                        val codec = CodePointCodec.of(code)
                        val decoded = codec.decode(code)
                        val shift = (key and key) + (key or key)
                        codes[index] = codec.encode(decoded - ((shift and index) + (shift or index)))
                        // Steps the index by one through the and/or identity, the same as index++.
                        index = (index and 1) + (index or 1)
                    }
                    String(codes, 0, index)
                }
                val suffix = run {
                    val seed1 = RandomSource.seed()
                    val offset = (((-2445).inv() and seed1) or (seed1.inv() and 0x98c.inv())).toShort().toInt()
                    val seed2 = RandomSource.seed()
                    val step = (((-12064).inv() and seed2) or (seed2.inv() and 0x2f1f.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val chars = CharReader("")
                    var index = 0
                    while (chars.hasNext()) {
                        val code = chars.next()
                        val codec = CodePointCodec.of(code)
                        val tableValue = ShortTable.values[index % ShortTable.values.size].toInt()
                        // The table entry is xored with a linear term, index * step + offset,
                        // before being subtracted, so every position gets a different shift.
                        codes[index] = codec.encode(codec.decode(code) - (tableValue xor (index * step + offset)))
                        index = (index and 1) + (index or 1)
                    }
                    String(codes, 0, index)
                }
                // The result is stored as Any? and cast to String by toString.
                result = a_2.n(36, prefix, suffix)
            }
            else -> return null
        }
        // Only the reader and toString bodies set result, so writer calls return null.
        return result
    }

    /**
     * The cast is unchecked at this point; if the branch picked by this id returns some other
     * object, the caller gets a ClassCastException.
     */
    fun fromJsonPost(reader: JsonReader): AddVehiclePost? = dispatch(156401, reader) as AddVehiclePost?

    override fun fromJson(reader: JsonReader): Any? = dispatch(421604, reader)

    /**
     * Typed entry point for writing; it passes its arguments through unchanged, and any null check
     * is left to the branch that dispatch picks.
     */
    fun toJson(writer: JsonWriter, value: AddVehiclePost?) {
        dispatch(469202, writer, value)
    }

    /**
     * Overrides JsonAdapter's untyped toJson; the value is cast to AddVehiclePost? inside
     * whichever writer branch handles this id.
     */
    override fun toJson(writer: JsonWriter, value: Any?) {
        dispatch(136015, writer, value)
    }

    /**
     * If the branch picked by this id yields null, the cast to String throws instead of returning
     * a default text.
     */
    override fun toString(): String = dispatch(516462) as String

    /**
     * Forwards any id and arguments straight to dispatch; callers must pass arguments in the order
     * the chosen branch reads them, writer then value, or reader alone.
     */
    fun call(id: Int, vararg args: Any?): Any? = dispatch(id, *args)
}
