/*
 * Converts AssociatedDriverResponse to and from a JSON object that holds one nullable string
 * field, associationRefUuid. The init block builds the field-name Options and the nullable string
 * adapter. fromJson, toJson and toString each pass a selector code to invoke, which hands it to
 * dispatch. dispatch reduces the code modulo a value mixed from SeedGenerator's cached value and
 * runs the matching branch: 1 and 4 read, 2 and 15 write, 6462 builds toString's text, and any
 * other remainder returns null. Reading and writing both need options and nullableStringAdapter,
 * so init must finish before any call.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.JsonHolder
import app.registry.RecordBatch
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SlotMixer
import app.registry.SlotState
import app.registry.XorShiftRandom

class AssociatedDriverResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssociatedDriverResponse>() {
    /**
     * The cast needs dispatch to reach a branch that sets a String; if it returns null, the cast
     * throws.
     */
    public override fun toString(): String = invoke(414462) as String

    /**
     * Built once in init from the name RecordBatch.decodePair returns; the read branches match
     * incoming keys against it with selectName.
     */
    @JvmField
    val options: Options

    /**
     * Reads and writes the associationRefUuid value, so a JSON null maps to a Kotlin null.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    // Routes each adapter operation by its selector code.
    private fun dispatch(i: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor is XOR of a constant with SeedGenerator's cached value, so which branch runs
        // for a given selector depends on that cached value; Kotlin's % keeps the dividend's sign,
        // and the selectors passed in are all positive.
        when (i % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
            1 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var associationRefUuid: String? = null
                // Keys can come in any order; a key that appears twice overwrites the earlier
                // value, and a missing key leaves the field null.
                while (reader.hasNext()) {
                    val index = reader.selectName(options)
                    if (index != -1) {
                        if (index != 0) {
                            continue
                        }
                        associationRefUuid = nullableStringAdapter.fromJson(reader)
                        continue
                    }
                    // selectName returned -1 for an unknown key, so the name and its whole value
                    // are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                // The response is built only after endObject, so a malformed object throws before
                // any result exists.
                result = AssociatedDriverResponse(associationRefUuid)
            }
            2 -> {
                val writer = args[0] as JsonWriter
                val value_ = args[1] as AssociatedDriverResponse?
                if (value_ != null) {
                    writer.beginObject()
                    val nameKey = (SecureRandomSource.nextInt2() xor 0xffffecfc.toInt()).toShort().toInt()
                    val nameSeed = SecureRandomSource.nextInt2()
                    // The result is kept to 16 bits by toShort before it is used as a per-position
                    // step.
                    val nameStep = (((-29991).inv() and nameSeed) or (nameSeed.inv() and 0x7526.inv())).toShort().toInt()
                    val nameCodePoints = IntArray("".length)
                    val nameReader = CharReader("")
                    var nameLength = 0
                    while (nameReader.hasMore()) {
                        val codePoint = nameReader.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        // Each code point's index is lowered by (position × step) XOR key, so the
                        // same character maps differently at each position.
                        nameCodePoints[nameLength] = codec.fromIndex(codec.toIndex(codePoint) - ((nameLength * nameStep) xor nameKey))
                        var carry = 1
                        // This loop adds 1 to nameLength with XOR and carry bits; for example, 3
                        // becomes 2, then 0 with carry 4, then 4.
                        while (carry != 0) {
                            val sum = nameLength xor carry
                            carry = (nameLength and carry) shl 1
                            nameLength = sum
                        }
                    }
                    // Only the first nameLength slots are used, so the string ends at the last
                    // code point that was filled.
                    writer.name(String(nameCodePoints, 0, nameLength))
                    nullableStringAdapter.toJson(writer, value_.associationRefUuid)
                    writer.endObject()
                } else {
                    val messageSeed = SecureRandomSource.nextInt2()
                    // Both operands are combined as (s or c) and (s.inv() or c.inv()), which
                    // equals s XOR c, then truncated to 16 bits.
                    val messageKey = ((messageSeed or 0xffff9288.toInt()) and (messageSeed.inv() or (-28024).inv())).toShort().toInt()
                    val messageCodePoints = IntArray("".length)
                    val messageReader = CharReader("")
                    var messageLength = 0
                    while (messageReader.hasMore()) {
                        val codePoint = messageReader.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val decoded = codec.toIndex(codePoint)
                        val doubled = (messageKey and messageKey) + (messageKey or messageKey)
                        // Because (a and b) + (a or b) equals a + b, doubled is 2 × key and
                        // tripled is 3 × key.
                        val tripled = (doubled and messageKey) + (doubled or messageKey)
                        // The index is lowered by 3 × key plus the position; with key 2 at
                        // position 1, the shift is 6 + 1 = 7.
                        messageCodePoints[messageLength] = codec.fromIndex(decoded - ((tripled and messageLength) + (tripled or messageLength)))
                        var carry = 1
                        while (carry != 0) {
                            val sum = messageLength xor carry
                            carry = (messageLength and carry) shl 1
                            messageLength = sum
                        }
                    }
                    // Nothing is written to the writer before the throw, so the output stream
                    // stays unchanged.
                    throw NullPointerException(String(messageCodePoints, 0, messageLength))
                }
            }
            4 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var associationRefUuid: String? = null
                while (reader.hasNext()) {
                    val index = reader.selectName(options)
                    if (index != -1) {
                        if (index != 0) {
                            continue
                        }
                        // The same reading logic as branch 1, reached through a different
                        // remainder.
                        associationRefUuid = nullableStringAdapter.fromJson(reader)
                        continue
                    }
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                result = AssociatedDriverResponse(associationRefUuid)
            }
            15 -> {
                val writer = args[0] as JsonWriter
                val value_ = args[1] as AssociatedDriverResponse?
                if (value_ != null) {
                    writer.beginObject()
                    val nameSeed = SeedRandom.randomInt()
                    // The key name comes from RecordBatch.decodeShifted with a 16-bit argument
                    // derived from SeedRandom, in place of the per-character loop used in branch
                    // 2.
                    writer.name(RecordBatch.decodeShifted("", ((nameSeed or 0x762d) and (nameSeed.inv() or 30253.inv())).toShort()))
                    nullableStringAdapter.toJson(writer, value_.associationRefUuid)
                    writer.endObject()
                } else {
                    val messageKey = (SlotMixer.getHashInt() xor 0x52fd).toShort().toInt()
                    val mixerSeed = SlotMixer.getHashInt()
                    val messageShift = ((27244.inv() and mixerSeed) or (mixerSeed.inv() and 0x6a6c)).toShort().toInt()
                    val messageCodePoints = IntArray("".length)
                    val messageReader = CharReader("")
                    var messageLength = 0
                    while (messageReader.hasMore()) {
                        val codePoint = messageReader.nextChar()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        val decoded = codec.toIndex(codePoint)
                        var total = messageKey
                        var addend = messageLength
                        // Carry-based addition leaves total equal to messageKey + messageLength.
                        while (addend != 0) {
                            val sum = total xor addend
                            addend = (total and addend) shl 1
                            total = sum
                        }
                        // (total and decoded) + (total or decoded) equals total + decoded, so the
                        // new index is key + position + index − messageShift.
                        messageCodePoints[messageLength] = codec.fromIndex((total and decoded) + (total or decoded) - messageShift)
                        var carry = 1
                        while (carry != 0) {
                            val sum = messageLength xor carry
                            carry = (messageLength and carry) shl 1
                            messageLength = sum
                        }
                    }
                    throw NullPointerException(String(messageCodePoints, 0, messageLength))
                }
            }
            6462 -> {
                val typeName = JsonHolder.decodeString(
                    "",
                    (SeedGenerator.getCachedValue() xor 0x775a).toShort(),
                    (SeedGenerator.getCachedValue() xor 0x39a8).toShort()
                )
                val textKey = (XorShiftRandom.nextInt3() xor 0xffffa215.toInt()).toShort().toInt()
                val textStep = (XorShiftRandom.nextInt3() xor 0xffff8d23.toInt()).toShort().toInt()
                val textCodePoints = IntArray("".length)
                val textReader = CharReader("")
                var textLength = 0
                while (textReader.hasMore()) {
                    val codePoint = textReader.nextChar()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    val decoded = codec.toIndex(codePoint)
                    val product = textLength * textStep
                    // (product or key) and (product.inv() or key.inv()) equals product XOR key,
                    // and that value is added to the index.
                    textCodePoints[textLength] = codec.fromIndex(((product or textKey) and (product.inv() or textKey.inv())) + decoded)
                    textLength++
                }
                // The result is whatever a_2.n returns for these arguments; toString casts it to
                // String.
                result = a_2.n(46, typeName, String(textCodePoints, 0, textLength))
            }
            else -> return null
        }
        return result
    }

    /**
     * A JSON null or a missing field still yields a response object, whose associationRefUuid is
     * null.
     */
    public override fun fromJson(reader: JsonReader): AssociatedDriverResponse? = invoke(142801, reader) as AssociatedDriverResponse?

    public override fun toJson(writer: JsonWriter, value_: AssociatedDriverResponse?) {
        // The return value of invoke is ignored; writing happens only through side effects on
        // writer.
        invoke(183602, writer, value_)
    }

    /**
     * Public entry point that forwards the selector and arguments to dispatch unchanged.
     */
    public operator fun invoke(i: Int, vararg args: Any?): Any? = dispatch(i, *args)

    init {
        val firstSeed = SeedRandom.randomInt()
        val secondSeed = SeedRandom.randomInt()
        // Both 16-bit arguments come from separate SeedRandom draws, and each is mixed as seed XOR
        // constant.
        val jsonName = RecordBatch.decodePair(
            "",
            ((firstSeed or 0x6ea6) and (firstSeed.inv() or 28326.inv())).toShort(),
            ((secondSeed or 0x603e) and (secondSeed.inv() or 24638.inv())).toShort()
        )
        // options is assigned before nullableStringAdapter, and both vals are set by the time the
        // constructor returns.
        options = Options.of(jsonName)
        val propertyOffset = (SlotState.lazyInt() xor 0xfffff53c.toInt()).toShort().toInt()
        val stateSeed = SlotState.lazyInt()
        val propertyShift = ((stateSeed or 0xffffb079.toInt()) and (stateSeed.inv() or (-20359).inv())).toShort().toInt()
        val propertyCodePoints = IntArray("".length)
        val propertyReader = CharReader("")
        var propertyLength = 0
        while (propertyReader.hasMore()) {
            val codePoint = propertyReader.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Each index is lowered by propertyOffset + position and raised by propertyShift
            // before it is mapped back to a code point.
            propertyCodePoints[propertyLength] = codec.fromIndex(codec.toIndex(codePoint) - ((propertyOffset and propertyLength) + (propertyOffset or propertyLength)) + propertyShift)
            var carry = 1
            while (carry != 0) {
                val sum = propertyLength xor carry
                carry = (propertyLength and carry) shl 1
                propertyLength = sum
            }
        }
        // The adapter is created once per JsonAdapter instance from the same moshi, jsonName and
        // the string built above.
        nullableStringAdapter = a_2.e(moshi, String::class.java, jsonName, String(propertyCodePoints, 0, propertyLength))
    }
}
