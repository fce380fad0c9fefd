/*
 * Converts between JSON objects and TripsResponse values for Moshi. The options table fixes six
 * keys that fromJson matches by position, and four adapters built once in init parse or write each
 * field's value. Keys, error labels and messages come from loops that shift code points by keys
 * derived from seed calls. fromJson gathers fields into locals and builds TripsResponse only after
 * the object closes. toJson writes the six fields in one fixed order, each name computed just
 * before its value.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.___5
import app.registry._u459_7
import app.registry.u13a5u459
import app.registry.u1d7
import app.registry.u40du459
import app.registry.u41f
import app.registry.u42a
import app.registry.u42f
import app.registry.u43au459
import app.registry.u43du459
import app.registry.u45d
import app.registry.u4e4d
import app.registry.u4eb1
import app.registry.u5da
import app.registry.u5db
import app.registry.u5dcu459
import app.registry.u905u459
import app.registry.u908u459
import app.registry.u909u459
import app.registry.ue18

/**
 * Keeps no mutable state: moshi is used only during construction, and every read or write works on
 * locals plus the four adapter fields.
 */
class TripsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TripsResponse>() {
    // All JSON names are decoded at runtime.
    @JvmField
    val options: JsonReader.Options = run {
        // Unlike the looped keys, this one comes from one call whose short argument is the
        // u4e4d.љ() seed xor a constant, cut to 16 bits.
        val previousPageKey = u5da.щ("", (u4e4d.љ() xor 0xffff9fa8.toInt()).toShort())
        val pageSizeKey = run {
            val seed = u4eb1.љ()
            // (~c and s) or (~s and c) equals s xor c, so key is seed xor 32104 (0x7d68), then
            // toShort().toInt() keeps 16 bits and sign-extends: 0x18000 becomes 0x8000, then
            // -32768.
            val key = ((32104.inv() and seed) or (seed.inv() and 0x7d68)).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            // Each pass takes one code point from the cursor, maps it through the glyph from
            // u905u459.י, and stores the shifted value at index; the final index is the length
            // given to String.
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                var code = glyph.Ѝ(point)
                // (k and k) + (k or k) is k + k, so sum starts at three times key; key 4 gives 12.
                var sum = (key and key) + (key or key) + key
                var carry = index
                // Carry-based addition: xor adds without carries and the shifted and re-feeds them
                // until none remain, leaving sum + carry; 12 plus index 2 gives 14.
                while (carry != 0) {
                    val next = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = next
                }
                // The same addition folds in the code from glyph.Ѝ, so the stored value is 3*key +
                // index + code before glyph.ъ maps it back.
                while (code != 0) {
                    val next = sum xor code
                    code = (sum and code) shl 1
                    sum = next
                }
                codes[index] = glyph.ъ(sum)
                // Adds 1 with the same carry loop, moving index to the next slot.
                var one = 1
                while (one != 0) {
                    val next = index xor one
                    one = (index and one) shl 1
                    index = next
                }
            }
            String(codes, 0, index)
        }
        val pageKey = run {
            val seed = u43au459.љ()
            // (s or C) and (s.inv() or D), with D the complement of C, is s xor C; key and step
            // each take a separate u43au459.љ() call xor a constant.
            val key = ((seed or 0xffffe499.toInt()) and (seed.inv() or (-7015).inv())).toShort().toInt()
            val seed2 = u43au459.љ()
            val step = ((seed2 or 0xffffaaeb.toInt()) and (seed2.inv() or (-21781).inv())).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                // (key and index) + (key or index) equals key + index, and the second pair adds
                // step the same way, giving code + key + index + step.
                val sum = (key and index) + (key or index) + glyph.Ѝ(point)
                codes[index] = glyph.ъ((sum and step) + (sum or step))
                // (index and 1) + (index or 1) is index + 1; index 6 gives 0 + 7 = 7.
                index = (index and 1) + (index or 1)
            }
            String(codes, 0, index)
        }
        val nextPageKey = ___5.`_҇`("", (u40du459.љ() xor 0x2987).toShort())
        val pageCountKey = run {
            val seed = u4e4d.љ()
            // (-8952).inv() is 8951 = 0x22f7, so this is (8951 and s) or (~s and ~8951), the
            // complement of seed xor 8951.
            val key = (((-8952).inv() and seed) or (seed.inv() and 0x22f7.inv())).toShort().toInt()
            val seed2 = u4e4d.љ()
            val step = (((-16792).inv() and seed2) or (seed2.inv() and 0x4197.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                // Stored value is code minus (key + index) plus step.
                codes[index] = glyph.ъ(glyph.Ѝ(point) - (key + index) + step)
                index++
            }
            String(codes, 0, index)
        }
        val tripsKey = run {
            val seed = u43au459.љ()
            // Same complement-of-xor form as pageCountKey, with 7473 = 0x1d31.
            val key = (((-7474).inv() and seed) or (seed.inv() and 0x1d31.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                val code = glyph.Ѝ(point)
                // doubled is key + key by the sum identity; the stored value is code minus
                // (doubled + index).
                val doubled = (key and key) + (key or key)
                codes[index] = glyph.ъ(code - ((doubled and index) + (doubled or index)))
                var one = 1
                while (one != 0) {
                    val next = index xor one
                    one = (index and one) shl 1
                    index = next
                }
            }
            String(codes, 0, index)
        }
        // Options is built once per adapter instance, so all six key loops run at construction,
        // not on each read.
        JsonReader.Options.of(pageKey, nextPageKey, previousPageKey, pageSizeKey, pageCountKey, tripsKey)
    }

    /**
     * Reads and writes the required page string; fromJson treats a null result as an error.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    /**
     * Shared by nextPage and previousPage, the two fields TripsResponse receives as nullable.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Shared by pageSize and pageCount; each reports errors with its own labels.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int>

    /**
     * Parses and writes trips; the list is required but its element type is Trip?.
     */
    @JvmField
    val listOfTripAdapter: JsonAdapter<List<Trip?>>

    /**
     * Each adapter comes from moshi through a_2.e or a_2.d with a per-field label and the shared
     * adapterLabel; none of these labels is kept as a field.
     */
    init {
        val pageProperty = u13a5u459.___21("", (u908u459.љ() xor 0x5aef).toShort())
        val labelSeed = u43au459.љ()
        val labelSeed2 = u43au459.љ()
        // Computed once and passed as the last argument to all four adapter builders.
        val adapterLabel = u43du459.ל(
            "",
            ((labelSeed or 0xffffd06f.toInt()) and (labelSeed.inv() or (-12177).inv())).toShort(),
            ((labelSeed2 or 0xffffbdc5.toInt()) and (labelSeed2.inv() or (-16955).inv())).toShort()
        )
        stringAdapter = a_2.e(moshi, String::class.java, pageProperty, adapterLabel)
        nullableStringAdapter = a_2.e(
            moshi, String::class.java,
            u5dcu459.Э("", (u909u459.љ() xor 0xffffa772.toInt()).toShort()), adapterLabel
        )
        // Int::class.javaPrimitiveType is the primitive int class, which is non-null for Int, so
        // the !! holds.
        intAdapter = a_2.e(
            moshi, Int::class.javaPrimitiveType!!,
            run {
                val seed = u40du459.љ()
                val key = ((9204.inv() and seed) or (seed.inv() and 0x23f4)).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = u42f("")
                var index = 0
                while (cursor.`_҅`()) {
                    val point = cursor.п()
                    val glyph = u905u459.י(point)
                    val code = glyph.Ѝ(point)
                    // mixed is key xor index in (a or b) and (a.inv() or b.inv()) form; the stored
                    // value is mixed + code, so key 8 and index 3 give mixed 11.
                    val mixed = (key or index) and (key.inv() or index.inv())
                    codes[index] = glyph.ъ((mixed and code) + (mixed or code))
                    index++
                }
                String(codes, 0, index)
            },
            adapterLabel
        )
        // Types.newParameterizedType describes List<Trip> so Moshi can resolve an element adapter
        // for Trip.
        listOfTripAdapter = a_2.d(
            moshi, Types.newParameterizedType(List::class.java, Trip::class.java),
            run {
                val seed = u1d7.љ()
                val key = ((seed or 0xffff852c.toInt()) and (seed.inv() or (-31444).inv())).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = u42f("")
                var index = 0
                while (cursor.`_҅`()) {
                    val point = cursor.п()
                    val glyph = u905u459.י(point)
                    // (index.inv() and key) or (key.inv() and index) is index xor key, subtracted
                    // from each code.
                    codes[index] = glyph.ъ(glyph.Ѝ(point) - ((index.inv() and key) or (key.inv() and index)))
                    index = (index and 1) + (index or 1)
                }
                String(codes, 0, index)
            },
            adapterLabel
        )
    }

    /**
     * Builds two strings from u42a and u4eb1 seeds and returns a_2.n applied to 35 and both.
     */
    override fun toString(): String {
        val first = run {
            val seed = u42a.љ()
            val key = ((seed or 0x2319) and (seed.inv() or 8985.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                // Stored value is (index xor key) + code.
                codes[index] = glyph.ъ(((index.inv() and key) or (key.inv() and index)) + glyph.Ѝ(point))
                var one = 1
                while (one != 0) {
                    val next = index xor one
                    one = (index and one) shl 1
                    index = next
                }
            }
            String(codes, 0, index)
        }
        val second = run {
            val seed = u4eb1.љ()
            val key = ((5062.inv() and seed) or (seed.inv() and 0x13c6)).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                // Stored value is code minus (key xor index).
                codes[index] = glyph.ъ(glyph.Ѝ(point) - ((key or index) and (key.inv() or index.inv())))
                index = (index and 1) + (index or 1)
            }
            String(codes, 0, index)
        }
        return a_2.n(35, first, second)
    }

    /**
     * Fields start null so an absent key can be told from one that was read; after the object
     * closes, any of the four required fields still null raises missingProperty, while nextPage
     * and previousPage may stay null.
     */
    override fun fromJson(reader: JsonReader): TripsResponse {
        var page: String? = null
        var nextPage: String? = null
        var previousPage: String? = null
        var pageSize: Int? = null
        var pageCount: Int? = null
        var trips: List<Trip?>? = null

        // The next token must be an object start; an array or scalar makes the reader throw before
        // any field is read.
        reader.beginObject()

        // All error labels are computed on every call, before the loop, even when no error occurs;
        // pageSize and pageCount get distinct property and JSON names, while page and trips use
        // one name for both.
        val pageSizeJsonName = run {
            val seed = u4e4d.љ()
            val seed2 = u4e4d.љ()
            u45d.आ(
                "",
                (((-16940).inv() and seed) or (seed.inv() and 0x422b.inv())).toShort(),
                (((-27518).inv() and seed2) or (seed2.inv() and 0x6b7d.inv())).toShort()
            )
        }
        val pageSizeProperty = run {
            val seed = u4eb1.љ()
            val seed2 = u4eb1.љ()
            _u459_7.___15(
                "",
                ((5809.inv() and seed) or (seed.inv() and 0x16b1)).toShort(),
                ((14983.inv() and seed2) or (seed2.inv() and 0x3a87)).toShort()
            )
        }
        val pageCountJsonName = run {
            val seed = u4eb1.љ()
            u5db.љ("", ((164.inv() and seed) or (seed.inv() and 0xa4)).toShort())
        }
        val pageCountProperty = run {
            val seed = u43au459.љ()
            // Complement-of-xor form again, with (-29380).inv() = 29379 = 0x72c3.
            val key = (((-29380).inv() and seed) or (seed.inv() and 0x72c3.inv())).toShort().toInt()
            val seed2 = u43au459.љ()
            val step = ((seed2 or 0xffffe981.toInt()) and (seed2.inv() or (-5759).inv())).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                val code = glyph.Ѝ(point)
                var sum = key
                var carry = index
                while (carry != 0) {
                    val next = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = next
                }
                // sum is key + index from the carry loop, so the stored value is code - key -
                // index - step.
                codes[index] = glyph.ъ(code - sum - step)
                var one = 1
                while (one != 0) {
                    val next = index xor one
                    one = (index and one) shl 1
                    index = next
                }
            }
            String(codes, 0, index)
        }
        val pageName = run {
            val seed = u908u459.љ()
            ue18.ई("", ((26714.inv() and seed) or (seed.inv() and 0x685a)).toShort())
        }
        val tripsName = run {
            val seed = u1d7.љ()
            val key = (((-16389).inv() and seed) or (seed.inv() and 0x4004.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                val code = glyph.Ѝ(point)
                // sum starts at key + key and the carry loop adds index, so each code gains 2*key
                // + index; key 3 and index 1 give 7.
                var sum = key + key
                var carry = index
                while (carry != 0) {
                    val next = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = next
                }
                codes[index] = glyph.ъ(sum + code)
                var one = 1
                while (one != 0) {
                    val next = index xor one
                    one = (index and one) shl 1
                    index = next
                }
            }
            String(codes, 0, index)
        }

        // Reads every remaining name; a key seen twice is read again and the later value replaces
        // the earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; the name and its whole value, nested
                    // objects or arrays included, are skipped so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for page fails at once with unexpectedNull, distinct from an
                    // absent key, which is reported after the loop.
                    page = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        pageName, pageName, reader
                    )
                }
                // Accepts null, and a later null for the same key overwrites an earlier string.
                1 -> nextPage = nullableStringAdapter.fromJson(reader)
                2 -> previousPage = nullableStringAdapter.fromJson(reader)
                3 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    pageSizeProperty, pageSizeJsonName, reader
                )
                4 -> pageCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    pageCountProperty, pageCountJsonName, reader
                )
                // A null trips value fails here; elements inside the list are not checked.
                5 -> trips = listOfTripAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    tripsName, tripsName, reader
                )
            }
        }

        // Consumes the closing brace; reached only once hasNext returns false.
        reader.endObject()

        // Required fields are checked in argument order, so when several are missing only the
        // first is reported: page, then pageSize, pageCount, trips.
        return TripsResponse(
            page ?: throw Util.missingProperty(pageName, pageName, reader),
            nextPage,
            previousPage,
            pageSize ?: throw Util.missingProperty(pageSizeProperty, pageSizeJsonName, reader),
            pageCount ?: throw Util.missingProperty(pageCountProperty, pageCountJsonName, reader),
            trips ?: throw Util.missingProperty(tripsName, tripsName, reader)
        )
    }

    /**
     * Writes page, nextPage, previousPage, pageSize, pageCount and trips in that order, each name
     * computed at runtime right before its value goes through the matching adapter.
     */
    override fun toJson(writer: JsonWriter, value: TripsResponse?) {
        // A null value throws NullPointerException with a computed message before anything is
        // written.
        if (value == null) {
            val message = run {
                val seed = u909u459.љ()
                val key = (((-1138).inv() and seed) or (seed.inv() and 0x471.inv())).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = u42f("")
                var index = 0
                while (cursor.`_҅`()) {
                    val point = cursor.п()
                    val glyph = u905u459.י(point)
                    var code = glyph.Ѝ(point)
                    // sum begins at key + key, then the carry loops add key, index and code, so
                    // the stored value is 3*key + index + code.
                    var sum = key + key
                    var carry = key
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    carry = index
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    while (code != 0) {
                        val next = sum xor code
                        code = (sum and code) shl 1
                        sum = next
                    }
                    codes[index] = glyph.ъ(sum)
                    index = (index and 1) + (index or 1)
                }
                String(codes, 0, index)
            }
            throw NullPointerException(message)
        }

        // Every value below is preceded by writer.name, and the object stays open until endObject.
        writer.beginObject()
        writer.name(run {
            val seed = u43au459.љ()
            u45d.आ(
                "",
                (((-10816).inv() and seed) or (seed.inv() and 0x2a3f.inv())).toShort(),
                (u43au459.љ() xor 0xffffe6e3.toInt()).toShort()
            )
        })
        stringAdapter.toJson(writer, value.page)
        writer.name(run {
            val seed = u42a.љ()
            val key = ((11005.inv() and seed) or (seed.inv() and 0x2afd)).toShort().toInt()
            val seed2 = u42a.љ()
            val step = ((9888.inv() and seed2) or (seed2.inv() and 0x26a0)).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                val code = glyph.Ѝ(point)
                // scaled is index times step, mixed is scaled xor key, and the stored value is
                // mixed + code; step 2, key 1 and index 3 give scaled 6, mixed 7.
                val scaled = index * step
                val mixed = (scaled or key) and (scaled.inv() or key.inv())
                codes[index] = glyph.ъ((mixed and code) + (mixed or code))
                var one = 1
                while (one != 0) {
                    val next = index xor one
                    one = (index and one) shl 1
                    index = next
                }
            }
            String(codes, 0, index)
        })
        // nextPage and previousPage may be null and are handed to nullableStringAdapter unchanged.
        nullableStringAdapter.toJson(writer, value.nextPage)
        writer.name(run {
            val seed = u908u459.љ()
            u5db.љ("", ((16259.inv() and seed) or (seed.inv() and 0x3f83)).toShort())
        })
        nullableStringAdapter.toJson(writer, value.previousPage)
        writer.name(run {
            // Both shorts come from u4e4d.љ() calls: one by plain xor, one by the or/and xor form
            // with 23187.
            val key = (u4e4d.љ() xor 0xffffa04d.toInt()).toShort()
            val seed = u4e4d.љ()
            u41f.亱("", key, ((seed or 0xffffa56c.toInt()) and (seed.inv() or (-23188).inv())).toShort())
        })
        intAdapter.toJson(writer, value.pageSize)
        writer.name(run {
            val seed = u43au459.љ()
            val key = ((seed or 0xffffc386.toInt()) and (seed.inv() or (-15482).inv())).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                val code = glyph.Ѝ(point)
                var sum = key
                var carry = index
                while (carry != 0) {
                    val next = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = next
                }
                // (sum and code) + (sum or code) is sum + code, so each stored value is key +
                // index + code.
                codes[index] = glyph.ъ((sum and code) + (sum or code))
                var one = 1
                while (one != 0) {
                    val next = index xor one
                    one = (index and one) shl 1
                    index = next
                }
            }
            String(codes, 0, index)
        })
        intAdapter.toJson(writer, value.pageCount)
        writer.name(run {
            val seed = u909u459.љ()
            val key = ((seed or 0xffffee83.toInt()) and (seed.inv() or (-4477).inv())).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var index = 0
            while (cursor.`_҅`()) {
                val point = cursor.п()
                val glyph = u905u459.י(point)
                val code = glyph.Ѝ(point)
                val doubled = key + key
                // Stored value is 2*key + index + code, using the sum identity for doubled +
                // index.
                codes[index] = glyph.ъ((doubled and index) + (doubled or index) + code)
                index++
            }
            String(codes, 0, index)
        })
        listOfTripAdapter.toJson(writer, value.trips)
        // Closes the object after all six values, null ones included, have reached their adapters.
        writer.endObject()
    }
}
