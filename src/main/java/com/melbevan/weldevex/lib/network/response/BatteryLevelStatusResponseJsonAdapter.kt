/*
 * Converts BatteryLevelStatusResponse to and from JSON with Moshi, handling four integer
 * properties: total, underThreshold, overThreshold and noConnectivity. Every JSON name and error
 * text is built at runtime by passing an encoded string and 16-bit keys to a decoder helper or to
 * the local decodeLocal. The init block fixes the order of the names in options, and fromJson
 * relies on that order to map selectName indexes to properties. toJson writes the same four
 * properties in that order through the shared Int adapter.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.registry.CharReader
import app.registry.CipherStream
import app.registry.CodePointCodec
import registry.KeyedDecoder
import app.registry.LookupDecoder
import app.registry.LookupUtil
import registry.RandomSource
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeededRandom
import registry.ShiftDecoder
import app.registry.ShortTable
import app.registry.SlotMixer
import app.registry.SlotState
import registry.StringDecoder
import app.registry.StringDecoder2
import app.registry.StringDecoder3
import registry.TextDecoder
import app.registry.XorShiftRandom

class BatteryLevelStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BatteryLevelStatusResponse>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so reordering
   * this list changes which property each name fills.
   */
  private val options: JsonReader.Options

  private val intAdapter: JsonAdapter<Int>

  init {
    // Each key is a source's key() XORed with a constant and then cut to 16 bits by toShort().
    val thirdOption = LookupDecoder.decodePair("", (SeedRandom.key() xor 0xaec2).toShort(),
        (SeedRandom.key() xor 0xd726).toShort())
    val fourthOption = StringDecoder.decode("", (SeededRandom.key() xor 0x5d33).toShort())
    val firstOption = StringDecoder2.decodePair("", (SeedGenerator.key() xor 0x15fc).toShort(),
        (SeedGenerator.key() xor 0xaa1).toShort())
    options = JsonReader.Options.of(
      firstOption,
      StringDecoder3.decode("", (RandomSource.key() xor 0xe678).toShort()),
      thirdOption,
      fourthOption
    )
    // firstOption is also passed here, so it is decoded before both this call and options use it.
    intAdapter = a_2.e(moshi, Int::class.java, firstOption,
        KeyedDecoder.decode("", (RandomSource.key() xor 0x9613).toShort()))
  }

  override fun fromJson(reader: JsonReader): BatteryLevelStatusResponse {
    // These are nullable so a property absent from the JSON can be told apart from one that was
    // read; if a name repeats, the later value overwrites the earlier one.
    var total: Int? = null
    var underThreshold: Int? = null
    var overThreshold: Int? = null
    var noConnectivity: Int? = null
    reader.beginObject()
    val firstField = ShiftDecoder.decodeShifted("", (SeedRandom.key() xor 0xf249).toShort(),
        (SeedRandom.key() xor 0xbcdf).toShort())
    val secondField = CipherStream.decodeString("", (SeedGenerator.key() xor 0x04b4).toShort(),
        (SeedGenerator.key() xor 0x7538).toShort())
    val thirdKey = (XorShiftRandom.key() xor 0x5f2d).toShort()
    val thirdField = decodeLocal("") { code, index -> code - (thirdKey + index) }
    val fourthField = LookupUtil.decodePair("", (SeedGenerator.key() xor 0x52e2).toShort(),
        (SeedGenerator.key() xor 0x2223).toShort())
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, while an absent name fails
        // after the loop with missingProperty.
        0 -> total = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull(firstField, firstField, reader)
        1 -> underThreshold = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull(secondField, secondField, reader)
        2 -> overThreshold = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull(thirdField, thirdField, reader)
        3 -> noConnectivity = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull(fourthField, fourthField, reader)
        -1 -> {
          // selectName returns -1 for a name that is not in options, so both the name and its
          // value are skipped; otherwise the reader would stay on that value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BatteryLevelStatusResponse(
        total = total ?: throw Util.missingProperty(firstField, firstField, reader),
        underThreshold = underThreshold ?: throw Util.missingProperty(secondField, secondField, reader),
        overThreshold = overThreshold ?: throw Util.missingProperty(thirdField, thirdField, reader),
        noConnectivity = noConnectivity ?: throw Util.missingProperty(fourthField, fourthField, reader)
    )
  }

  /**
   * Serializing null throws rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: BatteryLevelStatusResponse?) {
    if (value_ == null) {
      val messageKey = (SlotState.key() xor 0xa5a6).toShort()
      val messageStep = (SlotState.key() xor 0xe1a8).toShort()
      // The message decoder cycles through ShortTable by index modulo its size, so with a table of
      // 4 entries, index 5 reads entry 1.
      throw NullPointerException(decodeLocal("") { code, index ->
        (ShortTable.values[index % ShortTable.values.size].toInt() xor
            (messageKey + messageKey + index * messageStep)) + code
      })
    }
    writer.beginObject()
    val firstKey = (SeededRandom.key() xor 0x5bed).toShort()
    // For example, with firstKey 2, the item at index 1 has 2+2+2+1 = 7 subtracted.
    writer.name(decodeLocal("") { code, index -> code - (firstKey + firstKey + firstKey + index) })
    intAdapter.toJson(writer, value_.total)
    writer.name(TextDecoder.decode("", (XorShiftRandom.key() xor 0x424f).toShort()))
    intAdapter.toJson(writer, value_.underThreshold)
    val thirdKey = (SeedGenerator.key() xor 0x29bc).toShort()
    writer.name(decodeLocal("") { code, index -> code - (thirdKey.toInt() xor index) })
    intAdapter.toJson(writer, value_.overThreshold)
    val fourthKey = (XorShiftRandom.key() xor 0x4b91).toShort()
    val fourthOffset = (XorShiftRandom.key() xor 0x2613).toShort()
    writer.name(decodeLocal("") { code, index -> fourthKey + index + code - fourthOffset })
    intAdapter.toJson(writer, value_.noConnectivity)
    writer.endObject()
  }

  override fun toString(): String = a_2.n(48,
      KeyedDecoder.decodePair("", (SlotMixer.key() xor 0x454c).toShort(),
          (SlotMixer.key() xor 0x61a0).toShort()),
      LookupDecoder.decode("", (SecureRandomSource.key() xor 0x8375).toShort()))

  // Decodes an encoded string code point by code point; shift maps each decoded value and its index to the output value.
  private inline fun decodeLocal(encoded: String, shift: (code: Int, index: Int) -> Int): String {
    // The array is sized by char count; only the first index entries, one per item read, go into
    // the result.
    val codePoints = IntArray(encoded.length)
    val charReader = CharReader(encoded)
    var index = 0
    while (charReader.hasNext()) {
      val c = charReader.next()
      val codec = CodePointCodec.of(c)
      // Each item is decoded, shifted using its position and re-encoded with the same codec, so
      // index counts items, not chars.
      codePoints[index] = codec.encode(shift(codec.decode(c), index))
      index++
    }
    return String(codePoints, 0, index)
  }
}
