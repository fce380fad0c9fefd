/*
 * Reads and writes Charger objects as JSON through Moshi, using four string properties that fill
 * chargerName, chargerStatus, chargerId and siteId. The JSON names are built at runtime, either by
 * per-character shifting loops or by static decode helpers, with their parameters taken from
 * several seeded number sources. The constructor builds the shared name table and String adapter
 * once, and every read and write reuses them. Each public entry point hands a fixed operation code
 * to a private dispatch method, which reduces the code modulo a runtime value and runs the
 * matching read, write or label branch.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.ArchiveEntry
import app.registry.BufferedRandomAccessFile
import app.registry.CharReader
import app.registry.CipherStream
import app.registry.CodePointCodec
import app.registry.LookupDecoder
import app.registry.LookupUtil
import registry.RandomSource
import app.registry.ReflectiveStrings
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeededRandom
import app.registry.ShortTable
import app.registry.SlotMixer
import app.registry.SlotState
import registry.StringDecoder
import app.registry.XorShiftRandom
import app.registry.ZipArchive

/**
 * Two fields drive every read: options, whose order decides which Charger property a matched name
 * fills, and stringAdapter, which reads and writes every property value.
 */
class ChargerJsonAdapter(moshi: Moshi) : JsonAdapter<Charger>() {

    /**
     * Name table for JsonReader.selectName; the order fixed at construction gives the positions 0
     * to 3 that both read branches map to properties.
     */
    @JvmField
    val options: JsonReaderOptions

    /**
     * One shared adapter handles all four string values, for both reading and writing.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    /**
     * All four names are built before options is created, so both fields are set once construction
     * returns; an exception from any decode helper aborts construction.
     */
    init {
        // The JSON names are decoded at runtime
        val chargerIdKey = run {
            // Only the low 16 bits of the xor survive, sign-extended: a value of 0x1ABCD becomes
            // 0xABCD, which is -21555 as a Short and stays -21555 as an Int.
            val mask = (SeededRandom.nextInt() xor 0x532e).toShort().toInt()
            // The buffer has one slot per input char, and index counts the slots filled, so the
            // String built after the loop uses only those slots.
            val out = IntArray("".length)
            val source = CharReader("")
            var index = 0
            while (source.hasMore()) {
                val ch = source.nextChar()
                // Each char picks its own codec, which maps it to a position within its range and
                // back, so the shift is applied to positions rather than raw char values.
                val codec = CodePointCodec.forCodePoint(ch)
                val baseIndex = codec.toIndex(ch)
                // The key entry cycles through SHORT_TABLE by position: with a table of 8 entries,
                // index 9 reads entry 1.
                val k = ShortTable.SHORT_TABLE[index % ShortTable.SHORT_TABLE.size].toInt()
                // The shift added to the position is the table entry xor (twice the mask plus the
                // index); with mask 3 and index 1 that is k xor 7.
                out[index] = codec.fromIndex((k xor (mask + mask + index)) + baseIndex)
                index++
            }
            String(out, 0, index)
        }
        val firstShort = (SlotMixer.getHashInt() xor 0x5ae).toShort()
        val secondSeed = SlotMixer.getHashInt()
        // Both Short parameters come from getHashInt results xored with fixed constants and
        // truncated to 16 bits.
        val siteIdKey = ArchiveEntry.decodeString("", firstShort, (secondSeed xor 0x1b77).toShort())
        val chargerNameKey = run {
            val mask = (SeededRandom.nextInt() xor 0x371a).toShort().toInt()
            val out = IntArray("".length)
            val source = CharReader("")
            var index = 0
            while (source.hasMore()) {
                val ch = source.nextChar()
                val codec = CodePointCodec.forCodePoint(ch)
                val baseIndex = codec.toIndex(ch)
                // This loop subtracts three times the mask plus the index; with mask 2 at index 4
                // the position drops by 10.
                out[index] = codec.fromIndex(baseIndex - (mask + mask + mask + index))
                index++
            }
            String(out, 0, index)
        }
        val chargerStatusKey = run {
            val mask = (SeedRandom.randomInt() xor 0x306e).toShort().toInt()
            val out = IntArray("".length)
            val source = CharReader("")
            var index = 0
            while (source.hasMore()) {
                val ch = source.nextChar()
                val codec = CodePointCodec.forCodePoint(ch)
                // The offset here is mask xor index: with mask 6, index 0 adds 6 and index 3 adds
                // 5.
                out[index] = codec.fromIndex((mask xor index) + codec.toIndex(ch))
                index++
            }
            String(out, 0, index)
        }
        // Order matters: selectName returns 0 for the name key, 1 for status, 2 for id and 3 for
        // site id, and the read branches map those positions to Charger properties.
        options = JsonReaderOptions.of(chargerNameKey, chargerStatusKey, chargerIdKey, siteIdKey)
        val shift = (SeedGenerator.getCachedValue() xor 0x781).toShort()
        val seed = SeedGenerator.getCachedValue()
        // The adapter comes from a_2.e, called with moshi, the String class, the name key and a
        // further decoded string.
        stringAdapter = a_2.e(
            moshi, String::class.java, chargerNameKey,
            BufferedRandomAccessFile.decodeShifted("", shift, (seed xor 0x7788).toShort())
        )
    }

    // Routes every adapter call by its operation code
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        // Stays null in the write branches, so the write path returns null from dispatch.
        var result: Any? = null
        // The branch depends on the operation code modulo (0xf15c6bc0 xor the cached SeedGenerator
        // value), so which branch a given code reaches is decided at runtime; a divisor of zero
        // would throw ArithmeticException.
        when (i % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
            // Reads one Charger object; branch 4 repeats the same steps but decodes the four error
            // names differently.
            1 -> {
                // os[0] must be a JsonReader, or the cast throws ClassCastException.
                val reader = os[0] as JsonReader
                reader.beginObject()
                // All four start null so that a property absent from the JSON can be detected
                // after the loop.
                var chargerName: String? = null
                var chargerStatus: String? = null
                var chargerId: String? = null
                var siteId: String? = null
                // These names are used only in error messages; they start empty and are replaced
                // on every pass of the loop.
                var nameKey = ""
                var statusKey = ""
                var idKey = ""
                var siteIdKey = ""
                // Every pass, including the final one that finds no more names, re-decodes the
                // four names before the hasNext check, so later errors use the names from the last
                // pass.
                while (true) {
                    val hasNext = reader.hasNext()
                    nameKey = run {
                        // Both values come from the same cached source with different constants;
                        // the shift at index i is (i * step) xor mask.
                        val mask = (SeedGenerator.getCachedValue() xor 0x2e78).toShort().toInt()
                        val step = (SeedGenerator.getCachedValue() xor 0x7e9e).toShort().toInt()
                        val out = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasMore()) {
                            val ch = source.nextChar()
                            val codec = CodePointCodec.forCodePoint(ch)
                            val baseIndex = codec.toIndex(ch)
                            // With step 2 and mask 1, index 3 gives (6 xor 1) = 7 added to the
                            // position.
                            out[index] = codec.fromIndex(((index * step) xor mask) + baseIndex)
                            index++
                        }
                        String(out, 0, index)
                    }
                    statusKey = run {
                        // Only the low 16 bits of lazyInt xor 0x964d reach the mask, because
                        // toShort drops the upper bits.
                        val mask = (SlotState.lazyInt() xor 0xffff964d.toInt()).toShort().toInt()
                        val out = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasMore()) {
                            val ch = source.nextChar()
                            val codec = CodePointCodec.forCodePoint(ch)
                            out[index] = codec.fromIndex(codec.toIndex(ch) - (mask + index))
                            index++
                        }
                        String(out, 0, index)
                    }
                    idKey = run {
                        // Two calls feed mask and offset, and each char moves back by mask plus
                        // index plus offset.
                        val mask = (SecureRandomSource.nextInt2() xor 0xffffe349.toInt()).toShort().toInt()
                        val offset = (SecureRandomSource.nextInt2() xor 0xffff8490.toInt()).toShort().toInt()
                        val out = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasMore()) {
                            val ch = source.nextChar()
                            val codec = CodePointCodec.forCodePoint(ch)
                            val baseIndex = codec.toIndex(ch)
                            out[index] = codec.fromIndex(baseIndex - (mask + index) - offset)
                            index++
                        }
                        String(out, 0, index)
                    }
                    siteIdKey = run {
                        val mask = (RandomSource.nextInt() xor 0xfffffe93.toInt()).toShort().toInt()
                        val out = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasMore()) {
                            val ch = source.nextChar()
                            val codec = CodePointCodec.forCodePoint(ch)
                            val baseIndex = codec.toIndex(ch)
                            // Adds mask plus index to each position, the opposite direction of the
                            // status loop above.
                            out[index] = codec.fromIndex((mask + index) + baseIndex)
                            index++
                        }
                        String(out, 0, index)
                    }
                    // The loop exits once the object has no more names, and only after the names
                    // have been refreshed.
                    if (!hasNext) break

                    // Returns the matching position in options, or -1 for any name outside the
                    // four.
                    val position = reader.selectName(options)
                    if (position != -1) {
                        when (position) {
                            0 -> {
                                // A repeated name overwrites the earlier value, so the last
                                // occurrence wins.
                                chargerName = stringAdapter.fromJson(reader)
                                // A JSON null is rejected at once with a JsonDataException from
                                // Moshi's Util rather than being stored.
                                if (chargerName == null) throw Util.unexpectedNull(nameKey, nameKey, reader)
                            }

                            1 -> {
                                chargerStatus = stringAdapter.fromJson(reader)
                                if (chargerStatus == null) throw Util.unexpectedNull(statusKey, statusKey, reader)
                            }

                            2 -> {
                                chargerId = stringAdapter.fromJson(reader)
                                if (chargerId == null) throw Util.unexpectedNull(idKey, idKey, reader)
                            }

                            3 -> {
                                siteId = stringAdapter.fromJson(reader)
                                if (siteId == null) throw Util.unexpectedNull(siteIdKey, siteIdKey, reader)
                            }
                        }
                        // Jumps past the skip steps below, which apply only to unknown names.
                        continue
                    }
                    // Unknown names are consumed together with their values, so extra fields are
                    // ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // endObject runs before the missing checks, so a malformed end of object fails
                // first.
                reader.endObject()
                // Checked in property order, so the first missing one is reported: with only
                // chargerStatus and siteId absent, the status error is thrown.
                if (chargerName == null) throw Util.missingProperty(nameKey, nameKey, reader)
                if (chargerStatus == null) throw Util.missingProperty(statusKey, statusKey, reader)
                if (chargerId == null) throw Util.missingProperty(idKey, idKey, reader)
                if (siteId == null) throw Util.missingProperty(siteIdKey, siteIdKey, reader)
                // At this point every local is non-null, because of the checks above.
                result = Charger(chargerName, chargerStatus, chargerId, siteId)
            }

            // Writes one Charger; branch 15 does the same thing with other name decoders.
            2 -> {
                val writer = os[0] as JsonWriter
                // The value is nullable by type, but a null Charger is refused below.
                val charger = os[1] as Charger?
                if (charger == null) {
                    val seed = SlotMixer.getHashInt()
                    val seed1 = SlotMixer.getHashInt()
                    // The message comes from LookupDecoder.decode, and the throw happens before
                    // anything is written.
                    val message = LookupDecoder.decode("", (seed xor 0x5200).toShort(), (seed1 xor 0x7d7d).toShort())
                    throw NullPointerException(message)
                }
                // Properties are written in the fixed order name, status, id, site id, and each
                // name is followed at once by its value through stringAdapter.
                writer.beginObject()
                writer.name(run {
                    val mask = (SlotMixer.getHashInt() xor 0x4dad).toShort().toInt()
                    val out = IntArray("".length)
                    val source = CharReader("")
                    var index = 0
                    while (source.hasMore()) {
                        val ch = source.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        val baseIndex = codec.toIndex(ch)
                        // The shift is (index xor mask) added to the position: mask 4 at index 1
                        // gives 5.
                        out[index] = codec.fromIndex((index xor mask) + baseIndex)
                        index++
                    }
                    String(out, 0, index)
                })
                stringAdapter.toJson(writer, charger.chargerName)
                writer.name(run {
                    val mask = (XorShiftRandom.nextInt3() xor 0xffff9310.toInt()).toShort().toInt()
                    val out = IntArray("".length)
                    val source = CharReader("")
                    var index = 0
                    while (source.hasMore()) {
                        val ch = source.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        // Subtracts mask xor index; with mask 8 and index 3 the position drops by
                        // 11.
                        out[index] = codec.fromIndex(codec.toIndex(ch) - (mask xor index))
                        index++
                    }
                    String(out, 0, index)
                })
                stringAdapter.toJson(writer, charger.chargerStatus)
                writer.name(
                    BufferedRandomAccessFile.decodeShifted(
                        "",
                        (SeededRandom.nextInt() xor 0x7b0b).toShort(),
                        (SeededRandom.nextInt() xor 0x4c7b).toShort()
                    )
                )
                stringAdapter.toJson(writer, charger.chargerId)
                writer.name(run {
                    // inv flips every bit before truncation, so an xor result of 0 gives -1.
                    val base = (SlotState.lazyInt() xor 0x6d45).inv().toShort().toInt()
                    val step = (SlotState.lazyInt() xor 0xffffe341.toInt()).toShort().toInt()
                    val out = IntArray("".length)
                    val source = CharReader("")
                    var index = 0
                    while (source.hasMore()) {
                        val ch = source.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        val baseIndex = codec.toIndex(ch)
                        val k = ShortTable.SHORT_TABLE[index % ShortTable.SHORT_TABLE.size].toInt()
                        // The per-char shift is (2 * base + index * step) xor the table entry;
                        // with base 1, step 2 and entry 0 at index 2, that is 6.
                        out[index] = codec.fromIndex(((base + base + index * step) xor k) + baseIndex)
                        index++
                    }
                    String(out, 0, index)
                })
                stringAdapter.toJson(writer, charger.siteId)
                // If any toJson call above throws, the object is left open in the writer.
                writer.endObject()
            }

            // Runs the same reading steps as branch 1; only the decoding of the four error names
            // differs.
            4 -> {
                val reader = os[0] as JsonReader
                reader.beginObject()
                var chargerName: String? = null
                var chargerStatus: String? = null
                var chargerId: String? = null
                var siteId: String? = null
                var nameKey = ""
                var statusKey = ""
                var idKey = ""
                var siteIdKey = ""
                while (true) {
                    val hasNext = reader.hasNext()
                    nameKey = CipherStream.decodeString("", (SeedRandom.randomInt() xor 0x3219).toShort())
                    val seed = XorShiftRandom.nextInt3()
                    val seed1 = XorShiftRandom.nextInt3()
                    // The second Short is the complement of (seed1 xor 0x4656), truncated to 16
                    // bits.
                    statusKey = ReflectiveStrings.decodeString(
                        "",
                        (seed xor 0xffffa0d7.toInt()).toShort(),
                        (seed1 xor 0x4656).inv().toShort()
                    )
                    idKey = run {
                        val mask = (RandomSource.nextInt() xor 0xffff84a5.toInt()).toShort().toInt()
                        val out = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasMore()) {
                            val ch = source.nextChar()
                            val codec = CodePointCodec.forCodePoint(ch)
                            // Moves each position back by twice the mask plus the index.
                            out[index] = codec.fromIndex(codec.toIndex(ch) - (mask + mask + index))
                            index++
                        }
                        String(out, 0, index)
                    }
                    siteIdKey = run {
                        val offset = (SlotMixer.getHashInt() xor 0xc5).toShort().toInt()
                        val step = (SlotMixer.getHashInt() xor 0x1581).toShort().toInt()
                        val out = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasMore()) {
                            val ch = source.nextChar()
                            val codec = CodePointCodec.forCodePoint(ch)
                            val baseIndex = codec.toIndex(ch)
                            val k = ShortTable.SHORT_TABLE[index % ShortTable.SHORT_TABLE.size].toInt()
                            // The key at index i is the table entry xor (i * step + offset), and
                            // it is subtracted from the position.
                            out[index] = codec.fromIndex(baseIndex - (k xor (index * step + offset)))
                            index++
                        }
                        String(out, 0, index)
                    }
                    if (!hasNext) break

                    // Uses the same options table as branch 1, so positions 0 to 3 mean the same
                    // properties.
                    val position = reader.selectName(options)
                    if (position != -1) {
                        when (position) {
                            0 -> {
                                chargerName = stringAdapter.fromJson(reader)
                                if (chargerName == null) throw Util.unexpectedNull(nameKey, nameKey, reader)
                            }

                            1 -> {
                                chargerStatus = stringAdapter.fromJson(reader)
                                if (chargerStatus == null) throw Util.unexpectedNull(statusKey, statusKey, reader)
                            }

                            2 -> {
                                chargerId = stringAdapter.fromJson(reader)
                                if (chargerId == null) throw Util.unexpectedNull(idKey, idKey, reader)
                            }

                            3 -> {
                                siteId = stringAdapter.fromJson(reader)
                                if (siteId == null) throw Util.unexpectedNull(siteIdKey, siteIdKey, reader)
                            }
                        }
                        continue
                    }
                    // Unknown names and their values are skipped here, as in branch 1.
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                // The missing checks again run in property order, after endObject.
                if (chargerName == null) throw Util.missingProperty(nameKey, nameKey, reader)
                if (chargerStatus == null) throw Util.missingProperty(statusKey, statusKey, reader)
                if (chargerId == null) throw Util.missingProperty(idKey, idKey, reader)
                if (siteId == null) throw Util.missingProperty(siteIdKey, siteIdKey, reader)
                result = Charger(chargerName, chargerStatus, chargerId, siteId)
            }

            // Writes the same four properties in the same order as branch 2.
            15 -> {
                val writer = os[0] as JsonWriter
                val charger = os[1] as Charger?
                if (charger == null) {
                    val seed = SlotMixer.getHashInt()
                    val seed1 = SlotMixer.getHashInt()
                    // For a null value the message comes from StringDecoder.decode, and the writer
                    // is left untouched.
                    val message = StringDecoder.decode("", (seed xor 0x43cf).toShort(), (seed1 xor 0x11f).toShort())
                    throw NullPointerException(message)
                }
                writer.beginObject()
                val first = (SeededRandom.nextInt() xor 0xc68).toShort()
                val seed = SeededRandom.nextInt()
                // The chargerName key is decoded by LookupUtil.decodeString from two
                // SeededRandom-derived Shorts.
                writer.name(LookupUtil.decodeString("", first, (seed xor 0x3140).toShort()))
                stringAdapter.toJson(writer, charger.chargerName)
                writer.name(run {
                    val mask = (SlotState.lazyInt() xor 0xffff90d0.toInt()).toShort().toInt()
                    val out = IntArray("".length)
                    val source = CharReader("")
                    var index = 0
                    while (source.hasMore()) {
                        val ch = source.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        val baseIndex = codec.toIndex(ch)
                        // Adds mask plus index to each position.
                        out[index] = codec.fromIndex((mask + index) + baseIndex)
                        index++
                    }
                    String(out, 0, index)
                })
                stringAdapter.toJson(writer, charger.chargerStatus)
                writer.name(run {
                    val mask = (SeedRandom.randomInt() xor 0x4f26).toShort().toInt()
                    val out = IntArray("".length)
                    val source = CharReader("")
                    var index = 0
                    while (source.hasMore()) {
                        val ch = source.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        val baseIndex = codec.toIndex(ch)
                        // Adds twice the mask plus the index: mask 3 at index 2 adds 8.
                        out[index] = codec.fromIndex(mask + mask + index + baseIndex)
                        index++
                    }
                    String(out, 0, index)
                })
                stringAdapter.toJson(writer, charger.chargerId)
                // The site id name comes from ZipArchive.decodeName with a single seeded Short.
                writer.name(ZipArchive.decodeName("", (SeededRandom.nextInt() xor 0x106e).toShort()))
                stringAdapter.toJson(writer, charger.siteId)
                writer.endObject()
            }

            // Builds the value for toString by passing 29, a decoded label and a second decoded
            // string to a_2.n.
            6462 -> {
                val label = run {
                    val mask = (SecureRandomSource.nextInt2() xor 0xffffad23.toInt()).toShort().toInt()
                    val out = IntArray("".length)
                    val source = CharReader("")
                    var index = 0
                    while (source.hasMore()) {
                        val ch = source.nextChar()
                        val codec = CodePointCodec.forCodePoint(ch)
                        val baseIndex = codec.toIndex(ch)
                        val k = ShortTable.SHORT_TABLE[index % ShortTable.SHORT_TABLE.size].toInt()
                        // Subtracts (table entry xor (mask + index)) from each position.
                        out[index] = codec.fromIndex(baseIndex - (k xor (mask + index)))
                        index++
                    }
                    String(out, 0, index)
                }
                result = a_2.n(
                    29, label,
                    ReflectiveStrings.decodeString(
                        "",
                        (RandomSource.nextInt() xor 0xffffeb70.toInt()).toShort(),
                        (RandomSource.nextInt() xor 0xffffa906.toInt()).toShort()
                    )
                )
            }

            else -> return null
        }
        // Returns the Charger that was read, the toString label, or null for the write branches.
        return result
    }

    /**
     * Casts whatever dispatch yields to Charger?, so a null from a write or unmatched branch comes
     * back as null.
     */
    override fun fromJson(reader: JsonReader): Charger? = dispatch(156401, reader) as Charger?

    override fun toJson(writer: JsonWriter, value: Charger?) {
        // Argument order matters: dispatch reads os[0] as the writer and os[1] as the value.
        dispatch(394402, writer, value)
    }

    /**
     * A null from dispatch makes this cast throw, because the target type String is not nullable.
     */
    override fun toString(): String = dispatch(380462) as String

    /**
     * Exposes dispatch for any code; callers must pass arguments in the order the chosen branch
     * reads them, reader or writer first.
     */
    fun invokeDispatch(i: Int, vararg os: Any?): Any? = dispatch(i, *os)
}
