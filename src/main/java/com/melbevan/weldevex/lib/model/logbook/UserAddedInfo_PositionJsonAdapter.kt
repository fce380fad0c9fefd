/*
 * Converts UserAddedInfo.Position to and from a JSON object holding two nullable double fields,
 * latitude and longitude. The init block builds the name options and one shared Double adapter.
 * fromJson matches names by their index in options, records in a bitmask which fields arrived, and
 * then picks either the plain constructor or a reflected defaults constructor cached in
 * constructorRef. toJson writes the two names in the same order, each followed by its value
 * through the shared adapter. Field names and messages are rebuilt at run time by shifting each
 * code point by a key value and its position.
 */
package com.melbevan.weldevex.lib.model.logbook

import codec.CodePointIterator
import codec.CodePointMapper
import codec.DualKeyDecoder
import codec.MaskKey
import codec.OffsetKey
import codec.PrimaryKey
import codec.SecondaryKey
import codec.ShiftDecoder
import codec.ShiftKey
import codec.StepKey
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class UserAddedInfo_PositionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserAddedInfo.Position>() {
  /**
   * Filled on first use in fromJson and volatile so other threads see the stored reference; a race
   * between threads only repeats the reflective lookup.
   */
  @Volatile
  @JvmField
  public var constructorRef: Constructor<UserAddedInfo.Position>? = null

  /**
   * fromJson maps index 0 to latitude and index 1 to longitude, so the order passed to Options.of
   * must match that.
   */
  @JvmField
  public val options: JsonReader.Options

  /**
   * The same adapter reads and writes both coordinates.
   */
  @JvmField
  public val nullableDoubleAdapter: JsonAdapter<Double?>

  init {
    val secondKeySeed = SecondaryKey.value()
    val secondOptionName = ShiftDecoder.decode("",
        ((31902.inv() and secondKeySeed) or (secondKeySeed.inv() and 0x7c9e)).toShort())

    // The first option name is decoded in place, shifting each code point by its position
    val offsetSeed = OffsetKey.value()
    // (x or c) and (x.inv() or c.inv()) equals x xor c, so offset is the seed xor'ed with a
    // constant and truncated to 16 bits.
    val offset = ((offsetSeed or 0x130c) and (offsetSeed.inv() or 4876.inv())).toShort().toInt()
    val step = (OffsetKey.value() xor 0x7a92).toShort().toInt()
    val firstCodePoints = IntArray("".length)
    val firstReader = CodePointIterator("")
    var firstLength = 0
    while (firstReader.hasNext()) {
      val codePoint = firstReader.next()
      val mapper = CodePointMapper.of(codePoint)
      val ordinal = mapper.toOrdinal(codePoint)
      // Each ordinal is lowered by (position * step) xor offset; at position 0 this is just
      // offset.
      val shift = firstLength * step
      firstCodePoints[firstLength] =
          mapper.fromOrdinal(ordinal - ((shift or offset) and (shift.inv() or offset.inv())))
      firstLength++
    }
    val firstOptionName = String(firstCodePoints, 0, firstLength)
    options = JsonReader.Options.of(firstOptionName, secondOptionName)

    val maskSeed = MaskKey.value()
    val mask = (((-1542).inv() and maskSeed) or (maskSeed.inv() and 0x605.inv())).toShort().toInt()
    val adapterCodePoints = IntArray("".length)
    val adapterReader = CodePointIterator("")
    var adapterLength = 0
    while (adapterReader.hasNext()) {
      val codePoint = adapterReader.next()
      val mapper = CodePointMapper.of(codePoint)
      // Same scheme with a different key: the ordinal is raised by mask xor position, using the
      // same xor identity.
      adapterCodePoints[adapterLength] =
          mapper.fromOrdinal(((mask or adapterLength) and (mask.inv() or adapterLength.inv())) +
              mapper.toOrdinal(codePoint))
      adapterLength++
    }
    nullableDoubleAdapter = a_2.e(moshi, Double::class.javaObjectType, firstOptionName,
        String(adapterCodePoints, 0, adapterLength))
  }

  public override fun fromJson(reader: JsonReader): UserAddedInfo.Position {
    var latitude: Double? = null
    var longitude: Double? = null
    // Starts with all bits set. Reading latitude clears bit 0 and reading longitude clears bit 1,
    // so a bit that is still set marks an absent field.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          // mask - 3 - (mask or -3) equals mask and -3, which clears bit 1; for example, -1
          // becomes -3 and -2 becomes -4.
          mask = mask - 3 - (mask or -3)
        }
        -1 -> {
          // An unknown name is skipped together with its value, so parsing continues with the next
          // member.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has exactly bits 0 and 1 cleared, meaning both names were seen, even if their values were
    // JSON null.
    if (mask == -4) {
      return UserAddedInfo.Position(
          latitude = latitude,
          longitude = longitude
      )
    } else {
      // Some values were absent: go through the synthetic defaults constructor
      val localConstructor = this.constructorRef ?: UserAddedInfo.Position::class.java.getDeclaredConstructor(
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the Kotlin defaults constructor which parameters take their declared
      // defaults. For example, with only latitude present the mask is -2, bit 1 is set, and
      // longitude gets its default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          latitude,
          longitude,
          mask,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserAddedInfo.Position?) {
    if (value_ == null) {
      // A null value is rejected with a NullPointerException whose message is decoded by adding
      // the key plus the position to each ordinal.
      val key = (StepKey.value() xor 0xffff803c.toInt()).toShort().toInt()
      val messageCodePoints = IntArray("".length)
      val messageReader = CodePointIterator("")
      var messageLength = 0
      while (messageReader.hasNext()) {
        val codePoint = messageReader.next()
        val mapper = CodePointMapper.of(codePoint)
        messageCodePoints[messageLength] =
            mapper.fromOrdinal(key + messageLength + mapper.toOrdinal(codePoint))
        messageLength++
      }
      throw NullPointerException(String(messageCodePoints, 0, messageLength))
    }

    writer.beginObject()
    val nameKey = (StepKey.value() xor 0xffffc519.toInt()).toShort().toInt()
    val nameCodePoints = IntArray("".length)
    val nameReader = CodePointIterator("")
    var nameLength = 0
    while (nameReader.hasNext()) {
      val codePoint = nameReader.next()
      val mapper = CodePointMapper.of(codePoint)
      // (k and i) + (k or i) equals k + i, so each ordinal is lowered by nameKey plus its
      // position.
      nameCodePoints[nameLength] = mapper.fromOrdinal(
          mapper.toOrdinal(codePoint) - ((nameKey and nameLength) + (nameKey or nameLength)))
      nameLength++
    }
    writer.name(String(nameCodePoints, 0, nameLength))
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    val firstSeed = PrimaryKey.value()
    val secondSeed = PrimaryKey.value()
    // The second name is decoded from two 16-bit keys, each derived from its own PrimaryKey read.
    writer.name(DualKeyDecoder.decode("",
        (((-20854).inv() and firstSeed) or (firstSeed.inv() and 0x5175.inv())).toShort(),
        ((secondSeed or 0xffffb2ca.toInt()) and (secondSeed.inv() or (-19766).inv())).toShort()))
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  public override fun toString(): String {
    val firstKey = (ShiftKey.value() xor 0xffffe40b.toInt()).toShort().toInt()
    val shiftSeed = ShiftKey.value()
    val secondKey =
        ((shiftSeed or 0xffff8cc3.toInt()) and (shiftSeed.inv() or (-29501).inv())).toShort().toInt()
    val firstCodePoints = IntArray("".length)
    val firstReader = CodePointIterator("")
    var firstLength = 0
    while (firstReader.hasNext()) {
      val codePoint = firstReader.next()
      val mapper = CodePointMapper.of(codePoint)
      // Each ordinal is lowered by firstKey plus its position and then raised by secondKey.
      firstCodePoints[firstLength] = mapper.fromOrdinal(
          mapper.toOrdinal(codePoint) - ((firstKey and firstLength) + (firstKey or firstLength)) + secondKey)
      firstLength++
    }
    val firstPart = String(firstCodePoints, 0, firstLength)

    val secondarySeed = SecondaryKey.value()
    val thirdKey = ((23549.inv() and secondarySeed) or (secondarySeed.inv() and 0x5bfd)).toShort().toInt()
    val secondCodePoints = IntArray("".length)
    val secondReader = CodePointIterator("")
    var secondLength = 0
    while (secondReader.hasNext()) {
      val codePoint = secondReader.next()
      val mapper = CodePointMapper.of(codePoint)
      // Each ordinal is lowered by twice thirdKey plus its position.
      secondCodePoints[secondLength] =
          mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (thirdKey + thirdKey + secondLength))
      secondLength++
    }
    return a_2.n(44, firstPart, String(secondCodePoints, 0, secondLength))
  }
}
