/*
 * Reads and writes ResultsResponse objects as JSON through Moshi. The constructor builds its key
 * names and adapter labels at runtime from literals and seed values. It packs nine of those names
 * into a JsonReader.Options table, whose order fixes which selectName index fills which property,
 * and asks a_2 for four value adapters. The fromJson, toJson and toString overrides all pass into
 * the private dispatch, which reduces a fixed selector by a runtime divisor. The chosen branch
 * either reads the nine values and checks three required ones, writes them in a fixed order, or
 * builds the toString text. The options table and adapters are set once in init and only read
 * after that.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.Types as K_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2

import com.squareup.moshi.internal.Util as f

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import app.registry.CharReader
import app.registry.CodePointCodec
import registry.GlyphDecoder
import registry.KeyDecoder
import registry.LabelDecoder
import registry.LiteralDecoder
import app.registry.LookupDecoder
import registry.MessageDecoder
import registry.NameDecoder
import registry.PhraseDecoder
import registry.RandomSource
import registry.ScriptDecoder
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeededRandom
import app.registry.ShortTable
import app.registry.SlotMixer
import app.registry.SlotState
import registry.SymbolDecoder
import registry.TextDecoder
import registry.TokenDecoder
import registry.WordDecoder
import app.registry.XorShiftRandom

/**
 * JsonAdapter for ResultsResponse. The moshi argument is used only during construction to get the
 * value adapters and is not kept as a field.
 */
class ResultsResponseJsonAdapter(
    moshi: F_2
) : k_2<ResultsResponse>() {

    /**
     * Selector table for reader.selectName. The position of each name passed to n_2.of in init is
     * the index the read branches switch on, so reordering those arguments without reordering the
     * when branches would put values into the wrong properties.
     */
    @JvmField
    val options: n_2
    /**
     * Handles the four optional text properties on read and on write. A JSON null leaves the
     * property null.
     */
    @JvmField
    val nullableStringAdapter: k_2<String?>
    /**
     * Declared as String? so fromJson can return null. The read branches use it for the three
     * required properties and throw as soon as it yields null, so the non-null rule is enforced
     * here and not by this adapter's type.
     */
    @JvmField
    val stringAdapter: k_2<String?>
    /**
     * Handles year. It is built with Int::class.javaObjectType, the boxed Integer class, so a JSON
     * null can come back as null instead of needing a primitive int.
     */
    @JvmField
    val nullableIntAdapter: k_2<Int?>
    /**
     * Handles subscriptionTypes and is built for the parameterized List<String> type made in init.
     */
    @JvmField
    val nullableListOfStringAdapter: k_2<List<String>?>

    /**
     * Runs once per adapter instance. Every key here comes from runtime seed values, so the seed
     * sources must give matching values for the names written and the names read to agree.
     */
    init {
        // Builds one code point per character the CharReader yields. Each character's
        // CodePointCodec index is raised by twice the 16-bit key plus its position, then turned
        // back into a code point.
        val vehicleIdKey = run {
            // toShort keeps only the low 16 bits with their sign, and toInt widens them again. For
            // example, a xor result of 0x18000 becomes -32768.
            val key = (SecureRandomSource.seed() xor 0x1065).toShort().toInt()
            // The buffer has one slot per char of the literal, and String(buf, 0, pos) later uses
            // only the slots the loop filled.
            val buf = IntArray("".length)
            val chars = CharReader("")
            var pos = 0
            while (chars.hasMore()) {
                val ch = chars.nextChar()
                val codec = CodePointCodec.forCodePoint(ch)
                // With key 3 at pos 2, a character at codec index 10 maps to 10 + 3 + 3 + 2 = 18
                // before fromIndex turns it back into a code point.
                buf[pos] = codec.fromIndex(codec.toIndex(ch) + key + key + pos)
                pos++
            }
            String(buf, 0, pos)
        }
        // Same loop shape, but the key is added three times.
        val vinKey = run {
            val key = (SeedRandom.seed() xor 0x5531).toShort().toInt()
            val buf = IntArray("".length)
            val chars = CharReader("")
            var pos = 0
            while (chars.hasMore()) {
                val ch = chars.nextChar()
                val codec = CodePointCodec.forCodePoint(ch)
                buf[pos] = codec.fromIndex(codec.toIndex(ch) + key + key + key + pos)
                pos++
            }
            String(buf, 0, pos)
        }
        // decodeRange gets two 16-bit values, each from its own SecureRandomSource.seed() call
        // xored with a different constant.
        val fuelTypeKey = LookupDecoder.decodeRange(
            "",
            (SecureRandomSource.seed() xor 0x2086).toShort(),
            (SecureRandomSource.seed() xor 0x11d1).toShort()
        )
        // 0xffffba73.toInt() is a negative Int, and only its low 16 bits survive the toShort.
        val licensePlateKey = LabelDecoder.decode("", (XorShiftRandom.seed() xor 0xffffba73.toInt()).toShort())
        // Uses two keys. Each index is lowered by first + pos and then raised by second, so with
        // first 5, second 2 and pos 1, an index of 20 becomes 20 - 6 + 2 = 16.
        val makeKey = run {
            val first = (RandomSource.seed() xor 0xffff8146.toInt()).toShort().toInt()
            val second = (RandomSource.seed() xor -13960).toShort().toInt()
            val buf = IntArray("".length)
            val chars = CharReader("")
            var pos = 0
            while (chars.hasMore()) {
                val ch = chars.nextChar()
                val codec = CodePointCodec.forCodePoint(ch)
                buf[pos] = codec.fromIndex(codec.toIndex(ch) - (first + pos) + second)
                pos++
            }
            String(buf, 0, pos)
        }
        // Subtracts twice the key plus the position, the opposite shift to the vehicleIdKey loop.
        val modelKey = run {
            val key = (SeedGenerator.seed() xor 0x174d).toShort().toInt()
            val buf = IntArray("".length)
            val chars = CharReader("")
            var pos = 0
            while (chars.hasMore()) {
                val ch = chars.nextChar()
                val codec = CodePointCodec.forCodePoint(ch)
                buf[pos] = codec.fromIndex(codec.toIndex(ch) - (key + key + pos))
                pos++
            }
            String(buf, 0, pos)
        }
        val nameKey = LabelDecoder.decodeRange(
            "",
            (SeededRandom.seed() xor 0x464c).toShort(),
            (SeededRandom.seed() xor 0x6c1d).toShort()
        )
        val yearKey = KeyDecoder.decode("", (SlotMixer.seed() xor -7641).toShort())
        val subscriptionTypesKey = NameDecoder.decodeRange(
            "",
            (SecureRandomSource.seed() xor 0x6dc6).toShort(),
            (SecureRandomSource.seed() xor 0x43ba).toShort()
        )
        // Index order of this table: 0 fuelTypeKey, 1 licensePlateKey, 2 makeKey, 3 modelKey, 4
        // nameKey, 5 vehicleIdKey, 6 vinKey, 7 yearKey, 8 subscriptionTypesKey. The read branches
        // assign properties by exactly these indexes.
        options = n_2.of(
            fuelTypeKey, licensePlateKey, makeKey, modelKey, nameKey,
            vehicleIdKey, vinKey, yearKey, subscriptionTypesKey
        )

        // This name and adapterLabel are passed to a_2.e along with the moshi instance and the
        // String class.
        val nullableStringName = SymbolDecoder.decode("", (SlotState.seed() xor -4697).toShort())
        // adapterLabel is computed once and reused for all four adapter requests. Each index is
        // lowered by key xor pos, so key 6 at pos 3 subtracts 5.
        val adapterLabel = run {
            val key = (SeedGenerator.seed() xor 0x4dd8).toShort().toInt()
            val buf = IntArray("".length)
            val chars = CharReader("")
            var pos = 0
            while (chars.hasMore()) {
                val ch = chars.nextChar()
                val codec = CodePointCodec.forCodePoint(ch)
                buf[pos] = codec.fromIndex(codec.toIndex(ch) - (key xor pos))
                pos++
            }
            String(buf, 0, pos)
        }
        nullableStringAdapter = a_2.e(moshi, String::class.java, nullableStringName, adapterLabel)

        // first and second come from two separate RandomSource.seed() calls. Each index is shifted
        // by first + pos - second.
        val stringName = run {
            val first = (RandomSource.seed() xor -28842).toShort().toInt()
            val second = (RandomSource.seed() xor -10434).toShort().toInt()
            val buf = IntArray("".length)
            val chars = CharReader("")
            var pos = 0
            while (chars.hasMore()) {
                val ch = chars.nextChar()
                val codec = CodePointCodec.forCodePoint(ch)
                buf[pos] = codec.fromIndex(first + pos + codec.toIndex(ch) - second)
                pos++
            }
            String(buf, 0, pos)
        }
        stringAdapter = a_2.e(moshi, String::class.java, stringName, adapterLabel)

        // The per-position offset combines, through xor, a cycling entry of ShortTable.values with
        // base * 2 + pos * step.
        val intName = run {
            val base = (XorShiftRandom.seed() xor -17341).toShort().toInt()
            val step = (XorShiftRandom.seed() xor 0xffffbd1a.toInt()).toShort().toInt()
            val buf = IntArray("".length)
            val chars = CharReader("")
            var pos = 0
            while (chars.hasMore()) {
                val ch = chars.nextChar()
                val codec = CodePointCodec.forCodePoint(ch)
                // pos modulo the table size wraps past the end, so with four entries, pos 5 reads
                // entry 1.
                val mask = ShortTable.values[pos % ShortTable.values.size].toInt() xor (base + base + pos * step)
                buf[pos] = codec.fromIndex(mask + codec.toIndex(ch))
                pos++
            }
            String(buf, 0, pos)
        }
        // The same adapterLabel is reused here with the boxed Integer class.
        nullableIntAdapter = a_2.e(moshi, Int::class.javaObjectType, intName, adapterLabel)

        // Builds the reflective Type for List<String>. Passing List::class.java alone would lose
        // the element type.
        val listType = K_2.newParameterizedType(List::class.java, String::class.java)
        nullableListOfStringAdapter = a_2.d(
            moshi,
            listType,
            TokenDecoder.decodeRange(
                "",
                (XorShiftRandom.seed() xor -10266).toShort(),
                (XorShiftRandom.seed() xor -4197).toShort()
            ),
            adapterLabel
        )
    }

    // Routes the adapter's entry points; the selector is reduced by a runtime key.
    private fun dispatch(i: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the sign of the dividend, so each positive selector gives a remainder
        // from zero up to one less than the divisor's magnitude. A zero divisor throws
        // ArithmeticException, and a remainder that matches no branch returns null. For instance,
        // a divisor of 100 would send 455_601 to 1 and 571_202 to 2.
        when (i % (0xF15C6BC0.toInt() xor SeededRandom.seed())) {
            1 -> {
                // Read branch. args[0] must be the JsonReader, and any other type fails the cast
                // with ClassCastException.
                val reader = args[0] as p_2
                // Every property starts as null, so optional keys that never appear stay null in
                // the result.
                var fuelType: String? = null
                var licensePlate: String? = null
                var make: String? = null
                var model: String? = null
                var name: String? = null
                var vehicleId: String? = null
                var vin: String? = null
                var year: Int? = null
                var subscriptionTypes: List<String>? = null
                // lateinit lets these be assigned inside the loop and read after it.
                lateinit var errPrefix1: String
                lateinit var errPrefix2: String
                lateinit var errPrefix3: String
                reader.beginObject()
                while (true) {
                    // hasNext is read before the three messages are built, so the break below
                    // comes only after they are set.
                    val hasNext = reader.hasNext()
                    // Assigned on every pass, including the last pass that finds no more names.
                    // This means the lateinit values are set before the missingProperty checks
                    // after the loop, even for an object with no members.
                    errPrefix1 = run {
                        val first = (SeedRandom.seed() xor 0x1f9).toShort().toInt()
                        val second = (SeedRandom.seed() xor 0x6ac6).toShort().toInt()
                        val buf = IntArray("".length)
                        val chars = CharReader("")
                        var pos = 0
                        while (chars.hasMore()) {
                            val ch = chars.nextChar()
                            val codec = CodePointCodec.forCodePoint(ch)
                            buf[pos] = codec.fromIndex(codec.toIndex(ch) - (first + pos) - second)
                            pos++
                        }
                        String(buf, 0, pos)
                    }
                    errPrefix2 = run {
                        val key = (SecureRandomSource.seed() xor 0x289f).toShort().toInt()
                        val buf = IntArray("".length)
                        val chars = CharReader("")
                        var pos = 0
                        while (chars.hasMore()) {
                            val ch = chars.nextChar()
                            val codec = CodePointCodec.forCodePoint(ch)
                            buf[pos] = codec.fromIndex(key + pos + codec.toIndex(ch))
                            pos++
                        }
                        String(buf, 0, pos)
                    }
                    errPrefix3 = PhraseDecoder.decode("", (SlotMixer.seed() xor -11637).toShort())
                    // Leaves the loop only when the object has no more names. endObject follows.
                    if (!hasNext) break
                    // selectName returns the index of the matching name in options, or -1 for a
                    // name that is not in the table.
                    when (reader.selectName(options)) {
                        -1 -> {
                            // An unknown name is consumed together with its whole value, so the
                            // reader stays lined up on the next name.
                            reader.skipName()
                            reader.skipValue()
                        }
                        // If a key repeats, the later value overwrites the earlier one, so the
                        // last occurrence wins.
                        0 -> fuelType = nullableStringAdapter.fromJson(reader)
                        1 -> licensePlate = nullableStringAdapter.fromJson(reader)
                        2 -> make = nullableStringAdapter.fromJson(reader)
                        3 -> model = nullableStringAdapter.fromJson(reader)
                        4 -> {
                            name = stringAdapter.fromJson(reader)
                            // An explicit JSON null for this required property fails at once.
                            // errPrefix1 fills both name arguments of the helper.
                            if (name == null) throw f.unexpectedNull(errPrefix1, errPrefix1, reader)
                        }
                        5 -> {
                            vehicleId = stringAdapter.fromJson(reader)
                            if (vehicleId == null) throw f.unexpectedNull(errPrefix2, errPrefix2, reader)
                        }
                        6 -> {
                            vin = stringAdapter.fromJson(reader)
                            if (vin == null) throw f.unexpectedNull(errPrefix3, errPrefix3, reader)
                        }
                        7 -> year = nullableIntAdapter.fromJson(reader)
                        8 -> subscriptionTypes = nullableListOfStringAdapter.fromJson(reader)
                    }
                }
                reader.endObject()
                // After the object closes, a required property that never appeared fails. The
                // checks run in the order name, vehicleId, vin, so only the first missing one is
                // reported.
                if (name == null) throw f.missingProperty(errPrefix1, errPrefix1, reader)
                if (vehicleId == null) throw f.missingProperty(errPrefix2, errPrefix2, reader)
                if (vin == null) throw f.missingProperty(errPrefix3, errPrefix3, reader)

                // Arguments follow the constructor order, fuelType through subscriptionTypes.
                // name, vehicleId and vin are smart-cast to non-null by the checks above.
                return ResultsResponse(
                    fuelType, licensePlate, make, model,
                    name, vehicleId, vin, year, subscriptionTypes
                )
            }
            2 -> {
                // Write branch. args[0] must be the JsonWriter and args[1] the value.
                val writer = args[0] as v_2
                val value = args[1] as ResultsResponse?
                if (value == null) {
                    // A null value is rejected before anything is written, so the writer is never
                    // left with a half-open object.
                    throw NullPointerException(LiteralDecoder.decode("", (SeededRandom.seed() xor 0x215a).toShort()))
                }
                // Writes nine properties in the same order the read branches assign them, each
                // name followed at once by its value. Null optional values are still passed to
                // their adapters, not skipped.
                writer.beginObject()
                writer.name(SymbolDecoder.decode("", (SeedGenerator.seed() xor 0x7b2c).toShort()))
                nullableStringAdapter.toJson(writer, value.fuelType)
                // The name is built inline by lowering each index by key xor pos.
                writer.name(run {
                    val key = (SeedGenerator.seed() xor 0x6423).toShort().toInt()
                    val buf = IntArray("".length)
                    val chars = CharReader("")
                    var pos = 0
                    while (chars.hasMore()) {
                        val ch = chars.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        buf[pos] = codec.fromIndex(codec.toIndex(ch) - (key xor pos))
                        pos++
                    }
                    String(buf, 0, pos)
                })
                nullableStringAdapter.toJson(writer, value.licensePlate)
                writer.name(
                    TextDecoder.decodeRange(
                        "",
                        (RandomSource.seed() xor 0xffffde9e.toInt()).toShort(),
                        (RandomSource.seed() xor -9760).toShort()
                    )
                )
                nullableStringAdapter.toJson(writer, value.make)
                writer.name(
                    GlyphDecoder.decodeRange(
                        "",
                        (SeedGenerator.seed() xor 0x310f).toShort(),
                        (SeedGenerator.seed() xor 0x6690).toShort()
                    )
                )
                nullableStringAdapter.toJson(writer, value.model)
                writer.name(
                    TokenDecoder.decodeRange(
                        "",
                        (SeedRandom.seed() xor 0x29a8).toShort(),
                        (SeedRandom.seed() xor 0x707).toShort()
                    )
                )
                stringAdapter.toJson(writer, value.name)
                // Lowers each index by key + pos.
                writer.name(run {
                    val key = (SlotState.seed() xor 0xffff9315.toInt()).toShort().toInt()
                    val buf = IntArray("".length)
                    val chars = CharReader("")
                    var pos = 0
                    while (chars.hasMore()) {
                        val ch = chars.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        buf[pos] = codec.fromIndex(codec.toIndex(ch) - (key + pos))
                        pos++
                    }
                    String(buf, 0, pos)
                })
                stringAdapter.toJson(writer, value.vehicleId)
                // Lowers each index by first + pos, then by second.
                writer.name(run {
                    val first = (SeedRandom.seed() xor 0x690e).toShort().toInt()
                    val second = (SeedRandom.seed() xor 0x420e).toShort().toInt()
                    val buf = IntArray("".length)
                    val chars = CharReader("")
                    var pos = 0
                    while (chars.hasMore()) {
                        val ch = chars.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        buf[pos] = codec.fromIndex(codec.toIndex(ch) - (first + pos) - second)
                        pos++
                    }
                    String(buf, 0, pos)
                })
                stringAdapter.toJson(writer, value.vin)
                // Raises each index by key + pos.
                writer.name(run {
                    val key = (SlotState.seed() xor -18131).toShort().toInt()
                    val buf = IntArray("".length)
                    val chars = CharReader("")
                    var pos = 0
                    while (chars.hasMore()) {
                        val ch = chars.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        buf[pos] = codec.fromIndex(key + pos + codec.toIndex(ch))
                        pos++
                    }
                    String(buf, 0, pos)
                })
                nullableIntAdapter.toJson(writer, value.year)
                // Written last, matching the property read at index 8.
                writer.name(PhraseDecoder.decode("", (RandomSource.seed() xor -12385).toShort()))
                nullableListOfStringAdapter.toJson(writer, value.subscriptionTypes)
                // Nothing is returned here. Control falls out of the when to the final return
                // null, which toJson ignores.
                writer.endObject()
            }
            // Second read branch, with the same steps and checks as branch 1. Only the way its
            // three error messages are built differs, so a change to either read branch has to be
            // repeated in the other.
            4 -> {
                val reader = args[0] as p_2
                var fuelType: String? = null
                var licensePlate: String? = null
                var make: String? = null
                var model: String? = null
                var name: String? = null
                var vehicleId: String? = null
                var vin: String? = null
                var year: Int? = null
                var subscriptionTypes: List<String>? = null
                lateinit var errPrefix1: String
                lateinit var errPrefix2: String
                lateinit var errPrefix3: String
                reader.beginObject()
                while (true) {
                    val hasNext = reader.hasNext()
                    // Rebuilt on each pass, as in branch 1, so the messages are set even when the
                    // loop exits on its first check.
                    errPrefix1 = WordDecoder.decodeRange(
                        "",
                        (SlotMixer.seed() xor -21919).toShort(),
                        (SlotMixer.seed() xor -7756).toShort()
                    )
                    errPrefix2 = ScriptDecoder.decode("", (RandomSource.seed() xor 0xffffbe27.toInt()).toShort())
                    errPrefix3 = LabelDecoder.decodeRange(
                        "",
                        (SeededRandom.seed() xor 0x5e52).toShort(),
                        (SeededRandom.seed() xor 0x1f7b).toShort()
                    )
                    if (!hasNext) break
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> fuelType = nullableStringAdapter.fromJson(reader)
                        1 -> licensePlate = nullableStringAdapter.fromJson(reader)
                        2 -> make = nullableStringAdapter.fromJson(reader)
                        3 -> model = nullableStringAdapter.fromJson(reader)
                        4 -> {
                            name = stringAdapter.fromJson(reader)
                            if (name == null) throw f.unexpectedNull(errPrefix1, errPrefix1, reader)
                        }
                        5 -> {
                            vehicleId = stringAdapter.fromJson(reader)
                            if (vehicleId == null) throw f.unexpectedNull(errPrefix2, errPrefix2, reader)
                        }
                        6 -> {
                            vin = stringAdapter.fromJson(reader)
                            if (vin == null) throw f.unexpectedNull(errPrefix3, errPrefix3, reader)
                        }
                        7 -> year = nullableIntAdapter.fromJson(reader)
                        8 -> subscriptionTypes = nullableListOfStringAdapter.fromJson(reader)
                    }
                }
                reader.endObject()
                if (name == null) throw f.missingProperty(errPrefix1, errPrefix1, reader)
                if (vehicleId == null) throw f.missingProperty(errPrefix2, errPrefix2, reader)
                if (vin == null) throw f.missingProperty(errPrefix3, errPrefix3, reader)
                return ResultsResponse(
                    fuelType, licensePlate, make, model,
                    name, vehicleId, vin, year, subscriptionTypes
                )
            }
            // Second write branch, with the same property order and null rejection as branch 2 but
            // its own routines for building names.
            15 -> {
                val writer = args[0] as v_2
                val value = args[1] as ResultsResponse?
                if (value == null) {
                    throw NullPointerException(
                        TextDecoder.decodeRange(
                            "",
                            (RandomSource.seed() xor -26616).toShort(),
                            (RandomSource.seed() xor -14829).toShort()
                        )
                    )
                }
                writer.beginObject()
                writer.name(LabelDecoder.decode("", (SlotMixer.seed() xor 0xffffa4c5.toInt()).toShort()))
                nullableStringAdapter.toJson(writer, value.fuelType)
                // Lowers each index by first + pos, then raises it by second.
                writer.name(run {
                    val first = (RandomSource.seed() xor -25743).toShort().toInt()
                    val second = (RandomSource.seed() xor -28170).toShort().toInt()
                    val buf = IntArray("".length)
                    val chars = CharReader("")
                    var pos = 0
                    while (chars.hasMore()) {
                        val ch = chars.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        buf[pos] = codec.fromIndex(codec.toIndex(ch) - (first + pos) + second)
                        pos++
                    }
                    String(buf, 0, pos)
                })
                nullableStringAdapter.toJson(writer, value.licensePlate)
                writer.name(ScriptDecoder.decode("", (XorShiftRandom.seed() xor 0xfffff14c.toInt()).toShort()))
                nullableStringAdapter.toJson(writer, value.make)
                writer.name(
                    LabelDecoder.decodeRange(
                        "",
                        (SeedRandom.seed() xor 0x71e).toShort(),
                        (SeedRandom.seed() xor 0x6f6a).toShort()
                    )
                )
                nullableStringAdapter.toJson(writer, value.model)
                writer.name(KeyDecoder.decode("", (SeedRandom.seed() xor 0x92a).toShort()))
                stringAdapter.toJson(writer, value.name)
                // Lowers each index by pos * step xor base. Multiplication binds tighter than
                // infix xor, so with step 3, base 1 and pos 2 the offset is 6 xor 1 = 7.
                writer.name(run {
                    val base = (SeedGenerator.seed() xor 0x68dc).toShort().toInt()
                    val step = (SeedGenerator.seed() xor 0x7a15).toShort().toInt()
                    val buf = IntArray("".length)
                    val chars = CharReader("")
                    var pos = 0
                    while (chars.hasMore()) {
                        val ch = chars.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        buf[pos] = codec.fromIndex(codec.toIndex(ch) - (pos * step xor base))
                        pos++
                    }
                    String(buf, 0, pos)
                })
                stringAdapter.toJson(writer, value.vehicleId)
                writer.name(MessageDecoder.decode("", (XorShiftRandom.seed() xor -11736).toShort()))
                stringAdapter.toJson(writer, value.vin)
                // Raises each index by pos xor key. With key 4 at pos 1, that adds 5.
                writer.name(run {
                    val key = (SeededRandom.seed() xor 0x3d2f).toShort().toInt()
                    val buf = IntArray("".length)
                    val chars = CharReader("")
                    var pos = 0
                    while (chars.hasMore()) {
                        val ch = chars.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        buf[pos] = codec.fromIndex((pos xor key) + codec.toIndex(ch))
                        pos++
                    }
                    String(buf, 0, pos)
                })
                nullableIntAdapter.toJson(writer, value.year)
                writer.name(LookupDecoder.decode("", (SlotState.seed() xor 0xffff98f8.toInt()).toShort()))
                nullableListOfStringAdapter.toJson(writer, value.subscriptionTypes)
                writer.endObject()
            }
            // Builds two strings and returns the result of a_2.n(37, p1, p2) unchanged. toString
            // depends on that result being a String.
            6462 -> {
                val p1 = GlyphDecoder.decodeRange(
                    "",
                    (SeedRandom.seed() xor 0x7563).toShort(),
                    (SeedRandom.seed() xor 0x5ba0).toShort()
                )
                val p2 = run {
                    val base = (SlotState.seed() xor -16993).toShort().toInt()
                    val step = (SlotState.seed() xor -22545).toShort().toInt()
                    val buf = IntArray("".length)
                    val chars = CharReader("")
                    var pos = 0
                    while (chars.hasMore()) {
                        val ch = chars.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        // Adds base xor (pos * step) to the index. With base 2, step 3 and pos 1,
                        // that adds 2 xor 3 = 1.
                        buf[pos] = codec.fromIndex((base xor pos * step) + codec.toIndex(ch))
                        pos++
                    }
                    String(buf, 0, pos)
                }
                return a_2.n(37, p1, p2)
            }
            else -> return null
        }
        // Reached only after the two write branches, which return nothing themselves.
        return null
    }

    /**
     * Passes the reader with selector 455_601. The nullable cast accepts a null result from
     * dispatch and hands it to the caller as is.
     */
    override fun fromJson(reader: p_2): ResultsResponse? =
        dispatch(455_601, reader) as ResultsResponse?

    override fun toJson(writer: v_2, value_: ResultsResponse?) {
        // Selector 571_202. Any return value from dispatch is discarded.
        dispatch(571_202, writer, value_)
    }

    /**
     * Selector 101_662. The as String cast throws if dispatch returns null or anything other than
     * a String.
     */
    override fun toString(): String =
        dispatch(101_662) as String

    /**
     * Public route into dispatch with any selector. args is spread so dispatch sees the caller's
     * arguments as its own vararg, subject to the same reduction and casts as the overrides.
     */
    fun invokeMember(i: Int, vararg args: Any?): Any? = dispatch(i, *args)
}
