/*
 * Converts a MimeDexRemainingResponse to and from a JSON object with Moshi. The constructor builds
 * a reader options table of six property names and gets one Moshi adapter per property type.
 * fromJson and toJson share these adapters. Reading matches each key by its position in the
 * options table, keeps the value in a local, and builds the response once the object closes.
 * Writing always emits all six properties in a fixed order, and every name or label is rebuilt at
 * run time from an encoded string and keys taken from registry values.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.registry.___5
import app.registry._u487
import app.registry.u13a5u459
import app.registry.u1d7
import app.registry.u40du459
import app.registry.u40f
import app.registry.u41f
import app.registry.u429
import app.registry.u42a
import app.registry.u42f
import app.registry.u43au459
import app.registry.u43du459
import app.registry.u4e4d
import app.registry.u4eb1
import app.registry.u5db
import app.registry.u905u459
import app.registry.u908u459
import app.registry.u909u459
import app.registry.ue18

/** Rebuilds a string code point by code point, shifting each decoded value by [shift]. */
private inline fun decode(encoded: String, shift: (index: Int, code: Int) -> Int): String {
  // The array is sized by the char length of encoded, and the loop fills it from index 0 upward.
  val codePoints = IntArray(encoded.length)
  val iterator = u42f(encoded)
  var index = 0
  while (iterator.`_҅`()) {
    val codePoint = iterator.п()
    val codec = u905u459.י(codePoint)
    // shift gets the position and the decoded value, and its result is encoded back by the same
    // codec before it is stored.
    codePoints[index] = codec.ъ(shift(index, codec.Ѝ(codePoint)))
    index++
  }
  // Only the first index entries were filled, so the string is built from that prefix alone.
  return String(codePoints, 0, index)
}

/**
 * Built once per Moshi instance; the fields below are assigned in init and then only read by
 * fromJson and toJson.
 */
class MimeDexRemainingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MimeDexRemainingResponse>() {
  /**
   * Positions follow the argument order of JsonReaderOptions.of, so selectName returns 0 to 5 to
   * match the when branches in fromJson.
   */
  @JvmField
  val options: JsonReaderOptions

  @JvmField
  val booleanAdapter: JsonAdapter<Boolean>

  /**
   * Looked up with the boxed Double type, so a JSON null reaches value without an error.
   */
  @JvmField
  val nullableDoubleAdapter: JsonAdapter<Double?>

  /**
   * Shared by alertNow and alertSoon.
   */
  @JvmField
  val intAdapter: JsonAdapter<Int>

  @JvmField
  val stringAdapter: JsonAdapter<String>

  @JvmField
  val nullableIndicatorResponseAdapter: JsonAdapter<IndicatorResponse?>

  init {
    // Each key is a registry value xored with a constant, then cut to 16 bits and sign-extended,
    // e.g. a result of 0x18000 becomes 0x8000 and then -32768.
    val key4 = (u40du459.љ() xor 0x67a7).toShort().toInt()
    val name4 = decode("") { index, code -> code - (key4 + key4 + key4 + index) }
    val key5 = (u4e4d.љ() xor -223).toShort().toInt()
    val name5 = decode("") { index, code -> (index xor key5) + code }
    val key0 = (u43au459.љ() xor 0xffff8e6e.toInt()).toShort().toInt()
    val name0 = decode("") { index, code -> code - (index xor key0) }
    val base1 = (u908u459.љ() xor 0x48ae).toShort().toInt()
    val offset1 = (u908u459.љ() xor 0x6a6c).toShort().toInt()
    val name1 = decode("") { index, code -> base1 + index + code - offset1 }
    val base2 = (u4e4d.љ() xor -3824).toShort().toInt()
    val step2 = (u4e4d.љ() xor 0xfffff5c7.toInt()).toShort().toInt()
    val name2 = decode("") { index, code ->
      (u40f.љ[index % u40f.љ.size].toInt() xor (base2 + base2 + index * step2)) + code
    }
    val base3 = (u42a.љ() xor 0x585).toShort().toInt()
    val step3 = (u42a.љ() xor 0x2ef9).toShort().toInt()
    val name3 = decode("") { index, code -> (base3 xor index * step3) + code }
    // The argument order, not the order of computation, fixes the indices, so name4, built first,
    // still answers index 4.
    options = JsonReaderOptions.of(name0, name1, name2, name3, name4, name5)

    val booleanLabel = u41f.亱("", (u43au459.љ() xor -17066).toShort(), (u43au459.љ() xor -30358).toShort())
    val tagKey = (u42a.љ() xor 0x6d4f).toShort().toInt()
    // adapterTag is built once and passed to all five adapter lookups.
    val adapterTag = decode("") { index, code -> tagKey + index + code }
    booleanAdapter = a_2.e(moshi, Boolean::class.java, booleanLabel, adapterTag)
        as JsonAdapter<Boolean>

    val doubleKey = (u908u459.љ() xor 463).toShort().toInt()
    nullableDoubleAdapter = a_2.e(moshi, Double::class.javaObjectType,
        decode("") { index, code -> doubleKey + doubleKey + index + code }, adapterTag)
        as JsonAdapter<Double?>

    val intKey = (u4e4d.љ() xor -4928).toShort().toInt()
    intAdapter = a_2.e(moshi, Int::class.java,
        decode("") { index, code -> intKey + intKey + intKey + index + code }, adapterTag)
        as JsonAdapter<Int>

    stringAdapter = a_2.e(moshi, String::class.java,
        u429.Ŭ("", (u908u459.љ() xor 0x1649).toShort(), (u908u459.љ() xor 0x4018).toShort()), adapterTag)
        as JsonAdapter<String>

    nullableIndicatorResponseAdapter = a_2.e(moshi, IndicatorResponse::class.java,
        ___5.`_҇`("", (u909u459.љ() xor -5094).toShort()), adapterTag)
        as JsonAdapter<IndicatorResponse?>
  }

  override fun fromJson(reader: JsonReader): MimeDexRemainingResponse {
    // Each local starts null so that a key absent from the input can be detected after the loop.
    var enabled: Boolean? = null
    var value: Double? = null
    var alertNow: Int? = null
    var alertSoon: Int? = null
    var units: String? = null
    var indicators: IndicatorResponse? = null
    // These names are used only in the messages of the exceptions thrown below.
    val enabledName = _u487.י("", (u1d7.љ() xor -28684).toShort())
    val alertNowBase = (u42a.љ() xor 0x68f3).toShort().toInt()
    val alertNowStep = (u42a.љ() xor 0x4d62).toShort().toInt()
    val alertNowName = decode("") { index, code ->
      code - (u40f.љ[index % u40f.љ.size].toInt() xor (index * alertNowStep + alertNowBase))
    }
    val alertSoonKey = (u4eb1.љ() xor 0x2db0).toShort().toInt()
    val alertSoonName = decode("") { index, code ->
      ((alertSoonKey + alertSoonKey + index) xor u40f.љ[index % u40f.љ.size].toInt()) + code
    }
    val unitsName = u43du459.ל("", (u909u459.љ() xor -11914).toShort(), (u909u459.љ() xor -20166).toShort())

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching position in options, or -1 for a key that is not in the
      // table.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required property fails at once, and a repeated key simply
          // overwrites the earlier value.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(enabledName, enabledName, reader)
        }
        1 -> {
          // null is accepted here, as it is for indicators.
          value = nullableDoubleAdapter.fromJson(reader)
        }
        2 -> {
          alertNow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(alertNowName, alertNowName, reader)
        }
        3 -> {
          alertSoon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(alertSoonName, alertSoonName, reader)
        }
        4 -> {
          units = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(unitsName, unitsName, reader)
        }
        5 -> {
          indicators = nullableIndicatorResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Both the name and its value must be skipped to keep the reader aligned on the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A required property that never appeared raises missingProperty, while value and indicators
    // stay null when absent.
    return MimeDexRemainingResponse(
        enabled = enabled ?: throw Util.missingProperty(enabledName, enabledName, reader),
        value = value,
        alertNow = alertNow ?: throw Util.missingProperty(alertNowName, alertNowName, reader),
        alertSoon = alertSoon ?: throw Util.missingProperty(alertSoonName, alertSoonName, reader),
        units = units ?: throw Util.missingProperty(unitsName, unitsName, reader),
        indicators = indicators)
  }

  /**
   * The name value_ leaves the Double property value free of clashes.
   */
  override fun toJson(writer: JsonWriter, value_: MimeDexRemainingResponse?) {
    // A null response cannot be written, so it is rejected before any output starts.
    if (value_ == null) {
      throw NullPointerException(u13a5u459.___21("", (u1d7.љ() xor -26793).toShort()))
    }

    // Names are written in the same order every time, whatever order the input had, and null value
    // or indicators go through their nullable adapters.
    writer.beginObject()
    val enabledKey = (u908u459.љ() xor 0x2390).toShort().toInt()
    writer.name(decode("") { index, code -> enabledKey + enabledKey + enabledKey + index + code })
    booleanAdapter.toJson(writer, value_.enabled)
    val valueBase = (u42a.љ() xor 0x11bc).toShort().toInt()
    val valueOffset = (u42a.љ() xor 0x6d55).toShort().toInt()
    writer.name(decode("") { index, code -> valueBase + index + code + valueOffset })
    nullableDoubleAdapter.toJson(writer, value_.value)
    val alertNowKey = (u908u459.љ() xor 0x2c14).toShort().toInt()
    writer.name(decode("") { index, code ->
      code - ((alertNowKey + index) xor u40f.љ[index % u40f.љ.size].toInt())
    })
    intAdapter.toJson(writer, value_.alertNow)
    writer.name(u5db.к("", (u4e4d.љ() xor -8685).toShort(), (u4e4d.љ() xor 0xffffbde3.toInt()).toShort()))
    intAdapter.toJson(writer, value_.alertSoon)
    val unitsKey = (u40du459.љ() xor 0x65bc).toShort().toInt()
    writer.name(decode("") { index, code -> code - (unitsKey + unitsKey + index) })
    stringAdapter.toJson(writer, value_.units)
    val indicatorsBase = (u1d7.љ() xor -13852).toShort().toInt()
    val indicatorsStep = (u1d7.љ() xor -28152).toShort().toInt()
    writer.name(decode("") { index, code ->
      code - (u40f.љ[index % u40f.љ.size].toInt() xor (index * indicatorsStep + indicatorsBase))
    })
    nullableIndicatorResponseAdapter.toJson(writer, value_.indicators)
    writer.endObject()
  }

  override fun toString(): String {
    // The result is built from the constant 46 and two decoded strings.
    return a_2.n(46,
        u41f.亱("", (u909u459.љ() xor -105).toShort(), (u909u459.љ() xor -6226).toShort()),
        ue18.ई("", (u909u459.љ() xor -27057).toShort()))
  }
}
