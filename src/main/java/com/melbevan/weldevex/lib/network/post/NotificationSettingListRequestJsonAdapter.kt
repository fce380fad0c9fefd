/*
 * Serializes and deserializes NotificationSettingListRequest objects with Moshi. Nine properties,
 * each a nullable NotificationSettingsDetails, are read and written through one shared nested
 * adapter. The JSON names come from string-building routines and runtime-seeded keys: once in
 * options for reading, and again inline each time a value is written. fromJson, toJson and
 * toString all go through one private dispatch method, where the remainder of the id picks a
 * branch. Reading builds a bitmask of the properties found. If any are missing, a cached
 * reflective constructor fills them with the class defaults.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.registry.___5
import app.registry._u459_7
import app.registry.u13a5
import app.registry.u1d7
import app.registry.u40du459
import app.registry.u40f
import app.registry.u41f
import app.registry.u429
import app.registry.u42a
import app.registry.u42f
import app.registry.u43a
import app.registry.u43au459
import app.registry.u43du459
import app.registry.u4e4d
import app.registry.u4eb1
import app.registry.u5db
import app.registry.u905u459
import app.registry.u908u459
import app.registry.u909u459
import app.registry.ue18
import com.melbevan.weldevex.lib.network.response.NotificationSettingsDetails
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import java.lang.reflect.Constructor

/**
 * Holds the options table, the nested adapter and a lazily cached constructor. Each instance is
 * bound to the Moshi passed in at creation.
 */
class NotificationSettingListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationSettingListRequest>() {
    /**
     * Positions in this table must match the branches of the selectName switch in dispatch. Index
     * 0 feeds chargeFault and index 8 feeds lowCharge12vBattery, in declaration order, so
     * reordering either side silently swaps properties.
     */
    @JvmField
    val options: JsonReader.Options = run {
        // Slots are filled out of order below, but each slot is assigned exactly once before
        // Options.of reads the array.
        val names = Array(9) { "" }
        // Builds the name by walking the input's code points with a cursor. Each code point
        // becomes key xor index plus the code point, then is converted back through the same
        // codec.
        names[7] = run {
            val key = (u43au459.љ() xor 0xffffc6a3.toInt()).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val codePoint = cursor.п()
                val codec = u905u459.י(codePoint)
                val current = codec.Ѝ(codePoint)
                val mixed = key xor index
                // (a and b) + (a or b) equals a + b, so this adds the mixed key to the code point.
                chars[index] = codec.ъ((mixed and current) + (mixed or current))
                // Same identity as above, giving index + 1. The index is both the output position
                // and part of the key.
                index = (index and 1) + (index or 1)
            }
            String(chars, 0, index)
        }
        // Subtracts key xor index from each code point instead of adding it.
        names[8] = run {
            val key = (u42a.љ() xor 0x5f8).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val codePoint = cursor.п()
                val codec = u905u459.י(codePoint)
                chars[index] = codec.ъ(codec.Ѝ(codePoint) - (key xor index))
                // The carry loop is a bitwise ripple add of 1 to index. For index 3 it ends with
                // index 4.
                var carry = 1
                while (carry != 0) {
                    val sum = index xor carry
                    carry = (index and carry) shl 1
                    index = sum
                }
            }
            String(chars, 0, index)
        }
        // Produced by a helper fed two 16-bit values, each derived from a runtime seed and a
        // constant. No per-character loop runs here.
        names[0] = run {
            val first = u909u459.љ()
            val second = u909u459.љ()
            u13a5.Ꭴ(
                "",
                ((first or 0xffffb48d.toInt()) and (first.inv() or (-19315).inv())).toShort(),
                ((second or 0xffffebc1.toInt()) and (second.inv() or (-5183).inv())).toShort()
            )
        }
        // Each code point is shifted by a table entry, chosen by cycling index over the table's
        // length, and combined with a running offset.
        names[1] = run {
            val base = (u43au459.љ() xor 0xffffff61.toInt()).toShort().toInt()
            val seed = u43au459.љ()
            val step = (((-10031).inv() and seed) or (seed.inv() and 0x272e.inv())).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val codePoint = cursor.п()
                val codec = u905u459.י(codePoint)
                val current = codec.Ѝ(codePoint)
                val tableValue = u40f.љ[index % u40f.љ.size].toInt()
                // (base and base) + (base or base) is base + base, so the offset starts at twice
                // base.
                var offset = (base and base) + (base or base)
                var addend = index * step
                // Ripple-adds index * step to the offset. For index 2 and step 5, the offset grows
                // by 10.
                while (addend != 0) {
                    val sum = offset xor addend
                    addend = (offset and addend) shl 1
                    offset = sum
                }
                // The left operand is tableValue xor offset, which is then added to the code
                // point.
                chars[index] = codec.ъ(((tableValue or offset) and (tableValue.inv() or offset.inv())) + current)
                index++
            }
            String(chars, 0, index)
        }
        // Computed by a helper from two 16-bit values, both xor-ed against the same seed source.
        names[2] = _u459_7.___15(
            "",
            (u1d7.љ() xor 0xffffaff5.toInt()).toShort(),
            (u1d7.љ() xor 0xffff807a.toInt()).toShort()
        )
        // Subtracts key + index from each code point. The inner carry loop performs the addition
        // of index to key.
        names[3] = run {
            val seed = u4eb1.љ()
            val key = ((seed or 0x34d3) and (seed.inv() or 13523.inv())).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val codePoint = cursor.п()
                val codec = u905u459.י(codePoint)
                val current = codec.Ѝ(codePoint)
                var offset = key
                var addend = index
                while (addend != 0) {
                    val sum = offset xor addend
                    addend = (offset and addend) shl 1
                    offset = sum
                }
                chars[index] = codec.ъ(current - offset)
                index = (index and 1) + (index or 1)
            }
            String(chars, 0, index)
        }
        // Helper call with two 16-bit arguments: one derived from a direct xor, the other from a
        // bitwise xor identity on a second seed read.
        names[4] = run {
            val first = (u1d7.љ() xor 0xffffd9b9.toInt()).toShort()
            val seed = u1d7.љ()
            u41f.亱("", first, ((seed or 0xffff9910.toInt()) and (seed.inv() or (-26352).inv())).toShort())
        }
        // Single-argument helper call. The expression is seed xor a constant, written as and/or
        // terms.
        names[5] = run {
            val seed = u908u459.љ()
            ue18.ई("", ((18831.inv() and seed) or (seed.inv() and 0x498f)).toShort())
        }
        // Adds 2 * key + index to each code point. For key 4 and index 1 the shift is 9.
        names[6] = run {
            val seed = u908u459.љ()
            val key = ((seed or 0x2a24) and (seed.inv() or 10788.inv())).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val codePoint = cursor.п()
                val codec = u905u459.י(codePoint)
                val current = codec.Ѝ(codePoint)
                val doubled = (key and key) + (key or key)
                chars[index] = codec.ъ((doubled and index) + (doubled or index) + current)
                index = (index and 1) + (index or 1)
            }
            String(chars, 0, index)
        }
        // Options precomputes the names so selectName can match keys without allocating a String
        // per field.
        JsonReader.Options.of(*names)
    }

    /**
     * One adapter instance serves all nine properties, both when reading and when writing.
     */
    @JvmField
    val nullableNotificationSettingsDetailsAdapter: JsonAdapter<NotificationSettingsDetails?> = run {
        val first = (u42a.љ() xor 0x6405).toShort()
        val seed = u42a.љ()
        a_2.e(
            moshi, NotificationSettingsDetails::class.java,
            u429.Ŭ("", first, ((22392.inv() and seed) or (seed.inv() and 0x5778)).toShort()),
            ___5.`_҇`("", (u42a.љ() xor 0x54fe).toShort())
        )
    }

    /**
     * Filled on the first read that lacks a property, then reused. Volatile makes the stored
     * reference visible across threads. Concurrent first reads may each perform the lookup, and
     * the later store wins.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<NotificationSettingListRequest>? = null

    /**
     * The nullable cast lets a null result from dispatch pass through.
     */
    override fun fromJson(reader: JsonReader): NotificationSettingListRequest? {
        return dispatch(496401, reader) as NotificationSettingListRequest?
    }

    /**
     * Any return value from dispatch is ignored.
     */
    override fun toJson(writer: JsonWriter, value: NotificationSettingListRequest?) {
        dispatch(156402, writer, value)
    }

    /**
     * The result of dispatch is cast to String.
     */
    override fun toString(): String {
        return dispatch(428062) as String
    }

    /**
     * Public route into the same dispatcher, with a caller-chosen id and arguments.
     */
    fun dispatchWith(id: Int, vararg args: Any?): Any? {
        return dispatch(id, *args)
    }

    // All entry points share this body; the id picks the operation.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        // The divisor is computed at runtime from a seed and a constant. Kotlin's % keeps the sign
        // of id, and any remainder not listed falls through to the final return null.
        when (id % (0xf15c6bc0.toInt() xor u40du459.љ())) {
            1 -> {
                // Read branch: each property starts as null and is only overwritten when its key
                // appears.
                val reader = args[0] as JsonReader
                var chargeFault: NotificationSettingsDetails? = null
                var lowRange: NotificationSettingsDetails? = null
                var misuse: NotificationSettingsDetails? = null
                var impact: NotificationSettingsDetails? = null
                var serviceRules: NotificationSettingsDetails? = null
                var tirePressure: NotificationSettingsDetails? = null
                var lowCharge: NotificationSettingsDetails? = null
                var safetyRecalls: NotificationSettingsDetails? = null
                var lowCharge12vBattery: NotificationSettingsDetails? = null

                // Starts with every bit set. Reading the property at position n clears bit n, so
                // bits still set mark properties absent from the input.
                var mask = -1
                reader.beginObject()
                while (reader.hasNext()) {
                    // Unrecognised keys return -1 and are skipped together with their value. A
                    // repeated key overwrites the earlier value, and its bit stays cleared.
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }

                        0 -> {
                            chargeFault = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
                            // -1 - x is the bitwise inverse of x, so this works out to mask and
                            // -2, which clears bit 0.
                            mask = (-1) - ((-1) - mask or ((-1) - -2))
                        }

                        1 -> {
                            lowRange = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
                            // Uses a + b - (a or b) = a and b, giving mask and -3, which clears
                            // bit 1. The next two branches clear bits 2 and 3 the same way.
                            mask = mask - 3 - (mask or (0 - 3))
                        }

                        2 -> {
                            misuse = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
                            mask = mask - 5 - (mask or (0 - 5))
                        }

                        3 -> {
                            impact = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
                            mask = mask - 9 - (mask or (0 - 9))
                        }

                        4 -> {
                            serviceRules = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
                            // Inverse form again, giving mask and -17, which clears bit 4. The
                            // next branch gives mask and -33, which clears bit 5.
                            mask = (-1) - ((-1) - mask or ((-1) - -17))
                        }

                        5 -> {
                            tirePressure = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
                            mask = -1 - (-1 - mask or (-1 - -33))
                        }

                        6 -> {
                            lowCharge = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
                            // Bits 6 and 7 are cleared directly with an and against the inverted
                            // bit.
                            mask = mask and 0x40.inv()
                        }

                        7 -> {
                            safetyRecalls = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
                            mask = mask and 0x80.inv()
                        }

                        8 -> {
                            lowCharge12vBattery = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
                            // Gives mask and -257, which clears bit 8, the last of the nine
                            // property bits.
                            mask = mask - 257 - (mask or (0 - 257))
                        }

                        else -> {}
                    }
                }
                // A value that came back as JSON null still clears its bit, so an explicit null is
                // kept as null rather than replaced by a default.
                reader.endObject()

                // -512 means all nine property bits were cleared, i.e. every property was read.
                return if (mask == -512) {
                    NotificationSettingListRequest(
                        chargeFault,
                        lowRange,
                        misuse,
                        impact,
                        serviceRules,
                        tirePressure,
                        lowCharge,
                        safetyRecalls,
                        lowCharge12vBattery
                    )
                } else {
                    // The extra Int and marker parameters select Kotlin's synthetic defaults
                    // constructor. In the mask passed to it, a set bit asks for that parameter's
                    // declared default.
                    val constructorRef = this.constructorRef
                        ?: NotificationSettingListRequest::class.java
                            .getDeclaredConstructor(
                                NotificationSettingsDetails::class.java,
                                NotificationSettingsDetails::class.java,
                                NotificationSettingsDetails::class.java,
                                NotificationSettingsDetails::class.java,
                                NotificationSettingsDetails::class.java,
                                NotificationSettingsDetails::class.java,
                                NotificationSettingsDetails::class.java,
                                NotificationSettingsDetails::class.java,
                                NotificationSettingsDetails::class.java,
                                Int::class.javaPrimitiveType!!,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { this.constructorRef = it }
                    // If only chargeFault and lowRange were present, the mask is -1 and -2 and -3
                    // = -4. Bits 2 through 8 are still set, so the other seven properties take
                    // their defaults.
                    val localResult2 = constructorRef.newInstance(
                        chargeFault,
                        lowRange,
                        misuse,
                        impact,
                        serviceRules,
                        tirePressure,
                        lowCharge,
                        safetyRecalls,
                        lowCharge12vBattery,
                        mask,
                        null
                    )
                    localResult2 as NotificationSettingListRequest
                }
            }

            // Write branch: a null request is rejected with an exception carrying a generated
            // message. Nothing is written to the writer before that check.
            2 -> {
                val writer = args[0] as JsonWriter
                val value = args[1] as NotificationSettingListRequest?
                if (value == null) {
                    throw NullPointerException(ue18.ई("", (u909u459.љ() xor 0xffffcd76.toInt()).toShort()))
                }
                // Every property is written in a fixed order, as a name followed by a value, and
                // null property values go to the nested adapter unchanged.
                writer.beginObject()
                // Each name is built again on every write; it is not taken from the options table.
                writer.name(run {
                    val first = (u42a.љ() xor 0x44c2).toShort()
                    val seed = u42a.љ()
                    u43du459.ל("", first, ((seed or 0x5a6e) and (seed.inv() or 23150.inv())).toShort())
                })
                nullableNotificationSettingsDetailsAdapter.toJson(writer, value.chargeFault)
                writer.name(run {
                    val key = (u40du459.љ() xor 0x7437).toShort().toInt()
                    val chars = IntArray("".length)
                    val cursor = u42f("")
                    var index = 0
                    while (cursor.`_҅`()) {
                        val codePoint = cursor.п()
                        val codec = u905u459.י(codePoint)
                        val current = codec.Ѝ(codePoint)
                        val doubled = (key and key) + (key or key)
                        val tripled = (doubled and key) + (doubled or key)
                        // doubled and tripled are 2 * key and 3 * key. Each code point is reduced
                        // by 3 * key + index.
                        chars[index] = codec.ъ(current - ((tripled and index) + (tripled or index)))
                        index++
                    }
                    String(chars, 0, index)
                })
                nullableNotificationSettingsDetailsAdapter.toJson(writer, value.lowRange)
                writer.name(u43a.э("", (u42a.љ() xor 0x31c2).toShort()))
                nullableNotificationSettingsDetailsAdapter.toJson(writer, value.misuse)
                // The subtracted term is key xor index, written as an and of two ors.
                writer.name(run {
                    val seed = u908u459.љ()
                    val key = ((seed or 0x380f) and (seed.inv() or 14351.inv())).toShort().toInt()
                    val chars = IntArray("".length)
                    val cursor = u42f("")
                    var index = 0
                    while (cursor.`_҅`()) {
                        val codePoint = cursor.п()
                        val codec = u905u459.י(codePoint)
                        chars[index] = codec.ъ(codec.Ѝ(codePoint) - ((key or index) and (key.inv() or index.inv())))
                        var carry = 1
                        while (carry != 0) {
                            val sum = index xor carry
                            carry = (index and carry) shl 1
                            index = sum
                        }
                    }
                    String(chars, 0, index)
                })
                nullableNotificationSettingsDetailsAdapter.toJson(writer, value.impact)
                writer.name(run {
                    val seed = u1d7.љ()
                    // The key comes from one seed and a constant offset from a second seed read.
                    // Each code point gets key + index added and the offset taken away.
                    val key = (((-4895).inv() and seed) or (seed.inv() and 0x131e.inv())).toShort().toInt()
                    val seed2 = u1d7.љ()
                    val offset = ((seed2 or 0xffffb542.toInt()) and (seed2.inv() or (-19134).inv())).toShort().toInt()
                    val chars = IntArray("".length)
                    val cursor = u42f("")
                    var index = 0
                    while (cursor.`_҅`()) {
                        val codePoint = cursor.п()
                        val codec = u905u459.י(codePoint)
                        val current = codec.Ѝ(codePoint)
                        val shifted = key + index
                        chars[index] = codec.ъ((shifted and current) + (shifted or current) - offset)
                        index++
                    }
                    String(chars, 0, index)
                })
                nullableNotificationSettingsDetailsAdapter.toJson(writer, value.serviceRules)
                writer.name(run {
                    val seed = u908u459.љ()
                    val base = ((23999.inv() and seed) or (seed.inv() and 0x5dbf)).toShort().toInt()
                    val seed2 = u908u459.љ()
                    val step = ((12486.inv() and seed2) or (seed2.inv() and 0x30c6)).toShort().toInt()
                    val chars = IntArray("".length)
                    val cursor = u42f("")
                    var index = 0
                    while (cursor.`_҅`()) {
                        val codePoint = cursor.п()
                        val codec = u905u459.י(codePoint)
                        val current = codec.Ѝ(codePoint)
                        val tableValue = u40f.љ[index % u40f.љ.size].toInt()
                        var offset = base + base
                        var addend = index * step
                        while (addend != 0) {
                            val sum = offset xor addend
                            addend = (offset and addend) shl 1
                            offset = sum
                        }
                        // The first expression is offset xor tableValue, which is then added to
                        // the code point.
                        val mixed = (offset.inv() and tableValue) or (tableValue.inv() and offset)
                        chars[index] = codec.ъ((mixed and current) + (mixed or current))
                        index = (index and 1) + (index or 1)
                    }
                    String(chars, 0, index)
                })
                nullableNotificationSettingsDetailsAdapter.toJson(writer, value.tirePressure)
                writer.name(run {
                    val seed = u4eb1.љ()
                    val base = ((seed or 0x7782) and (seed.inv() or 30594.inv())).toShort().toInt()
                    val step = (u4eb1.љ() xor 0x1652).toShort().toInt()
                    val chars = IntArray("".length)
                    val cursor = u42f("")
                    var index = 0
                    while (cursor.`_҅`()) {
                        val codePoint = cursor.п()
                        val codec = u905u459.י(codePoint)
                        val current = codec.Ѝ(codePoint)
                        // The mixing term is (index * step) xor base, which is added to the code
                        // point.
                        val scaled = index * step
                        val mixed = (scaled or base) and (scaled.inv() or base.inv())
                        chars[index] = codec.ъ((mixed and current) + (mixed or current))
                        var carry = 1
                        while (carry != 0) {
                            val sum = index xor carry
                            carry = (index and carry) shl 1
                            index = sum
                        }
                    }
                    String(chars, 0, index)
                })
                nullableNotificationSettingsDetailsAdapter.toJson(writer, value.lowCharge)
                // Two further names come from helper calls instead of inline loops.
                writer.name(u5db.љ("", (u908u459.љ() xor 0x75b).toShort()))
                nullableNotificationSettingsDetailsAdapter.toJson(writer, value.safetyRecalls)
                writer.name(run {
                    val seed = u4e4d.љ()
                    u41f.亱(
                        "",
                        ((seed or 0xffffba76.toInt()) and (seed.inv() or (-17802).inv())).toShort(),
                        (u4e4d.љ() xor 0xffff9758.toInt()).toShort()
                    )
                })
                nullableNotificationSettingsDetailsAdapter.toJson(writer, value.lowCharge12vBattery)
                // Closes the object once all nine name and value pairs have been written. The
                // branch returns null.
                writer.endObject()
                return null
            }

            // Forwards to the public fromJson, which enters dispatch again with its own id.
            4 -> return fromJson(args[0] as JsonReader)

            // Forwards to the public toJson with the writer and request taken from args.
            15 -> {
                toJson(args[0] as JsonWriter, args[1] as NotificationSettingListRequest?)
                return null
            }

            // Calls a helper with the number 52 and two strings built by index-keyed loops. Its
            // return value is what toString receives.
            6462 -> {
                return a_2.n(52, run {
                    val seed = u4e4d.љ()
                    val key = (((-8400).inv() and seed) or (seed.inv() and 0x20cf.inv())).toShort().toInt()
                    val chars = IntArray("".length)
                    val cursor = u42f("")
                    var index = 0
                    while (cursor.`_҅`()) {
                        val codePoint = cursor.п()
                        val codec = u905u459.י(codePoint)
                        chars[index] = codec.ъ(codec.Ѝ(codePoint) - ((index.inv() and key) or (key.inv() and index)))
                        var carry = 1
                        while (carry != 0) {
                            val sum = index xor carry
                            carry = (index and carry) shl 1
                            index = sum
                        }
                    }
                    String(chars, 0, index)
                }, run {
                    val seed = u43au459.љ()
                    val base = (((-9973).inv() and seed) or (seed.inv() and 0x26f4.inv())).toShort().toInt()
                    val offset = (u43au459.љ() xor 0xffff941c.toInt()).toShort().toInt()
                    val chars = IntArray("".length)
                    val cursor = u42f("")
                    var index = 0
                    while (cursor.`_҅`()) {
                        val codePoint = cursor.п()
                        val codec = u905u459.י(codePoint)
                        // (base and index) + (base or index) equals base + index. Each code point
                        // is shifted up by that sum and down by the offset.
                        chars[index] = codec.ъ((base and index) + (base or index) + codec.Ѝ(codePoint) - offset)
                        var carry = 1
                        while (carry != 0) {
                            val sum = index xor carry
                            carry = (index and carry) shl 1
                            index = sum
                        }
                    }
                    String(chars, 0, index)
                })
            }
        }
        // Reached by both write branches' fall-through paths and by any unmatched remainder.
        return null
    }
}
