/*
 * Converts Causes objects to and from JSON with Moshi, reading an object with three optional
 * members and writing all three back. The init block builds the three member names at runtime,
 * registers them in a selectName options table in a fixed order, and creates one delegate for the
 * list and one shared by both booleans. fromJson maps each option index to a field and toJson
 * writes members in that same order, so the options order and the field mapping must stay in step.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options as n_2

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import app.registry.CharCodec
import app.registry.CharCursor
import app.registry.CipherStream
import app.registry.KeySource
import app.registry.KeyTable
import app.registry.LookupDecoder
import app.registry.MaskSource
import app.registry.OffsetSource
import app.registry.SaltSource
import app.registry.SeedSource
import app.registry.ShiftSource
import app.registry.StringDecoder
import app.registry.StringUtils

class CausesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Causes>() {
  private val options: n_2
  private val nullableListOfDoorAjarAdapter: JsonAdapter<List<DoorAjar>?>
  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  init {
    // Option names are decoded at runtime
    val listOptionName = run {
      // Each character code is lowered by twice the key plus its position, so with key 3 the
      // character at index 2 drops by 8; toShort().toInt() keeps the key in signed 16-bit range.
      val key = (MaskSource.value() xor 0x51eb).toShort().toInt()
      val codes = IntArray("".length)
      val cursor = CharCursor("")
      var index = 0
      while (cursor.hasNext()) {
        val ch = cursor.next()
        val codec = CharCodec.forChar(ch)
        codes[index] = codec.fromCode(codec.toCode(ch) - (key + key + index))
        index++
      }
      String(codes, 0, index)
    }
    val booleanOptionName = run {
      val offset = (OffsetSource.value() xor -14993).toShort().toInt()
      val factor = (OffsetSource.value() xor -31995).toShort().toInt()
      val codes = IntArray("".length)
      val cursor = CharCursor("")
      var index = 0
      while (cursor.hasNext()) {
        val ch = cursor.next()
        val codec = CharCodec.forChar(ch)
        val code = codec.toCode(ch)
        // The table entry cycles by index modulo table size, so the name may be longer than the
        // table; with entry 4, factor 2 and offset 5 at index 1, the code drops by 4 xor 7 = 3.
        val tableEntry = KeyTable.values[index % KeyTable.values.size].toInt()
        val step = index * factor
        codes[index] = codec.fromCode(code - (tableEntry xor (step + offset)))
        index++
      }
      String(codes, 0, index)
    }
    val lastOptionName = run {
      val key = (KeySource.value() xor -20885).toShort().toInt()
      val codes = IntArray("".length)
      val cursor = CharCursor("")
      var index = 0
      while (cursor.hasNext()) {
        val ch = cursor.next()
        val codec = CharCodec.forChar(ch)
        val code = codec.toCode(ch)
        val tableEntry = KeyTable.values[index % KeyTable.values.size].toInt()
        // Unlike the other two names, the mixed value here is added to the code rather than
        // subtracted.
        codes[index] = codec.fromCode(((key + key + index) xor tableEntry) + code)
        index++
      }
      String(codes, 0, index)
    }
    // The position in this list is the index selectName returns, so the cases 0, 1 and 2 in
    // fromJson depend on this order.
    options = n_2.of(listOptionName, booleanOptionName, lastOptionName)
    val listType = Types.newParameterizedType(List::class.java, DoorAjar::class.java)
    val adapterTag = StringDecoder.decode("", (OffsetSource.value() xor -4574).toShort())
    nullableListOfDoorAjarAdapter = a_2.d(moshi, listType, listOptionName, adapterTag)
    // The boolean delegate is built once and reused for both boolean members.
    nullableBooleanAdapter = a_2.e(moshi, Boolean::class.javaObjectType, booleanOptionName, adapterTag)
  }

  override fun fromJson(reader: JsonReader): Causes {
    reader.beginObject()
    var doorsAjar: List<DoorAjar>? = null
    var deepSleep: Boolean? = null
    var vehicleAlreadyRunning: Boolean? = null
    // A member absent from the input leaves its local at null, and a repeated name keeps the last
    // value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it and its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> doorsAjar = nullableListOfDoorAjarAdapter.fromJson(reader)
        1 -> deepSleep = nullableBooleanAdapter.fromJson(reader)
        2 -> vehicleAlreadyRunning = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Causes(doorsAjar, deepSleep, vehicleAlreadyRunning)
  }

  override fun toJson(writer: JsonWriter, value_: Causes?) {
    // A null Causes is rejected with a NullPointerException whose message lowers each code by
    // first plus position plus second.
    if (value_ == null) {
      val first = (SeedSource.value() xor 0x5725).toShort().toInt()
      val second = (SeedSource.value() xor 0x7cdf).toShort().toInt()
      val codes = IntArray("".length)
      val cursor = CharCursor("")
      var index = 0
      while (cursor.hasNext()) {
        val ch = cursor.next()
        val codec = CharCodec.forChar(ch)
        val code = codec.toCode(ch)
        codes[index] = codec.fromCode(code - (first + index) - second)
        index++
      }
      throw NullPointerException(String(codes, 0, index))
    }
    // Names are written in the same order as the options table, each followed directly by its
    // delegate's output.
    writer.beginObject()
    val nameKey = (ShiftSource.value() xor -8737).toShort()
    writer.name(LookupDecoder.decode("", nameKey, (ShiftSource.value() xor -21680).toShort()))
    nullableListOfDoorAjarAdapter.toJson(writer, value_.doorsAjar)
    writer.name(CipherStream.decode("", (KeySource.value() xor -6086).toShort(),
            (KeySource.value() xor -19342).toShort()))
    nullableBooleanAdapter.toJson(writer, value_.deepSleep)
    writer.name(StringUtils.decode("", (KeySource.value() xor -14504).toShort()))
    nullableBooleanAdapter.toJson(writer, value_.vehicleAlreadyRunning)
    writer.endObject()
  }

  override fun toString(): String {
    val prefix = StringUtils.decodePair("", (SaltSource.value() xor 0x4202).toShort(),
            (SaltSource.value() xor 0xed2).toShort())
    // This part uses the same shift as the list option name, twice the key plus position, and is
    // then combined with the prefix.
    val key = (OffsetSource.value() xor -29231).toShort().toInt()
    val codes = IntArray("".length)
    val cursor = CharCursor("")
    var index = 0
    while (cursor.hasNext()) {
      val ch = cursor.next()
      val codec = CharCodec.forChar(ch)
      codes[index] = codec.fromCode(codec.toCode(ch) - (key + key + index))
      index++
    }
    return a_2.n(28, prefix, String(codes, 0, index))
  }
}
