/*
 * Converts DriverSettingsResponse to and from JSON objects with Moshi. The constructor decodes
 * three field names into a selectName options table and gets a nullable String adapter and a
 * nullable NotificationsSettingsResponse adapter from the given Moshi instance. Both fromJson and
 * toJson depend on these fields. Reading matches each name to an index in the options table.
 * Writing emits the three fields in a fixed order and hands every value to the matching adapter.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.CodePointCodec
import app.registry.CodePointCursor
import app.registry.KeySeed
import app.registry.LiteralDecoder
import app.registry.MaskSeed
import app.registry.OffsetSeed
import app.registry.PairKeyDecoder
import app.registry.SaltSeed
import app.registry.ShiftSeed
import app.registry.StringDecoder
import app.registry.SymbolDecoder
import app.registry.TextDecoder
import app.registry.TweakSeed

internal class DriverSettingsResponseJsonAdapter(
    moshi: F_2
) : k_2<DriverSettingsResponse>() {
  /**
   * The order of names here fixes the selectName results that fromJson uses: firstName is 0,
   * secondName is 1 and thirdName is 2.
   */
  @JvmField
  val options: n_2

  @JvmField
  val nullableStringAdapter: k_2<String?>

  @JvmField
  val nullableNotificationsSettingsResponseAdapter: k_2<NotificationsSettingsResponse?>

  init {
    // Literals are stored encoded and decoded one code point at a time.
    val secondNameKey = (KeySeed.value() xor 0xffffd47f.toInt()).toShort().toInt()
    val secondNameMask = (KeySeed.value() xor -9002).toShort().toInt()
    // The array is sized to the source length, but the string is built from only the
    // secondNameLength entries that were filled.
    val secondNameChars = IntArray("".length)
    val secondNameCursor = CodePointCursor("")
    var secondNameLength = 0
    while (secondNameCursor.hasNext()) {
      val codePoint = secondNameCursor.next()
      val codec = CodePointCodec.forCodePoint(codePoint)
      // The shift grows by one per position and the mask is subtracted on top; the codec picked
      // for each code point converts it to and from a number.
      secondNameChars[secondNameLength] =
          codec.encode(codec.decode(codePoint) - (secondNameKey + secondNameLength) - secondNameMask)
      secondNameLength++
    }
    val secondName = String(secondNameChars, 0, secondNameLength)
    val thirdName = TextDecoder.decode("", (MaskSeed.value() xor 0x84a).toShort())
    val firstName = StringDecoder.decode("", (ShiftSeed.value() xor -94).toShort())
    options = n_2.of(firstName, secondName, thirdName)

    val stringAdapterName = PairKeyDecoder.decode(
        "",
        (OffsetSeed.value() xor 0xffffc63a.toInt()).toShort(),
        (OffsetSeed.value() xor 0xffffd781.toInt()).toShort())
    val adapterLabel = LiteralDecoder.decode("", (SaltSeed.value() xor 4372).toShort())
    // Both adapters are looked up with the same adapterLabel and differ only in target type and
    // name.
    nullableStringAdapter = a_2.e(moshi, String::class.java, stringAdapterName, adapterLabel)

    val notificationsKey = (OffsetSeed.value() xor 0xffffef12.toInt()).toShort().toInt()
    // This mask is inverted after the xor, and the loop below adds it instead of subtracting it.
    val notificationsMask = (OffsetSeed.value() xor 0x54ad).inv().toShort().toInt()
    val notificationsChars = IntArray("".length)
    val notificationsCursor = CodePointCursor("")
    var notificationsLength = 0
    while (notificationsCursor.hasNext()) {
      val codePoint = notificationsCursor.next()
      val codec = CodePointCodec.forCodePoint(codePoint)
      notificationsChars[notificationsLength] =
          codec.encode(codec.decode(codePoint) - (notificationsKey + notificationsLength) + notificationsMask)
      notificationsLength++
    }
    nullableNotificationsSettingsResponseAdapter = a_2.e(
        moshi,
        NotificationsSettingsResponse::class.java,
        String(notificationsChars, 0, notificationsLength),
        adapterLabel)
  }

  /**
   * Builds its text from two decoded pieces passed to a_2.n with the value 44.
   */
  override fun toString(): String {
    val prefix = TextDecoder.decode("", (KeySeed.value() xor 0xfffffaa7.toInt()).toShort())
    return a_2.n(44, prefix, StringDecoder.decode("", (OffsetSeed.value() xor 0xdd6).inv().toShort()))
  }

  override fun fromJson(reader: p_2): DriverSettingsResponse {
    // Each field starts as null, so a name missing from the JSON reaches the constructor as null.
    var result0: String? = null
    var result1: String? = null
    var result2: NotificationsSettingsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears more than once, each later value overwrites the earlier one.
      when (reader.selectName(options)) {
         0 -> result0 = nullableStringAdapter.fromJson(reader)
         1 -> result1 = nullableStringAdapter.fromJson(reader)
         2 -> result2 = nullableNotificationsSettingsResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DriverSettingsResponse(result0, result1, result2)
  }

  override fun toJson(writer: v_2, value_: DriverSettingsResponse?) {
    // A null value is rejected with an exception instead of being written as JSON null.
    if (value_ == null) {
      val messageKey = (SaltSeed.value() xor 0x73fe).toShort().toInt()
      val messageChars = IntArray("".length)
      val messageCursor = CodePointCursor("")
      var messageLength = 0
      while (messageCursor.hasNext()) {
        val codePoint = messageCursor.next()
        val codec = CodePointCodec.forCodePoint(codePoint)
        // Here the position is xored into the key instead of added to it.
        messageChars[messageLength] = codec.encode(codec.decode(codePoint) - (messageKey xor messageLength))
        messageLength++
      }
      throw NullPointerException(String(messageChars, 0, messageLength))
    }
    writer.beginObject()

    val firstKey = (MaskSeed.value() xor 0x7670).toShort().toInt()
    val firstStep = (MaskSeed.value() xor 0x239a).toShort().toInt()
    val firstChars = IntArray("".length)
    val firstCursor = CodePointCursor("")
    var firstLength = 0
    while (firstCursor.hasNext()) {
      val codePoint = firstCursor.next()
      val codec = CodePointCodec.forCodePoint(codePoint)
      // The shift for each position is its index times firstStep, xored with firstKey.
      firstChars[firstLength] = codec.encode(codec.decode(codePoint) - ((firstLength * firstStep) xor firstKey))
      firstLength++
    }
    // Fields are written as pelsaVoUnit, distanceUnit, then notifications; null values go to the
    // nullable adapters.
    writer.name(String(firstChars, 0, firstLength))
    nullableStringAdapter.toJson(writer, value_.pelsaVoUnit)

    val secondKey = (ShiftSeed.value() xor 0x6633).inv().toShort().toInt()
    val secondChars = IntArray("".length)
    val secondCursor = CodePointCursor("")
    var secondLength = 0
    while (secondCursor.hasNext()) {
      val codePoint = secondCursor.next()
      val codec = CodePointCodec.forCodePoint(codePoint)
      // The shift is three times secondKey plus the position.
      secondChars[secondLength] =
          codec.encode(codec.decode(codePoint) - (secondKey + secondKey + secondKey + secondLength))
      secondLength++
    }
    writer.name(String(secondChars, 0, secondLength))
    nullableStringAdapter.toJson(writer, value_.distanceUnit)

    // The third name is decoded in one call instead of a per-code-point loop.
    writer.name(SymbolDecoder.decode("", (TweakSeed.value() xor -14720).toShort()))
    nullableNotificationsSettingsResponseAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }

}
