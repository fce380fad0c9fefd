/*
 * Converts IndicatorResponse to and from a JSON object with one nullable string field. The field
 * name, the toString text and the null-value message are decoded at run time from keys supplied by
 * the registry key sources. The name built for options in init and the name written in toJson are
 * decoded separately, so both must agree for a value to read back.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.registry.CharCodec
import app.registry.CodePointIterator
import app.registry.ErrorKeySource
import app.registry.FieldKeySource
import app.registry.KeyTable
import app.registry.KeyedStringDecoder
import app.registry.NameKeySource
import app.registry.PairKeyStringDecoder

class IndicatorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IndicatorResponse>() {

  private val options: JsonReader.Options

  private val nullableStringAdapter: JsonAdapter<String?>

  init {
    val nameSeed = NameKeySource.value()
    val fieldName = KeyedStringDecoder.decode("", (nameSeed xor 0xffff9b35.toInt()).toShort())
    // fromJson depends on this single name getting index 0.
    options = JsonReader.Options.of(fieldName)
    // The name is used only in Moshi's error messages; a JSON null yields a null property.
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), fieldName)
  }

  override fun toString(): String {
    val prefixSeed = NameKeySource.value()
    val prefix = PairKeyStringDecoder.decode("",
        (prefixSeed xor 0x2e3a.inv()).toShort(),
        (NameKeySource.value() xor 0xffff89ee.toInt()).toShort())
    val typeKey = (NameKeySource.value() xor 0xffffe132.toInt()).toShort()
    val typeName = decode("") { index ->
      -(KeyTable.values[index % KeyTable.values.size].toInt() xor (typeKey + index))
    }
    // 39 is only the builder's starting capacity.
    return buildString(39) {
      append(prefix).append(typeName).append(')')
    }
  }

  override fun fromJson(reader: JsonReader): IndicatorResponse {
    reader.beginObject()
    var mimeDexRemainingAlert: String? = null
    while (reader.hasNext()) {
      // Options has one entry, so the only results are 0 or -1.
      when (reader.selectName(options)) {
        // A repeated key overwrites, so the last one wins; a missing key leaves null.
        0 -> mimeDexRemainingAlert = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IndicatorResponse(
        mimeDexRemainingAlert = mimeDexRemainingAlert
    )
  }

  override fun toJson(writer: JsonWriter, value_: IndicatorResponse?) {
    // A null value throws instead of writing JSON null.
    if (value_ == null) {
      val startKey = (ErrorKeySource.value() xor 0x2513).toShort()
      val endKey = (ErrorKeySource.value() xor 0x47b).toShort()
      val message = decode("") { index -> -(startKey + index) - endKey }
      throw NullPointerException(message)
    }
    writer.beginObject()
    val fieldSeed = FieldKeySource.value()
    val nameKey = (fieldSeed xor 0xffffcae6.toInt()).toShort()
    writer.name(decode("") { index -> -(nameKey + index) })
    nullableStringAdapter.toJson(writer, value_.mimeDexRemainingAlert)
    writer.endObject()
  }

  // Shifts every code point of the encoded text by the offset computed for its position.
  private fun decode(encoded: String, offset: (Int) -> Int): String {
    // UTF-16 length is never below the code-point count, so the array can't overflow; count
    // records how many slots are filled.
    val codePoints = IntArray(encoded.length)
    val iterator = CodePointIterator(encoded)
    var count = 0
    while (iterator.hasNext()) {
      val codePoint = iterator.nextCodePoint()
      val codec = CharCodec.forCodePoint(codePoint)
      codePoints[count] = codec.encode(codec.decode(codePoint) + offset(count))
      count++
    }
    return String(codePoints, 0, count)
  }
}
