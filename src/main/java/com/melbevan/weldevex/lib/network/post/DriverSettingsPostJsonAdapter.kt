/*
 * Converts DriverSettingsPost to and from a JSON object with three fields: two nullable strings
 * and a nullable NotificationsSettingsResponse. The init block builds the field-name options and
 * gets the two delegate adapters from moshi, and both fromJson and toJson depend on them. fromJson
 * accepts the names in any order and records in a bitmask which fields appeared. It then calls
 * either the plain constructor or a cached reflective defaults constructor. toJson writes the
 * three fields in a fixed order and passes each value to its matching nullable adapter.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.registry.CodePointCodec
import decoding.CodePointReader
import decoding.KeySource
import decoding.LiteralDecoder
import decoding.MaskSource
import decoding.SaltSource
import decoding.SeedSource
import decoding.ShiftSource
import app.registry.ShortTable
import app.registry.StringDecoder
import decoding.SymbolDecoder
import decoding.TextDecoder
import decoding.TokenDecoder
import decoding.TweakSource

import com.melbevan.weldevex.lib.network.response.NotificationsSettingsResponse
import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import java.lang.reflect.Constructor

public class DriverSettingsPostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DriverSettingsPost>() {
  /**
   * selectName returns the position of a name in this list, so the argument order used to build it
   * decides which branch of fromJson handles each field; names not in the list give -1.
   */
  @JvmField
  public val options: JsonReader.Options

  /**
   * One adapter serves both string properties, pelsaVoUnit and distanceUnit, for reading and for
   * writing.
   */
  @JvmField
  public val nullableStringAdapter: JsonAdapter<String?>

  @JvmField
  public val nullableNotificationsSettingsResponseAdapter: JsonAdapter<NotificationsSettingsResponse?>

  @Volatile
  @JvmField
  public var constructorRef: Constructor<DriverSettingsPost>? = null

  init {
    // Option and adapter names are stored encoded and decoded at runtime
    val secondOptionName = run {
      val mask = (SeedSource.value() xor 0x1d12).toShort().toInt()
      val step = (SeedSource.value() xor 0x513d).toShort().toInt()
      val codes = IntArray("".length)
      val points = CodePointReader("")
      var length = 0
      while (points.hasNext()) {
        val codePoint = points.next()
        val pointCodec = CodePointCodec.of(codePoint)
        // Each code point is shifted down by its index times step XORed with mask and then
        // re-encoded. codes is sized to the source length, which bounds how many points can be
        // written.
        codes[length] = pointCodec.encode(pointCodec.decode(codePoint) - (length * step xor mask))
        length++
      }
      String(codes, 0, length)
    }
    val thirdOptionName = TextDecoder.decode("", (SaltSource.value() xor 0x677b.inv()).toShort())
    val firstOptionName = LiteralDecoder.decode("", (KeySource.value() xor 0xffff9590.toInt()).toShort())
    // Branches 0, 1 and 2 in fromJson match firstOptionName, secondOptionName and thirdOptionName
    // in this order, not the order in which they were computed above.
    options = JsonReader.Options.of(firstOptionName, secondOptionName, thirdOptionName)
    val stringPropertyName = SymbolDecoder.decode("", (ShiftSource.value() xor 0x6be4).toShort(),
        (ShiftSource.value() xor 0x71a1).toShort())
    // adapterDetail is computed once and passed to both adapter lookups.
    val adapterDetail = TokenDecoder.decode("", (SaltSource.value() xor 0xffffa1ff.toInt()).toShort(),
        (SaltSource.value() xor 0x9d.inv()).toShort())
    nullableStringAdapter = a_2.e(moshi, String::class.java, stringPropertyName, adapterDetail)
    val notificationsPropertyName = run {
      val mask = (KeySource.value() xor 0xffffd03e.toInt()).toShort().toInt()
      val step = (KeySource.value() xor 0xffffb455.toInt()).toShort().toInt()
      val codes = IntArray("".length)
      val points = CodePointReader("")
      var length = 0
      while (points.hasNext()) {
        val codePoint = points.next()
        val pointCodec = CodePointCodec.of(codePoint)
        // Unlike secondOptionName, the index-dependent amount is added here rather than
        // subtracted.
        codes[length] = pointCodec.encode((length * step xor mask) + pointCodec.decode(codePoint))
        length++
      }
      String(codes, 0, length)
    }
    nullableNotificationsSettingsResponseAdapter = a_2.e(moshi, NotificationsSettingsResponse::class.java,
        notificationsPropertyName, adapterDetail)
  }

  public override fun toString(): String {
    val prefix = run {
      val mask = (KeySource.value() xor 0xfffff047.toInt()).toShort().toInt()
      val codes = IntArray("".length)
      val points = CodePointReader("")
      var length = 0
      while (points.hasNext()) {
        val codePoint = points.next()
        val pointCodec = CodePointCodec.of(codePoint)
        codes[length] = pointCodec.encode((length xor mask) + pointCodec.decode(codePoint))
        length++
      }
      String(codes, 0, length)
    }
    val suffix = run {
      val mask = (TweakSource.value() xor 0x1971).toShort().toInt()
      val codes = IntArray("".length)
      val points = CodePointReader("")
      var length = 0
      while (points.hasNext()) {
        val codePoint = points.next()
        val pointCodec = CodePointCodec.of(codePoint)
        codes[length] = pointCodec.encode(pointCodec.decode(codePoint) - (mask xor length))
        length++
      }
      String(codes, 0, length)
    }
    return a_2.n(40, prefix, suffix)
  }

  public override fun fromJson(reader: JsonReader): DriverSettingsPost = reader.run {
    reader.beginObject()
    var pelsaVoUnit: String? = null
    var distanceUnit: String? = null
    var notifications: NotificationsSettingsResponse? = null
    // Starts with all bits set, and reading field i clears bit i, so any bit still set marks a
    // field absent from the JSON. Example: if only distanceUnit appears, mask0 is -1 and
    // 0xfffffffd = 0xfffffffd (-3), which leaves bits 0 and 2 set.
    var mask0 = -1
    while (hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pelsaVoUnit = nullableStringAdapter.fromJson(reader)
          // Clears bit 0. If the name is repeated in the JSON, the same bit is cleared again and
          // the later value replaces the earlier one.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          distanceUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          notifications = nullableNotificationsSettingsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // On a -1 result selectName leaves the name unconsumed, so skipName must run before
          // skipValue, or the name would be read as the value.
          skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 (-8) means bits 0 to 2 are all clear, so every field appeared, even if its JSON
    // value was null.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return@run DriverSettingsPost(
          pelsaVoUnit = pelsaVoUnit,
          distanceUnit = distanceUnit,
          notifications = notifications
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DriverSettingsPost> =
          this@DriverSettingsPostJsonAdapter.constructorRef ?:
          DriverSettingsPost::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          NotificationsSettingsResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Cached so the reflective lookup runs once per adapter instance, not on every partial
            // object.
            this@DriverSettingsPostJsonAdapter.constructorRef = it
          }
      // The mask tells the synthetic constructor which parameters take their declared defaults,
      // and the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot. With mask0 = -3,
      // pelsaVoUnit and notifications get defaults and distanceUnit keeps the value read.
      return@run localConstructor.newInstance(pelsaVoUnit, distanceUnit, notifications, mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: DriverSettingsPost?): Unit = writer.run {
    // A null value is rejected rather than written as JSON null. Callers that need null output can
    // wrap this adapter with Moshi's nullSafe().
    if (`value` == null) {
      throw NullPointerException(StringDecoder.decode("",
          (KeySource.value() xor 0x2f28.inv()).toShort(),
          (KeySource.value() xor 0xfffff35f.toInt()).toShort()))
    }

    // Each name is written directly before its value, in the order pelsaVoUnit, distanceUnit,
    // notifications. Whether null properties appear follows the writer's serializeNulls setting.
    beginObject()
    name(run {
      val key = (MaskSource.value() xor 0xffff88f4.toInt()).toShort().toInt()
      val codes = IntArray("".length)
      val points = CodePointReader("")
      var length = 0
      while (points.hasNext()) {
        val codePoint = points.next()
        val pointCodec = CodePointCodec.of(codePoint)
        codes[length] = pointCodec.encode(3 * key + length + pointCodec.decode(codePoint))
        length++
      }
      String(codes, 0, length)
    })
    nullableStringAdapter.toJson(writer, value.pelsaVoUnit)
    name(run {
      val base = (TweakSource.value() xor 0x50a).toShort().toInt()
      val offset = (TweakSource.value() xor 0x3c75).toShort().toInt()
      val codes = IntArray("".length)
      val points = CodePointReader("")
      var length = 0
      while (points.hasNext()) {
        val codePoint = points.next()
        val pointCodec = CodePointCodec.of(codePoint)
        // Each code point is raised by its index plus the sum of base and offset.
        codes[length] = pointCodec.encode(base + length + pointCodec.decode(codePoint) + offset)
        length++
      }
      String(codes, 0, length)
    })
    nullableStringAdapter.toJson(writer, value.distanceUnit)
    name(run {
      val key = (TweakSource.value() xor 0x20d3).toShort().toInt()
      val codes = IntArray("".length)
      val points = CodePointReader("")
      var length = 0
      while (points.hasNext()) {
        val codePoint = points.next()
        val pointCodec = CodePointCodec.of(codePoint)
        codes[length] = pointCodec.encode(pointCodec.decode(codePoint) -
            (ShortTable.values[length % ShortTable.values.size].toInt() xor (key + length)))
        length++
      }
      String(codes, 0, length)
    })
    nullableNotificationsSettingsResponseAdapter.toJson(writer, value.notifications)
    endObject()
  }
}
