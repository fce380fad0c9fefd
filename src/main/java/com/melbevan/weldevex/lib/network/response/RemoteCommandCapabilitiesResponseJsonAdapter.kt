/*
 * Converts RemoteCommandCapabilitiesResponse to and from a JSON object with three members, handing
 * each member's value to a child Moshi adapter for LockCapability, ClimateControlCapability or
 * Boolean. The constructor builds the child adapters and a JsonReader.Options from strings it
 * rebuilds character by character at runtime. fromJson, toJson and toString rebuild further
 * strings the same way on every call. fromJson matches member names by their position in the
 * options, skips unknown members and throws on null or absent values, while toJson writes the
 * three members in a fixed order.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.registry.CharReader
import app.registry.CipherStream
import app.registry.CodePointCodec
import app.registry.LookupDecoder
import app.registry.LookupUtil
import registry.RandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import registry.SeedSourceFallback
import app.registry.SeededRandom
import app.registry.ShortTable
import registry.SlotCipher
import app.registry.SlotMixer
import app.registry.SlotState

class RemoteCommandCapabilitiesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCommandCapabilitiesResponse>() {
  /**
   * Holds the three names in the order that fromJson's when branches expect, so position 0 is the
   * lock value, 1 the climate value and 2 the boolean; reordering the strings passed to Options.of
   * without changing those branches would route values to the wrong adapter.
   */
  private val options: JsonReaderOptions
  private val lockCapabilityAdapter: JsonAdapter<LockCapability>
  private val climateControlCapabilityAdapter: JsonAdapter<ClimateControlCapability>
  private val booleanAdapter: JsonAdapter<Boolean>

  init {
      // Option and property names are stored encoded and decoded at runtime.
      val key0 = (SeedSourceFallback.value() xor 31303).toShort().toInt()
      // The output array is sized to the source length, and the loop below writes one code point
      // for each character the reader yields.
      val codePoints = IntArray("".length)
      val reader0 = CharReader("")
      var idx0 = 0
      while (reader0.hasNext()) {
          val ch0 = reader0.nextChar()
          val codec0 = CodePointCodec.forCodePoint(ch0)
          val pos0 = codec0.toIndex(ch0)
          // Cycles through ShortTable by taking the character index modulo the table size, so a
          // source longer than the table reuses its entries from the start.
          val tableKey0 = ShortTable.SHORT_TABLE[idx0 % ShortTable.SHORT_TABLE.size].toInt()

          // Maps the character to a position with its codec, subtracts an offset built from the
          // table entry, the key and the index, and maps the result back to a code point through
          // the same codec.
          codePoints[idx0] = codec0.fromIndex(pos0 - (tableKey0 xor (key0 + idx0)))

          // Equals idx0 + 1 for any non-negative index: for 2 it gives 0 + 3 = 3, and for 3 it
          // gives 1 + 3 = 4.
          idx0 = (idx0 and 1) + (idx0 or 1)
      }
      // Only the first idx0 code points form the string, which is the count the loop actually
      // wrote.
      val decoded0 = String(codePoints, 0, idx0)

      val key1a = (SeedSourceFallback.value() xor 21180).toShort().toInt()
      val key1b = (SeedSourceFallback.value() xor 14271).toShort().toInt()
      val codePoints1 = IntArray("".length)
      val reader1 = CharReader("")
      var idx1 = 0
      while (reader1.hasNext()) {
          val ch1 = reader1.nextChar()
          val codec1 = CodePointCodec.forCodePoint(ch1)
          val pos1 = codec1.toIndex(ch1)
          // The offset rises by one per position: with key1a = 5 and key1b = 2, index 3 subtracts
          // 5 + 3 and adds 2, a net shift of -6.
          codePoints1[idx1] = codec1.fromIndex(pos1 - (key1a + idx1) + key1b)

          idx1 = (idx1 or 1) + (idx1 and 1)
      }
      val decoded1 = String(codePoints1, 0, idx1)

      val key2 = (SeedRandom.randomInt() xor 21830).toShort().toInt()
      val codePoints2 = IntArray("".length)
      val reader2 = CharReader("")
      var idx2 = 0
      while (reader2.hasNext()) {
          val ch2 = reader2.nextChar()
          val codec2 = CodePointCodec.forCodePoint(ch2)
          val pos2 = codec2.toIndex(ch2)

          // Doubling the key and then adding the index gives an offset of 23 when the key is 10
          // and the index is 3.
          val total2 = key2 + key2
          val shifted2 = total2 + idx2

          codePoints2[idx2] = codec2.fromIndex(pos2 - shifted2)

          idx2 = (idx2 and 1) + (idx2 or 1)
      }
      val decoded2 = String(codePoints2, 0, idx2)

      val cls = LockCapability::class.java
      val options: JsonReaderOptions = JsonReaderOptions.of(decoded0, decoded1, decoded2)
      this.options = options

      val key3 = (RandomSource.nextInt() xor -3798).toShort().toInt()
      val codePoints3 = IntArray("".length)
      val reader3 = CharReader("")
      var idx3 = 0
      while (reader3.hasNext()) {
          val ch3 = reader3.nextChar()
          val codec3 = CodePointCodec.forCodePoint(ch3)
          val pos3 = codec3.toIndex(ch3)

          val tableKey3 = ShortTable.SHORT_TABLE[idx3 % ShortTable.SHORT_TABLE.size].toInt()
          // Unlike the earlier blocks, this one adds the offset to the position instead of
          // subtracting it.
          val decodedChar3 = tableKey3 xor (key3 + key3 + idx3)

          codePoints3[idx3] = codec3.fromIndex(decodedChar3 + pos3)

          idx3++
      }
      val decoded3 = String(codePoints3, 0, idx3)

      val key4a = (SeededRandom.nextInt() xor 18746).toShort().toInt()
      val key4b = (SeededRandom.nextInt() xor 17738).toShort().toInt()
      val codePoints4 = IntArray("".length)
      val reader4 = CharReader("")
      var idx4 = 0
      while (reader4.hasNext()) {
          val ch4 = reader4.nextChar()
          val codec4 = CodePointCodec.forCodePoint(ch4)
          val pos4 = codec4.toIndex(ch4)

          // The offset here multiplies the index by one key and XORs the product with the other,
          // so it no longer grows by a fixed step per position.
          codePoints4[idx4] = codec4.fromIndex(pos4 - ((idx4 * key4b) xor key4a))

          idx4++
      }
      val decoded4 = String(codePoints4, 0, idx4)

      // The lock adapter comes from a_2.e, called with moshi, the LockCapability class and two of
      // the rebuilt strings; decoded4 is passed again for the other two adapters.
      lockCapabilityAdapter = a_2.e(moshi, cls, decoded3, decoded4)

      val key5 = (SeedGenerator.getCachedValue() xor 20008).toShort().toInt()
      val codePoints5 = IntArray("".length)
      val reader5 = CharReader("")
      var idx5 = 0
      while (reader5.hasNext()) {
          val ch5 = reader5.nextChar()
          val codec5 = CodePointCodec.forCodePoint(ch5)
          val pos5 = codec5.toIndex(ch5)

          codePoints5[idx5] = codec5.fromIndex(pos5 - (key5 + key5 + key5 + idx5))

          idx5++
      }
      val decoded5 = String(codePoints5, 0, idx5)

      climateControlCapabilityAdapter = a_2.e(moshi, ClimateControlCapability::class.java, decoded5, decoded4)
      // Uses the primitive boolean class, so the adapter produced for Boolean works with the
      // primitive type; the same decoded2 string given to Options.of is reused here.
      booleanAdapter = a_2.e(moshi, Boolean::class.javaPrimitiveType!!, decoded2, decoded4)
  }


  override fun fromJson(reader: JsonReader): RemoteCommandCapabilitiesResponse {
    reader.beginObject()

    // These locals stay null until their member is read, which lets the missingProperty checks at
    // the end tell an absent member from a present one.
    var lockCapability: LockCapability? = null
    var climateCapability: ClimateControlCapability? = null
    var isElectric: Boolean? = null

    // The strings used in error messages are rebuilt on every fromJson call, before any member is
    // read.
    val key0 = (SeedSourceFallback.value() xor 31486).toShort().toInt()
    val codePoints0 = IntArray("".length)
    val reader0 = CharReader("")
    var idx0 = 0
    while (reader0.hasNext()) {
        val ch0 = reader0.nextChar()
        val codec0 = CodePointCodec.forCodePoint(ch0)

        val pos0 = codec0.toIndex(ch0)

        codePoints0[idx0] = codec0.fromIndex(key0 + key0 + key0 + idx0 + pos0)

        idx0 = (idx0 and 1) + (idx0 or 1)
    }
    val decoded0 = String(codePoints0, 0, idx0)
    // decoded1 and decoded0 are passed to Moshi's unexpectedNull and missingProperty as the
    // property and JSON names for the lock value, decoded3 and decoded2 for the climate value, and
    // decoded4 for both names of the boolean.
    val decoded1 = LookupDecoder.decodeWithSalt(
        "",
        (SeedGenerator.getCachedValue() xor 18464).toShort(),
        (SeedGenerator.getCachedValue() xor 18489).toShort())
    val decoded2 = LookupUtil.decode("", (RandomSource.nextInt() xor -31821).toShort())
    val decoded3 = CipherStream.decodeWithSalt(
        "",
        (SeedRandom.randomInt() xor 3299).toShort(),
        (SeedRandom.randomInt() xor 2679).toShort())
    val key4 = (SlotState.value() xor -581).toShort().toInt()
    val codePoints4 = IntArray("".length)
    val reader4 = CharReader("")
    var idx4 = 0
    while (reader4.hasNext()) {
        val ch4 = reader4.nextChar()
        val codec4 = CodePointCodec.forCodePoint(ch4)
        val pos4 = codec4.toIndex(ch4)
        codePoints4[idx4] = codec4.fromIndex(pos4 - (key4 + key4 + idx4))
        idx4++
    }
    val decoded4 = String(codePoints4, 0, idx4)
    while (reader.hasNext()) {
      // selectName returns the member's position in options, or -1 when the name matches none of
      // the three.
      when (reader.selectName(options)) {
        // A repeated member is parsed again and overwrites the earlier value.
        0 -> {
          lockCapability = lockCapabilityAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(decoded1, decoded0, reader)
        }
        1 -> {
          climateCapability = climateControlCapabilityAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(decoded3, decoded2, reader)
        }
        2 -> {
          // A JSON null for this member throws at once instead of leaving the local unset.
          isElectric = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(decoded4, decoded4, reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched name and skipValue its whole
          // value, nested objects included, so the next hasNext call sees the following member.
          reader.skipValue()
        }
      }
    }
      // The object must be closed before the presence checks, so a missing member is reported only
      // after the whole object has been consumed.
      reader.endObject()
      // Arguments go in the constructor's order: lock, climate, then the boolean. Any member still
      // null throws missingProperty.
      return RemoteCommandCapabilitiesResponse(
      lockCapability ?: throw Util.missingProperty(decoded1, decoded0, reader),
      climateCapability ?: throw Util.missingProperty(decoded3, decoded2, reader),
      isElectric ?: throw Util.missingProperty(decoded4, decoded4, reader))
  }

  override fun toJson(writer: JsonWriter, value: RemoteCommandCapabilitiesResponse?) {
    // A null value is rejected with a NullPointerException whose message is rebuilt from a string;
    // nothing is written to the writer first.
    if (value == null) {
        val key6 = (SeedSourceFallback.value() xor 1083).toShort().toInt()
        val codePoints6 = IntArray("".length)
        val reader6 = CharReader("")
        var idx6 = 0
        while (reader6.hasNext()) {
            val ch6 = reader6.nextChar()
            val codec6 = CodePointCodec.forCodePoint(ch6)
            val pos6 = codec6.toIndex(ch6)
            codePoints6[idx6] = codec6.fromIndex(key6 + idx6 + pos6)

            idx6++
        }
        val decoded6 = String(codePoints6, 0, idx6)
      throw NullPointerException(decoded6)
    }
    writer.beginObject()
    val decoded9 = SlotCipher.decodeWithSalt(
        "",
        (SlotState.value() xor -2615).toShort(),
        (SlotState.value() xor -13523).toShort())
    // The member names written here come from their own decoding calls, separate from the strings
    // held in options.
    writer.name(decoded9)
    lockCapabilityAdapter.toJson(writer, value.lockCapability)
    val key10 = (SeededRandom.nextInt() xor 23471).toShort().toInt()
    val codePoints10 = IntArray("".length)
    val reader10 = CharReader("")
    var idx10 = 0
    while (reader10.hasNext()) {
        val ch10 = reader10.nextChar()
        val codec10 = CodePointCodec.forCodePoint(ch10)
        val pos10 = codec10.toIndex(ch10)

        codePoints10[idx10] = codec10.fromIndex(pos10 - (key10 + idx10))
        idx10++
    }
    val decoded10 = String(codePoints10, 0, idx10)
    writer.name(decoded10)
    // Members are written in a fixed order, lock, climate, boolean, and each name is written just
    // before its value so the writer pairs them.
    climateControlCapabilityAdapter.toJson(writer, value.climateCapability)
    val key11a = (SlotMixer.value() xor -26371).toShort().toInt()
    val key11b = (SlotMixer.value() xor -2472).toShort().toInt()
    val codePoints11 = IntArray("".length)
    val reader11 = CharReader("")
    var idx11 = 0
    while (reader11.hasNext()) {
        val ch11 = reader11.nextChar()
        val codec11 = CodePointCodec.forCodePoint(ch11)
        val pos11 = codec11.toIndex(ch11)

        // Both keys are subtracted along with the index, so the shift grows by one for each later
        // character.
        codePoints11[idx11] = codec11.fromIndex(pos11 - (key11a + idx11) - key11b)
        idx11++
    }
    val decoded11 = String(codePoints11, 0, idx11)
    writer.name(decoded11)
    booleanAdapter.toJson(writer, value.isElectric)
    writer.endObject()
  }

  override fun toString(): String {
    val key12 = (SeedSourceFallback.value() xor 23477).toShort().toInt()
    val codePoints12 = IntArray("".length)
    val reader12 = CharReader("")
    var idx12 = 0
    while (reader12.hasNext()) {
        val ch12 = reader12.nextChar()
        val codec12 = CodePointCodec.forCodePoint(ch12)
        val pos12 = codec12.toIndex(ch12)
        codePoints12[idx12] = codec12.fromIndex(key12 + key12 + idx12 + pos12)
        idx12++
    }
    val decoded12 = String(codePoints12, 0, idx12)
    val key13 = (SlotMixer.value() xor -30349).toShort().toInt()
    val codePoints13 = IntArray("".length)
    val reader13 = CharReader("")
    var idx13 = 0
    while (reader13.hasNext()) {
        val ch13 = reader13.nextChar()
        val codec13 = CodePointCodec.forCodePoint(ch13)
        val pos13 = codec13.toIndex(ch13)
        codePoints13[idx13] = codec13.fromIndex(key13 + key13 + key13 + idx13 + pos13)
        idx13++
    }
    val decoded13 = String(codePoints13, 0, idx13)
    // The result is whatever a_2.n returns for 55 and the two rebuilt strings.
    return a_2.n(55, decoded12, decoded13)
  }
}
