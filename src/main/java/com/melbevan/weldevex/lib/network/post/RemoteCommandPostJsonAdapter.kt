/*
 * A Moshi adapter that reads and writes RemoteCommandPost as a JSON object with one string
 * property. The constructor builds the name options and the string adapter once, and fromJson and
 * toJson reuse them on every call. The property names, error texts and written key are all built
 * at runtime by decoder calls and loops keyed by seed values xored with constants, so none of the
 * names appears as a literal here.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.CharReader
import app.registry.CipherSalt
import app.registry.CodePointCodec
import app.registry.DualKeyDecoder
import app.registry.MaskSeed
import app.registry.OffsetSeed
import app.registry.PairedShiftDecoder
import app.registry.ShiftSeed
import app.registry.SingleKeyDecoder

public class RemoteCommandPostJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteCommandPost?>() {
  /**
   * It holds a single name, so selectName returns 0 for that name and -1 for any other name.
   */
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  init {
    val optionName = DualKeyDecoder.decode("", (MaskSeed.value() xor -2669).toShort(),
        (MaskSeed.value() xor -19253).toShort())
    options = JsonReader.Options.of(optionName)

    // Decode the obfuscated string code point by code point.
    val keyOffset = (OffsetSeed.value() xor 0x5132).toShort()
    val keyShift = (OffsetSeed.value() xor 0x3A8F).toShort()
    // This has one slot per input char, and only the filled prefix up to count is turned into the
    // String.
    val codePoints = IntArray("".length)
    val chars = CharReader("")
    var count = 0
    while (chars.hasNext()) {
      val codePoint = chars.next()
      val codec = CodePointCodec.forCodePoint(codePoint)
      // The shift depends on the position. With keyOffset 5, keyShift 8 and index 2, a decoded
      // value of 100 becomes 100 - 7 + 8 = 101.
      codePoints[count] = codec.encode(codec.decode(codePoint) - (keyOffset + count) + keyShift)
      count++
    }
    stringAdapter = a_2.e(moshi, String::class.java, optionName, String(codePoints, 0, count))
  }

  @Suppress("LongMethod")
  override fun fromJson(reader: JsonReader): RemoteCommandPost {
    // This stays null until the matching name is read. If the JSON value is null, the code throws
    // instead of storing it.
    var __vin: String? = null
    val propertyName = PairedShiftDecoder.decode("", (MaskSeed.value() xor -29092).toShort(),
        (MaskSeed.value() xor -7436).toShort())
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> __vin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(propertyName,
            propertyName, reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader positioned at the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing property throws only after the whole object has been read. If the name appears
    // twice, the last value wins.
    return RemoteCommandPost(
      vin = __vin ?: throw Util.missingProperty(propertyName, propertyName, reader)
    )
  }

  @Suppress("LongMethod")
  override fun toJson(writer: JsonWriter, value_: RemoteCommandPost?) {
    if (value_ == null) {
      // A null value throws instead of being written as JSON null.
      throw NullPointerException(SingleKeyDecoder.decode("", (ShiftSeed.value() xor -19709).toShort()))
    }
    writer.beginObject()
    // Decode the obfuscated string code point by code point.
    val nameKey = (CipherSalt.value() xor 0x3305).toShort()
    val nameStep = (CipherSalt.value() xor 0x2278).toShort()
    val codePoints = IntArray("".length)
    val chars = CharReader("")
    var count = 0
    while (chars.hasNext()) {
      val codePoint = chars.next()
      val codec = CodePointCodec.forCodePoint(codePoint)
      // With nameStep 3, nameKey 1 and index 2, the code adds (6 xor 1) = 7 to the decoded value.
      codePoints[count] = codec.encode(((count * nameStep) xor nameKey.toInt()) + codec.decode(codePoint))
      count++
    }
    writer.name(String(codePoints, 0, count))
    // The string is written through the same adapter that fromJson reads with.
    stringAdapter.toJson(writer, value_.vin)
    writer.endObject()
  }

  override fun toString(): String {
    // Decode both obfuscated parts code point by code point.
    val leadingKey = (OffsetSeed.value() xor 0x1973).toShort()
    val leadingPoints = IntArray("".length)
    val leadingChars = CharReader("")
    var leadingCount = 0
    while (leadingChars.hasNext()) {
      val codePoint = leadingChars.next()
      val codec = CodePointCodec.forCodePoint(codePoint)
      // With leadingKey 2 and index 1, a decoded 65 becomes 6 + 1 + 65 = 72.
      leadingPoints[leadingCount] = codec.encode(3 * leadingKey + leadingCount + codec.decode(codePoint))
      leadingCount++
    }

    val trailingKey = (CipherSalt.value() xor 0x662A).toShort()
    val trailingShift = (CipherSalt.value() xor 0x4BD9).toShort()
    val trailingPoints = IntArray("".length)
    val trailingChars = CharReader("")
    var trailingCount = 0
    while (trailingChars.hasNext()) {
      val codePoint = trailingChars.next()
      val codec = CodePointCodec.forCodePoint(codePoint)
      trailingPoints[trailingCount] =
          codec.encode(trailingKey + trailingCount + codec.decode(codePoint) + trailingShift)
      trailingCount++
    }
    // The returned text is whatever a_2.n builds from 39 and the two decoded parts.
    return a_2.n(39, String(leadingPoints, 0, leadingCount), String(trailingPoints, 0, trailingCount))
  }
}
