/*
 * Maps the JSON form of a user-details response to UserDetailsResponse and back using Moshi. The
 * init block rebuilds every JSON key name and the string adapter's lookup arguments at runtime.
 * Each is computed from a Mask*.get() value, a constant and sometimes ShortTable entries, and the
 * seven names go into one Options table. fromJson matches incoming names against that table by
 * position and reads every value through the one nullable String adapter. toJson and toString
 * rebuild their names and text on every call instead of reading the stored Options.
 */
package com.melbevan.weldevex.lib.network.response

import app.registry.CharReader
import app.registry.CodePointCodec
import cipher.ConstantScrambler
import cipher.KeyedCipher
import cipher.LiteralScrambler
import cipher.MaskBase
import cipher.MaskOffset
import cipher.MaskPivot
import cipher.MaskSalt
import cipher.MaskSeed
import cipher.MaskShift
import cipher.MaskTweak
import app.registry.ShortTable
import cipher.StringScrambler
import cipher.TextCipher
import cipher.TextScrambler
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

/**
 * Each instance computes its Options and adapter once in init, so the Mask*.get() values read at
 * construction fix the field names it reads for its whole lifetime.
 */
class UserDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDetailsResponse>() {

    /**
     * Positions in this table are the selectName results that fromJson's when branches depend on,
     * so its order and those branches must change together.
     */
    @JvmField
    val options: Options

    /**
     * Serves all seven fields in both directions, which is why every field can be null in and out.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    init {
        // JSON names are decoded at runtime from obfuscated literals
        val errorCodeName = run {
            val seed = MaskSalt.get()
            // The pattern (seed or k) and (seed.inv() or k.inv()) equals seed xor k; e.g. seed
            // 0xF, k 0x3 gives 0xF and 0xFFFFFFFC = 0xC. toShort() then keeps the low 16 bits,
            // sign-extended back to Int.
            val base = ((seed or 0x47f2) and (seed.inv() or 18418.inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                var decoded = codec.decode(codePoint)
                // The modulo wraps the index so any string length reuses table entries cyclically.
                val tableKey = ShortTable.table[index % ShortTable.table.size].toInt()
                var doubled = base
                var carry = base
                // The xor/carry loop adds carry into doubled until no carry remains, giving base +
                // base; e.g. base 5 ends at 10.
                while (carry != 0) {
                    val sum = doubled xor carry
                    carry = (doubled and carry) shl 1
                    doubled = sum
                }
                // (a and b) + (a or b) equals a + b, so offset is 2·base + index; e.g. 10 and 3
                // gives 2 + 11 = 13.
                val offset = (doubled and index) + (doubled or index)
                var mask = (tableKey or offset) and (tableKey.inv() or offset.inv())
                // Same add-by-carry loop, so mask ends as mask + decoded.
                while (decoded != 0) {
                    val sum = mask xor decoded
                    decoded = (mask and decoded) shl 1
                    mask = sum
                }
                // Encoding with the codec chosen for the source code point keeps the output in
                // that codec's form.
                codePoints[index] = codec.encode(mask)
                index++
            }
            // Only the first index slots were filled, so the String is built from that prefix.
            String(codePoints, 0, index)
        }
        // Both keys come from separate MaskBase.get() calls, the second xored with its own
        // constant.
        val errorMessageName = run {
            val seed = MaskBase.get()
            StringScrambler.decode(
                "",
                ((seed or 0x52f2) and (seed.inv() or 21234.inv())).toShort(),
                (MaskBase.get() xor 0x24ee).toShort()
            )
        }
        val userTypeName = run {
            val seed = MaskOffset.get()
            // (k.inv() and seed) or (seed.inv() and k) is another form of seed xor k.
            val base = ((16418.inv() and seed) or (seed.inv() and 0x4022)).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                val tripled = base + base + base
                // Subtracts 3·base + index from each decoded code point.
                codePoints[index] = codec.encode(decoded - ((tripled and index) + (tripled or index)))
                // Equals index + 1; e.g. index 2 gives (2 and 1) + (2 or 1) = 0 + 3 = 3.
                index = (index and 1) + (index or 1)
            }
            String(codePoints, 0, index)
        }
        val userIdName = run {
            val seed = MaskSalt.get()
            TextCipher.decode("", ((15818.inv() and seed) or (seed.inv() and 0x3dca)).toShort())
        }
        val companyIdName = run {
            val seed = MaskShift.get()
            val base = ((seed or 0x60ac) and (seed.inv() or 24748.inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                // Unlike the other names, the per-position offset here is base xor index rather
                // than a sum.
                codePoints[index] = codec.encode(codec.decode(codePoint) - (base xor index))
                index = (index and 1) + (index or 1)
            }
            String(codePoints, 0, index)
        }
        val companyCountryCodeName = run {
            val seed = MaskShift.get()
            TextScrambler.decode(
                "",
                ((31004.inv() and seed) or (seed.inv() and 0x791c)).toShort(),
                (MaskShift.get() xor 0xa0b).toShort()
            )
        }
        val companyNameName = run {
            val firstSeed = MaskSalt.get()
            // The two MaskSalt.get() reads feed different constants: the first gives a fixed base,
            // the second a per-index step.
            val base = ((823.inv() and firstSeed) or (firstSeed.inv() and 0x337)).toShort().toInt()
            val secondSeed = MaskSalt.get()
            val step = ((21044.inv() and secondSeed) or (secondSeed.inv() and 0x5234)).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                var decoded = codec.decode(codePoint)
                val tableKey = ShortTable.table[index % ShortTable.table.size].toInt()
                val offset = base + base + index * step
                // Combines 2·base + index·step with the table entry by xor; the following loop
                // then adds the decoded code point.
                var sum = (offset.inv() and tableKey) or (tableKey.inv() and offset)
                while (decoded != 0) {
                    val partial = sum xor decoded
                    decoded = (sum and decoded) shl 1
                    sum = partial
                }
                codePoints[index] = codec.encode(sum)
                index = (index and 1) + (index or 1)
            }
            String(codePoints, 0, index)
        }
        // Positions 0–6 here must line up with the when branches in fromJson and the constructor
        // order in the return.
        options = Options.of(
            userTypeName,
            userIdName,
            companyIdName,
            companyCountryCodeName,
            companyNameName,
            errorCodeName,
            errorMessageName
        )

        // Used only as an argument to the adapter lookup below.
        val adapterKey = run {
            val seed = MaskSalt.get()
            LiteralScrambler.decode("", ((seed or 0x7c3c) and (seed.inv() or 31804.inv())).toShort())
        }
        val adapterName = run {
            val base = (MaskShift.get() xor 0x5199).toShort().toInt()
            val seed = MaskShift.get()
            val shift = ((10953.inv() and seed) or (seed.inv() and 0x2ac9)).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                // Subtracts (base + index) and then shift from each decoded code point.
                codePoints[index] = codec.encode(codec.decode(codePoint) - ((base and index) + (base or index)) - shift)
                index++
            }
            String(codePoints, 0, index)
        }
        // The lookup result is held for the adapter's lifetime and shared by every field read and
        // write.
        nullableStringAdapter = a_2.e(moshi, String::class.java, adapterKey, adapterName)
    }

    /**
     * Expects the reader at an object. Each field starts null and stays null when its name is
     * absent. A repeated name overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): UserDetailsResponse? {
        reader.beginObject()

        var userType: String? = null
        var userId: String? = null
        var companyId: String? = null
        var companyCountryCode: String? = null
        var companyName: String? = null
        var errorCode: String? = null
        var errorMessage: String? = null

        while (reader.hasNext()) {
            // selectName returns the matching position in options, or -1 when the name matches
            // none of them.
            when (reader.selectName(options)) {
                0 -> userType = nullableStringAdapter.fromJson(reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> companyId = nullableStringAdapter.fromJson(reader)
                3 -> companyCountryCode = nullableStringAdapter.fromJson(reader)
                4 -> companyName = nullableStringAdapter.fromJson(reader)
                5 -> errorCode = nullableStringAdapter.fromJson(reader)
                6 -> errorMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A -1 result leaves the name unconsumed, so it must be skipped before its
                    // value, or the value would be read as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject is reached only after hasNext returns false, after every name–value pair has
        // been consumed or skipped.
        reader.endObject()
        // Constructor argument order differs from options order. The variables carry the mapping,
        // so changes must keep both in step.
        return UserDetailsResponse(userType, userId, companyId, companyCountryCode, companyName, errorCode, errorMessage)
    }

    /**
     * A null value throws with a computed message before anything is written. Otherwise it writes
     * seven name/value pairs in a fixed order, each name rebuilt from fresh mask reads on this
     * call.
     */
    override fun toJson(writer: JsonWriter, value_: UserDetailsResponse?) {
        if (value_ == null) {
            val seed = MaskTweak.get()
            throw NullPointerException(
                ConstantScrambler.decode("", ((seed or 0xffffc0a4.toInt()) and (seed.inv() or (-16220).inv())).toShort())
            )
        }
        writer.beginObject()
        // The names are not taken from options, so write-side names and read-side names are
        // computed independently.
        writer.name(run {
            val seed = MaskSeed.get()
            KeyedCipher.decode(
                "",
                ((seed or 0xffffde08.toInt()) and (seed.inv() or (-8696).inv())).toShort(),
                (MaskSeed.get() xor 0xffffbe1e.toInt()).toShort()
            )
        })
        nullableStringAdapter.toJson(writer, value_.userType)
        writer.name(run {
            val seed = MaskPivot.get()
            // Equals seed xor (-20342), because (-20342).inv() is 0x4f75 and 0x4f75.inv() is
            // -20342.
            val base = (((-20342).inv() and seed) or (seed.inv() and 0x4f75.inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                val tableKey = ShortTable.table[index % ShortTable.table.size].toInt()
                var sum = base
                var carry = index
                // Adds index into sum, so sum = base + index; each code point then has (tableKey
                // xor (base + index)) subtracted.
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                codePoints[index] = codec.encode(decoded - (tableKey xor sum))
                index = (index and 1) + (index or 1)
            }
            String(codePoints, 0, index)
        })
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name(run {
            val firstSeed = MaskSeed.get()
            val secondSeed = MaskSeed.get()
            LiteralScrambler.decode(
                "",
                (((-24021).inv() and firstSeed) or (firstSeed.inv() and 0x5dd4.inv())).toShort(),
                (((-23711).inv() and secondSeed) or (secondSeed.inv() and 0x5c9e.inv())).toShort()
            )
        })
        nullableStringAdapter.toJson(writer, value_.companyId)
        writer.name(run {
            val seed = MaskSalt.get()
            val base = ((seed or 0x7c9d) and (seed.inv() or 31901.inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                // (base and base) + (base or base) is base + base.
                val doubled = (base and base) + (base or base)
                codePoints[index] = codec.encode(decoded - ((doubled and index) + (doubled or index)))
                // Add-by-carry with step 1 increments index by one; e.g. 3 becomes 4.
                var step = 1
                while (step != 0) {
                    val sum = index xor step
                    step = (index and step) shl 1
                    index = sum
                }
            }
            String(codePoints, 0, index)
        })
        nullableStringAdapter.toJson(writer, value_.companyCountryCode)
        writer.name(run {
            val firstSeed = MaskPivot.get()
            val base = ((firstSeed or 0xffffa719.toInt()) and (firstSeed.inv() or (-22759).inv())).toShort().toInt()
            val secondSeed = MaskPivot.get()
            val step = ((secondSeed or 0xffffaaca.toInt()) and (secondSeed.inv() or (-21814).inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                val tableKey = ShortTable.table[index % ShortTable.table.size].toInt()
                val offset = index * step + base
                // Subtracts (index·step + base) xor tableKey from each decoded code point.
                codePoints[index] = codec.encode(decoded - ((offset.inv() and tableKey) or (tableKey.inv() and offset)))
                var increment = 1
                while (increment != 0) {
                    val sum = index xor increment
                    increment = (index and increment) shl 1
                    index = sum
                }
            }
            String(codePoints, 0, index)
        })
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.name(run {
            val base = (MaskSeed.get() xor 0xffff9167.toInt()).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                val tableKey = ShortTable.table[index % ShortTable.table.size].toInt()
                val doubled = (base and base) + (base or base)
                val mask = tableKey xor ((doubled and index) + (doubled or index))
                // Adds mask to the decoded code point, where mask is tableKey xor (2·base +
                // index).
                codePoints[index] = codec.encode((mask and decoded) + (mask or decoded))
                index = (index and 1) + (index or 1)
            }
            String(codePoints, 0, index)
        })
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name(run {
            val firstSeed = MaskSalt.get()
            val base = ((firstSeed or 0x427) and (firstSeed.inv() or 1063.inv())).toShort().toInt()
            val secondSeed = MaskSalt.get()
            val step = ((secondSeed or 0x5122) and (secondSeed.inv() or 20770.inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                val offset = index * step
                // The expression is base xor (index·step), subtracted from each decoded code
                // point.
                codePoints[index] = codec.encode(decoded - ((base.inv() and offset) or (offset.inv() and base)))
                index = (index and 1) + (index or 1)
            }
            String(codePoints, 0, index)
        })
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    /**
     * Both text pieces are rebuilt on every call and passed with 41 to a_2.n for the returned
     * string.
     */
    override fun toString(): String {
        val leadingText = run {
            val seed = MaskOffset.get()
            val base = ((seed or 0x4568) and (seed.inv() or 17768.inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                var tripled = base
                var carry = base
                // The two loops each add base, so tripled ends as 3·base; e.g. base 4 gives 12.
                while (carry != 0) {
                    val sum = tripled xor carry
                    carry = (tripled and carry) shl 1
                    tripled = sum
                }
                var extra = base
                while (extra != 0) {
                    val sum = tripled xor extra
                    extra = (tripled and extra) shl 1
                    tripled = sum
                }
                // Adds 3·base + index to each decoded code point.
                codePoints[index] = codec.encode((tripled and index) + (tripled or index) + decoded)
                index = (index and 1) + (index or 1)
            }
            String(codePoints, 0, index)
        }
        val trailingText = run {
            val firstSeed = MaskSeed.get()
            val base = ((firstSeed or 0xffffbfa1.toInt()) and (firstSeed.inv() or (-16479).inv())).toShort().toInt()
            val secondSeed = MaskSeed.get()
            val shift = (((-3661).inv() and secondSeed) or (secondSeed.inv() and 0xe4c.inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val chars = CharReader("")
            var index = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CodePointCodec.of(codePoint)
                // Adds base + index + shift to each decoded code point.
                codePoints[index] = codec.encode((base and index) + (base or index) + codec.decode(codePoint) + shift)
                var increment = 1
                while (increment != 0) {
                    val sum = index xor increment
                    increment = (index and increment) shl 1
                    index = sum
                }
            }
            String(codePoints, 0, index)
        }
        return a_2.n(41, leadingText, trailingText)
    }
}
