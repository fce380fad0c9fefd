/*
 * Reads and writes Terms objects as JSON through Moshi, carrying a consent flag and two strings.
 * The constructor puts the three field names into a JsonReader.Options in a fixed order: consent,
 * text, version. It also gets one boolean adapter and one string adapter. fromJson, toJson and
 * toString each pass a fixed selector to the private `use` dispatcher, which picks a branch from
 * the selector's remainder. The read branches match names against the options and the write
 * branches emit the three names in the same order, so the constructor must finish before any call.
 */
package com.melbevan.weldevex.lib.network.response

import app.registry.BufferedRandomAccessFile
import app.registry.CharReader
import app.registry.CodePointCodec
import codec.FieldDecoder
import codec.KeyDecoder
import codec.MaskSource
import codec.NameDecoder
import codec.OffsetSource
import codec.PhraseDecoder
import codec.SaltSource
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import codec.SeedSourceHolder
import app.registry.ShortTable
import app.registry.SlotMixer
import codec.SymbolDecoder
import codec.TextDecoder
import codec.WordDecoder
import com.google.android.gms.internal.mlkit_vision_text_common.CategoryEffectLambda
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as DefaultConstructorMarker2

class TermsJsonAdapter(moshi: Moshi) : JsonAdapter<Terms>() {
    /**
     * Name table whose order fixes the indexes that selectName returns in the read branches: 0 is
     * the consent flag, 1 is the text and 2 is the version.
     */
    @JvmField
    val options: JsonReaderOptions

    /**
     * Adapter for the consent flag; both read branches treat a null result from it as an error
     * instead of storing it.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean>

    /**
     * Shared by the text and version fields, so one lookup serves both fields on reads and on
     * writes.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    init {
        // Becomes the third option. Each key is a nextInt2 value XORed with a constant and cut to
        // 16 bits, so the name depends on what the random source returns during construction.
        val versionName = NameDecoder.decode(
            "",
            (SecureRandomSource.nextInt2() xor 0xffffa0a4.toInt()).toShort(),
            (SecureRandomSource.nextInt2() xor 0xffffa32b.toInt()).toShort()
        )
        val seed = SeedGenerator.getCachedValue()
        // (seed or K) and (seed.inv() or K.inv()) equals seed XOR K; for example, 6 and 3 give 7
        // and not-2, which is 5. The result becomes option 0 and is the name passed to the boolean
        // adapter lookup.
        val consentName = FieldDecoder.decode("", ((seed or 0x3709) and (seed.inv() or 14089.inv())).toShort())
        val firstSalt = SaltSource.value()
        val secondSalt = SaltSource.value()
        // Each key is a salt XNORed with a constant: (x and c) or (x.inv() and c.inv()). Two
        // separate SaltSource reads are taken, one for each key.
        val textName = KeyDecoder.decode(
            "",
            (((-19396).inv() and firstSalt) or (firstSalt.inv() and 0x4bc3.inv())).toShort(),
            (((-25935).inv() and secondSalt) or (secondSalt.inv() and 0x654e.inv())).toShort()
        )
        // This order must match the index checks in the read branches; swapping entries would
        // store the text into version, and so on.
        options = JsonReaderOptions.of(consentName, textName, versionName)
        val tagKey = (SecureRandomSource.nextInt2() xor 0xffff8cde.toInt()).toShort()
        val tagSeed = SecureRandomSource.nextInt2()
        // The tag is passed to both adapter lookups below, together with the field name that each
        // adapter serves.
        val adapterTag = FieldDecoder.decode(
            "",
            tagKey,
            ((tagSeed or 0xffffd477.toInt()) and (tagSeed.inv() or (-11145).inv())).toShort()
        )
        // Both lookups run after options is built, so they receive the same names the reader later
        // matches against.
        booleanAdapter = CategoryEffectLambda.adapter(moshi, Boolean::class.java, consentName, adapterTag)
        stringAdapter = CategoryEffectLambda.adapter(moshi, String::class.java, textName, adapterTag)
    }

    /**
     * The selector is fixed and the dispatcher's modulo decides which branch runs; a branch that
     * returns null makes the cast to the non-null Terms throw.
     */
    override fun fromJson(reader: JsonReader): Terms = `use`(455601, reader) as Terms

    override fun toJson(writer: JsonWriter, value_: Terms?) {
        // The dispatcher's return value is ignored, because the output goes straight into the
        // writer.
        `use`(448802, writer, value_)
    }

    /**
     * Whatever the chosen branch returns is cast to String.
     */
    override fun toString(): String = `use`(441662) as String

    /**
     * Lets callers reach the dispatcher with any selector. The arguments must match what the
     * chosen branch casts; for example, a read branch needs a JsonReader first.
     */
    fun dispatch(selector: Int, vararg args: Any?): Any? = `use`(selector, *args)

    // Routes every entry point to its implementation; the branch is picked from the selector at runtime.
    private fun `use`(selector: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor is recomputed on every call as the cached seed XOR a constant. A remainder
        // with no branch returns null at once, and that includes negative remainders, since
        // Kotlin's % keeps the dividend's sign. A zero divisor throws ArithmeticException.
        when (selector % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
            1 -> {
                // Read branch: args[0] must be a JsonReader positioned at the start of an object.
                val reader = args[0] as JsonReader
                reader.beginObject()
                // Null means the field has not been seen yet; the checks after the loop turn any
                // field still null into a missing-property error.
                var userHasConsented: Boolean? = null
                var text: String? = null
                var version: String? = null
                var consentName = ""
                var textName = ""
                var versionName = ""
                // The names are rebuilt at the top of every pass, before the hasNext check, so the
                // names used in error messages after the loop come from the final pass.
                while (true) {
                    val hasNext = reader.hasNext()
                    val hashSeed = SlotMixer.getHashInt()
                    // Both keys come from SlotMixer hash ints; the first key is the hash XOR a
                    // constant.
                    consentName = WordDecoder.decode(
                        "",
                        ((1783.inv() and hashSeed) or (hashSeed.inv() and 0x6f7)).toShort(),
                        (SlotMixer.getHashInt() xor 0x2a3d).toShort()
                    )
                    val randomSeed = SecureRandomSource.nextInt2()
                    val textKey =
                        ((randomSeed or 0xffffea19.toInt()) and (randomSeed.inv() or (-5607).inv())).toShort().toInt()
                    val textCodes = IntArray("".length)
                    val textChars = CharReader("")
                    var textCount = 0
                    while (textChars.hasNext()) {
                        val code = textChars.nextCode()
                        val codec = CodePointCodec.forCodePoint(code)
                        val value = codec.toIndex(code)
                        // (k and k) + (k or k) + k is k + k + k, so shift is three times the key;
                        // for example, a key of 5 gives 15.
                        val shift = (textKey and textKey) + (textKey or textKey) + textKey
                        // Because (a and b) + (a or b) equals a + b, this subtracts shift plus the
                        // position; with shift 15 at position 2, the index drops by 17.
                        textCodes[textCount] = codec.fromIndex(value - ((shift and textCount) + (shift or textCount)))
                        // adds one through carry propagation
                        var carry = 1
                        // For example, with a count of 3: the first pass gives sum 2 and carry 2,
                        // the second gives 0 and carry 4, the third gives 4 and carry 0, so the
                        // count becomes 4.
                        while (carry != 0) {
                            val sum = textCount xor carry
                            carry = (textCount and carry) shl 1
                            textCount = sum
                        }
                    }
                    // Only the first textCount slots of the array are used.
                    textName = String(textCodes, 0, textCount)
                    val holderSeed = SeedSourceHolder.nextInt()
                    versionName = TextDecoder.decode(
                        "",
                        ((holderSeed or 0xffffb4cc.toInt()) and (holderSeed.inv() or (-19252).inv())).toShort()
                    )
                    // The exit happens only after the names are rebuilt, so the last pass still
                    // refreshes them for the checks below.
                    if (!hasNext) {
                        break
                    }
                    // selectName returns -1 when the next name is not in options; a match consumes
                    // the name, so the value can be read directly.
                    val index = reader.selectName(options)
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    continue
                                }
                                // Index 2 is the version, read with the shared string adapter.
                                version = stringAdapter.fromJson(reader)
                                if (version == null) {
                                    // An explicit JSON null for a non-null field is rejected at
                                    // once with the field's name, without waiting for the
                                    // missing-property checks.
                                    throw DefaultConstructorMarker2.unexpectedNull(versionName, versionName, reader)
                                }
                                continue
                            }
                            text = stringAdapter.fromJson(reader)
                            if (text == null) {
                                throw DefaultConstructorMarker2.unexpectedNull(textName, textName, reader)
                            }
                            continue
                        }
                        // Index 0 is the consent flag.
                        userHasConsented = booleanAdapter.fromJson(reader)
                        if (userHasConsented == null) {
                            throw DefaultConstructorMarker2.unexpectedNull(consentName, consentName, reader)
                        }
                        continue
                    }
                    // Unknown names and their values are both skipped, so extra keys do not fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // endObject runs after the loop and consumes the closing brace of the object.
                reader.endObject()
                // The checks run in field order (consent, text, version), so when several fields
                // are absent, the error names the consent flag.
                if (userHasConsented == null) {
                    throw DefaultConstructorMarker2.missingProperty(consentName, consentName, reader)
                }
                // The local val lets Kotlin smart-cast the nullable to Boolean for the
                // constructor.
                val booleanValue: Boolean = userHasConsented
                if (text == null) {
                    throw DefaultConstructorMarker2.missingProperty(textName, textName, reader)
                }
                if (version == null) {
                    throw DefaultConstructorMarker2.missingProperty(versionName, versionName, reader)
                }
                // The constructor takes consent, text and version, the same order as the options.
                result = Terms(booleanValue, text, version)
            }
            2 -> {
                // Write branch: args[0] is the writer and args[1] is the value, which may be null.
                val writer = args[0] as JsonWriter
                val terms = args[1] as Terms?
                if (terms != null) {
                    writer.beginObject()
                    // Each key is a separate OffsetSource read XORed with a constant and cut to 16
                    // bits.
                    val firstKey = (OffsetSource.value() xor 0xfffff53c.toInt()).toShort().toInt()
                    val secondKey = (OffsetSource.value() xor 0xffffab3a.toInt()).toShort().toInt()
                    val consentCodes = IntArray("".length)
                    val consentChars = CharReader("")
                    var consentCount = 0
                    while (consentChars.hasNext()) {
                        val code = consentChars.nextCode()
                        val codec = CodePointCodec.forCodePoint(code)
                        var value = codec.toIndex(code)
                        // The carry loops add the position and then the code point index into sum,
                        // so sum = firstKey + count + value; for example, 2 + 1 + 10 = 13.
                        var sum = firstKey
                        var carry = consentCount
                        while (carry != 0) {
                            val next = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = next
                        }
                        while (value != 0) {
                            val next = sum xor value
                            value = (sum and value) shl 1
                            sum = next
                        }
                        // The final index adds secondKey: with a sum of 13 and a key of 4, (13 and
                        // 4) + (13 or 4) = 4 + 13 = 17.
                        consentCodes[consentCount] = codec.fromIndex((sum and secondKey) + (sum or secondKey))
                        var step = 1
                        while (step != 0) {
                            val next = consentCount xor step
                            step = (consentCount and step) shl 1
                            consentCount = next
                        }
                    }
                    // Names go out in the same order the options list them, and each is followed
                    // at once by its value.
                    writer.name(String(consentCodes, 0, consentCount))
                    booleanAdapter.toJson(writer, terms.userHasConsented)
                    val tableKey = (SeedGenerator.getCachedValue() xor 0x2a2e).toShort().toInt()
                    val textCodes = IntArray("".length)
                    val textChars = CharReader("")
                    var textCount = 0
                    while (textChars.hasNext()) {
                        val code = textChars.nextCode()
                        val codec = CodePointCodec.forCodePoint(code)
                        // The table is indexed modulo its size, so positions past its end wrap
                        // back to the start.
                        val tableValue = ShortTable.SHORT_TABLE[textCount % ShortTable.SHORT_TABLE.size].toInt()
                        // Subtracts tableValue XOR (tableKey + position); for example, a table
                        // value of 3, a key of 8 and position 1 give 3 XOR 9 = 10.
                        textCodes[textCount] = codec.fromIndex(
                            codec.toIndex(code) - (tableValue xor ((tableKey and textCount) + (tableKey or textCount)))
                        )
                        // (n and 1) + (n or 1) is n + 1.
                        textCount = (textCount and 1) + (textCount or 1)
                    }
                    writer.name(String(textCodes, 0, textCount))
                    stringAdapter.toJson(writer, terms.text)
                    val maskSeed = MaskSource.value()
                    // offsetKey is a mask XOR a constant; addKey comes from a second MaskSource
                    // read.
                    val offsetKey = ((32165.inv() and maskSeed) or (maskSeed.inv() and 0x7da5)).toShort().toInt()
                    val addKey = (MaskSource.value() xor 0x3438).toShort().toInt()
                    val versionCodes = IntArray("".length)
                    val versionChars = CharReader("")
                    var versionCount = 0
                    while (versionChars.hasNext()) {
                        val code = versionChars.nextCode()
                        val codec = CodePointCodec.forCodePoint(code)
                        val value = codec.toIndex(code)
                        var sum = offsetKey
                        var carry = versionCount
                        while (carry != 0) {
                            val next = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = next
                        }
                        // The result is value - (offsetKey + position) + addKey; for example,
                        // value 20, offset 5, position 2 and addKey 3 give 16.
                        var difference = value - sum
                        var addend = addKey
                        while (addend != 0) {
                            val next = difference xor addend
                            addend = (difference and addend) shl 1
                            difference = next
                        }
                        versionCodes[versionCount] = codec.fromIndex(difference)
                        versionCount = (versionCount and 1) + (versionCount or 1)
                    }
                    writer.name(String(versionCodes, 0, versionCount))
                    stringAdapter.toJson(writer, terms.version)
                    writer.endObject()
                } else {
                    // A null Terms throws NullPointerException with a message built the same
                    // per-character way; beginObject only runs for non-null values, so nothing
                    // reaches the writer.
                    val key = (MaskSource.value() xor 0x799f).toShort().toInt()
                    val messageCodes = IntArray("".length)
                    val messageChars = CharReader("")
                    var messageCount = 0
                    while (messageChars.hasNext()) {
                        val code = messageChars.nextCode()
                        val codec = CodePointCodec.forCodePoint(code)
                        val value = codec.toIndex(code)
                        // Subtracts 2*key + position from the index; for example, a key of 4 at
                        // position 3 subtracts 11.
                        val doubled = key + key
                        messageCodes[messageCount] =
                            codec.fromIndex(value - ((doubled and messageCount) + (doubled or messageCount)))
                        var carry = 1
                        while (carry != 0) {
                            val sum = messageCount xor carry
                            carry = (messageCount and carry) shl 1
                            messageCount = sum
                        }
                    }
                    throw NullPointerException(String(messageCodes, 0, messageCount))
                }
            }
            4 -> {
                // Second read branch, with the same flow as the first; only the decoders and key
                // formulas used to rebuild the three names differ.
                val reader = args[0] as JsonReader
                reader.beginObject()
                var userHasConsented: Boolean? = null
                var text: String? = null
                var version: String? = null
                var consentName = ""
                var textName = ""
                var versionName = ""
                while (true) {
                    val hasNext = reader.hasNext()
                    val firstMask = MaskSource.value()
                    val secondMask = MaskSource.value()
                    consentName = SymbolDecoder.decode(
                        "",
                        ((4615.inv() and firstMask) or (firstMask.inv() and 0x1207)).toShort(),
                        ((secondMask or 0x1383) and (secondMask.inv() or 4995.inv())).toShort()
                    )
                    // This decoder takes a single key: a hash int XOR a constant.
                    textName = KeyDecoder.decode("", (SlotMixer.getHashInt() xor 0x1063).toShort())
                    val seed = SeedGenerator.getCachedValue()
                    versionName = PhraseDecoder.decode(
                        "",
                        ((7760.inv() and seed) or (seed.inv() and 0x1e50)).toShort(),
                        (SeedGenerator.getCachedValue() xor 0x4d66).toShort()
                    )
                    if (!hasNext) {
                        break
                    }
                    val index = reader.selectName(options)
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    continue
                                }
                                version = stringAdapter.fromJson(reader)
                                if (version == null) {
                                    throw DefaultConstructorMarker2.unexpectedNull(versionName, versionName, reader)
                                }
                                continue
                            }
                            text = stringAdapter.fromJson(reader)
                            if (text == null) {
                                throw DefaultConstructorMarker2.unexpectedNull(textName, textName, reader)
                            }
                            continue
                        }
                        userHasConsented = booleanAdapter.fromJson(reader)
                        if (userHasConsented == null) {
                            throw DefaultConstructorMarker2.unexpectedNull(consentName, consentName, reader)
                        }
                        continue
                    }
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                if (userHasConsented == null) {
                    throw DefaultConstructorMarker2.missingProperty(consentName, consentName, reader)
                }
                val booleanValue: Boolean = userHasConsented
                if (text == null) {
                    throw DefaultConstructorMarker2.missingProperty(textName, textName, reader)
                }
                if (version == null) {
                    throw DefaultConstructorMarker2.missingProperty(versionName, versionName, reader)
                }
                result = Terms(booleanValue, text, version)
            }
            15 -> {
                // Second write branch with the same name order, but the text key comes from a
                // single WordDecoder call instead of a per-character loop.
                val writer = args[0] as JsonWriter
                val terms = args[1] as Terms?
                if (terms != null) {
                    writer.beginObject()
                    val seed = SeedGenerator.getCachedValue()
                    val key = ((seed or 0x1a1d) and (seed.inv() or 6685.inv())).toShort().toInt()
                    val consentCodes = IntArray("".length)
                    val consentChars = CharReader("")
                    var consentCount = 0
                    while (consentChars.hasNext()) {
                        val code = consentChars.nextCode()
                        val codec = CodePointCodec.forCodePoint(code)
                        var value = codec.toIndex(code)
                        val tableValue = ShortTable.SHORT_TABLE[consentCount % ShortTable.SHORT_TABLE.size].toInt()
                        // Starts at key + key, then the carry loop adds the position; for example,
                        // a key of 3 at position 2 gives 8.
                        var sum = (key and key) + (key or key)
                        var carry = consentCount
                        while (carry != 0) {
                            val next = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = next
                        }
                        // (a or b) and (a.inv() or b.inv()) is a XOR b; the loop below then adds
                        // the index, so the result is (table XOR (2*key + pos)) + value.
                        var mixed = (tableValue or sum) and (tableValue.inv() or sum.inv())
                        while (value != 0) {
                            val next = mixed xor value
                            value = (mixed and value) shl 1
                            mixed = next
                        }
                        consentCodes[consentCount] = codec.fromIndex(mixed)
                        consentCount++
                    }
                    writer.name(String(consentCodes, 0, consentCount))
                    booleanAdapter.toJson(writer, terms.userHasConsented)
                    // Two salt reads: the first key is an XNOR with a constant and the second is
                    // an XOR.
                    val firstSalt = SaltSource.value()
                    val secondSalt = SaltSource.value()
                    writer.name(
                        WordDecoder.decode(
                            "",
                            (((-14737).inv() and firstSalt) or (firstSalt.inv() and 0x3990.inv())).toShort(),
                            ((secondSalt or 0xfffffb78.toInt()) and (secondSalt.inv() or (-1160).inv())).toShort()
                        )
                    )
                    stringAdapter.toJson(writer, terms.text)
                    val randomSeed = SecureRandomSource.nextInt2()
                    val versionKey =
                        ((randomSeed or 0xffffd1ee.toInt()) and (randomSeed.inv() or (-11794).inv())).toShort().toInt()
                    val versionCodes = IntArray("".length)
                    val versionChars = CharReader("")
                    var versionCount = 0
                    while (versionChars.hasNext()) {
                        val code = versionChars.nextCode()
                        val codec = CodePointCodec.forCodePoint(code)
                        val value = codec.toIndex(code)
                        // Together, doubled and tripled give 3*versionKey; the index then loses
                        // 3*key + position, so a key of 2 at position 1 subtracts 7.
                        val doubled = (versionKey and versionKey) + (versionKey or versionKey)
                        val tripled = (doubled and versionKey) + (doubled or versionKey)
                        versionCodes[versionCount] =
                            codec.fromIndex(value - ((tripled and versionCount) + (tripled or versionCount)))
                        versionCount = (versionCount and 1) + (versionCount or 1)
                    }
                    writer.name(String(versionCodes, 0, versionCount))
                    stringAdapter.toJson(writer, terms.version)
                    writer.endObject()
                } else {
                    // Null rejection for this branch; the key is the seed XOR a constant.
                    val seed = SeedGenerator.getCachedValue()
                    val key = ((seed or 0x2b60) and (seed.inv() or 11104.inv())).toShort().toInt()
                    val messageCodes = IntArray("".length)
                    val messageChars = CharReader("")
                    var messageCount = 0
                    while (messageChars.hasNext()) {
                        val code = messageChars.nextCode()
                        val codec = CodePointCodec.forCodePoint(code)
                        val value = codec.toIndex(code)
                        val mask = key xor messageCount
                        // Adds key XOR position to each index; for example, a key of 6 at position
                        // 3 adds 5.
                        messageCodes[messageCount] = codec.fromIndex((mask and value) + (mask or value))
                        messageCount = (messageCount and 1) + (messageCount or 1)
                    }
                    throw NullPointerException(String(messageCodes, 0, messageCount))
                }
            }
            // Needs no arguments and returns the value that createError builds from 27, a prefix
            // string and a second decoded string.
            6462 -> {
                val randomSeed = SecureRandomSource.nextInt2()
                val key = ((randomSeed or 0xffffd473.toInt()) and (randomSeed.inv() or (-11149).inv())).toShort().toInt()
                val prefixCodes = IntArray("".length)
                val prefixChars = CharReader("")
                var prefixCount = 0
                while (prefixChars.hasNext()) {
                    val code = prefixChars.nextCode()
                    val codec = CodePointCodec.forCodePoint(code)
                    prefixCodes[prefixCount] =
                        codec.fromIndex(codec.toIndex(code) - ((key or prefixCount) and (key.inv() or prefixCount.inv())))
                    prefixCount = (prefixCount and 1) + (prefixCount or 1)
                }
                result = CategoryEffectLambda.createError(
                    27,
                    String(prefixCodes, 0, prefixCount),
                    BufferedRandomAccessFile.decodeShifted(
                        "",
                        (MaskSource.value() xor 0x338e).toShort(),
                        (MaskSource.value() xor 0x6afd).toShort()
                    )
                )
            }
            else -> return null
        }
        // Only the read branches and branch 6462 set result, so the write branches return null.
        return result
    }
}
