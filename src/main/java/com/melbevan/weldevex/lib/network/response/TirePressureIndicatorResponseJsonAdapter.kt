/*
 * Converts TirePressureIndicatorResponse to and from JSON with Moshi. The constructor decodes one
 * field name and uses it to build the reader options and the nullable string adapter, which
 * fromJson and toJson then share. fromJson walks the object, matches only that name and skips all
 * other keys. toJson writes that single field, or throws when it is given null.
 */
package com.melbevan.weldevex.lib.network.response

import app.registry.ArchiveEntry
import app.registry.CharCursor
import app.registry.CodePointCodec
import app.registry.Helpers
import app.registry.KeySource
import app.registry.SecureRandomSource
import app.registry.SeededRandom
import app.registry.ShortTable
import app.registry.StringDecoder
import app.registry.TextDecoder
import app.registry.XorShiftRandom
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TirePressureIndicatorResponseJsonAdapter : JsonAdapter<TirePressureIndicatorResponse> {
  private val options: JsonReader.Options

  private val nullableStringAdapter: JsonAdapter<String?>

  public constructor(moshi: Moshi) {
    // The decoded JSON name serves both the reader options and the adapter's field name.
    val name = Helpers.decodeString("""""", (SeededRandom.nextInt() xor 0x5273).toShort(),
        (SeededRandom.nextInt() xor 0x6bb5).toShort())
    // selectName returns 0 only for this one name, and -1 for any other key.
    this.options = JsonReader.Options.of(name)
    this.nullableStringAdapter = moshi.adapter(String::class.java, kotlin.collections.emptySet<Annotation>(), name)
  }

  override public fun fromJson(reader: JsonReader): TirePressureIndicatorResponse {
    // The value stays null when the key is absent, so a missing field and an explicit JSON null
    // give the same result.
    var tirePressureStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> tirePressureStatus = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TirePressureIndicatorResponse(
        tirePressureStatus = tirePressureStatus
    )
  }

  override public fun toJson(writer: JsonWriter, value: TirePressureIndicatorResponse?) {
    if (value == null) {
      val key: Short = (SeededRandom.nextInt() xor 0x4fd1).toShort()
      val step: Short = (SeededRandom.nextInt() xor 0x11c6).toShort()
      val codePoints = IntArray("".length)
      val cursor = CharCursor("")
      var index = 0
      while (cursor.hasNext()) {
        val codePoint = cursor.nextCodePoint()
        val codec = CodePointCodec.forCodePoint(codePoint)
        val decoded = codec.toIndex(codePoint)
        val tableValue = ShortTable.SHORT_TABLE[index % ShortTable.SHORT_TABLE.size].toInt()
        val product = index * step
        // This equals product + key, because (a and b) + (a or b) is a + b. For example, product 6
        // and key 3 give 2 + 7 = 9.
        val offset = (product and key.toInt()) + (product or key.toInt())
        // The mask expression works out to tableValue xor offset, which is subtracted from the
        // code point's index before it is mapped back.
        codePoints[index] = codec.fromIndex(decoded - ((tableValue or offset) and (tableValue.inv() or offset.inv())))
        // By the same identity this adds one to index. For example, index 2 gives 0 + 3 = 3.
        index = (index and 1) + (index or 1)
      }
      // A null response object is rejected rather than written, but a null field value is still
      // written below through the nullable adapter.
      throw NullPointerException(String(codePoints, 0, index))
    }
    writer.beginObject()
    val nameKey = KeySource.value()
    // The field name is decoded again from a fresh key on each call, separately from the name held
    // in options.
    writer.name(TextDecoder.decode("""""", ((nameKey and (-26244).inv()) or (nameKey.inv() and 0x6683.inv())).toShort()))
    this.nullableStringAdapter.toJson(writer, value.tirePressureStatus)
    writer.endObject()
  }

  override public fun toString(): String {
    val seed = SecureRandomSource.secureShort()
    // The key passed here is seed xor 14470, by the same and/or identity.
    val decoded = StringDecoder.decodeKeyed("""""", ((seed or 14470) and (seed.inv() or 14470.inv())).toShort())
    val head = XorShiftRandom.nextInt3()
    val tail = XorShiftRandom.nextInt3()
    return a_2.n(51, decoded, ArchiveEntry.decodeString("""""", ((head and (-27576).inv()) or (head.inv() and 0x6bb7.inv())).toShort(), ((tail or -13334) and (tail.inv() or (-13334).inv())).toShort())
        )
  }

}
