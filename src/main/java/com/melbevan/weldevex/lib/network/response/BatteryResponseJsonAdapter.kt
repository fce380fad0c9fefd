/*
 * Reads and writes BatteryResponse as a JSON object with four keys, sharing one String adapter
 * between the two unit fields. Parsing collects values into nullable locals and skips unknown
 * keys. level and rangeRemaining accept null or absence, while both units must be present and
 * non-null. Writing emits all four keys in a fixed order, handing nulls to the nullable adapters.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatteryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BatteryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("level", "levelUnit",
      "rangeRemaining", "rangeRemainingUnit")

  /**
   * The boxed type is requested so a JSON null can map to a null level.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "levelUnit")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "rangeRemaining")

  /**
   * A null value is rejected outright; callers who want null output must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: BatteryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    nullableIntAdapter.toJson(writer, value.level)
    writer.name("levelUnit")
    stringAdapter.toJson(writer, value.levelUnit)
    writer.name("rangeRemaining")
    nullableDoubleAdapter.toJson(writer, value.rangeRemaining)
    writer.name("rangeRemainingUnit")
    stringAdapter.toJson(writer, value.rangeRemainingUnit)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): BatteryResponse {
    var level: Int? = null
    var levelUnit: String? = null
    var rangeRemaining: Double? = null
    var rangeRemainingUnit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the unit cases below, a JSON null here is accepted and simply leaves level null.
        0 -> level = nullableIntAdapter.fromJson(reader)
        // For {"level":80,"levelUnit":null,...} parsing stops here with unexpectedNull, before any
        // later keys are read.
        1 -> levelUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelUnit",
            "levelUnit", reader)
        2 -> rangeRemaining = nullableDoubleAdapter.fromJson(reader)
        3 -> rangeRemainingUnit = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rangeRemainingUnit", "rangeRemainingUnit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after the whole object is consumed, so unknown keys are skipped first and absent units
    // throw missingProperty here.
    return BatteryResponse(
        level = level,
        levelUnit = levelUnit ?: throw Util.missingProperty("levelUnit", "levelUnit", reader),
        rangeRemaining = rangeRemaining,
        rangeRemainingUnit = rangeRemainingUnit ?:
            throw Util.missingProperty("rangeRemainingUnit", "rangeRemainingUnit", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(BatteryResponse)"
}
