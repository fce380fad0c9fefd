/*
 * Converts NotificationTemplatesResponse to and from JSON through Moshi's streaming reader and
 * writer. The constructor builds a name-options table and a list adapter from the given Moshi.
 * fromJson walks the object, hands the matched field to that list adapter and skips other names.
 * toJson writes the one field back through the same adapter. Field names and error texts come from
 * calls into app.registry helpers rather than from literals.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.registry._u487
import app.registry.u40du459
import app.registry.u42a
import app.registry.u42f
import app.registry.u45d
import app.registry.u4e4d
import app.registry.u905u459
import app.registry.u909u459
import app.registry.ue18

class NotificationTemplatesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationTemplatesResponse>() {
  /**
   * selectName returns the index of a matching entry in this table, so 0 selects the templates
   * branch in fromJson and -1 means no entry matched.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(_u487.י("", (u4e4d.љ() xor 0xe131).toShort()))

  /**
   * Built once per adapter instance, and the element type comes from the parameterized List type.
   */
  private val listOfNotificationTemplateResponseAdapter:
      JsonAdapter<List<NotificationTemplateResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, NotificationTemplateResponse::class.java), emptySet(), _u487.י("", (u4e4d.љ() xor 0xe131).toShort()))

  override fun fromJson(reader: JsonReader): NotificationTemplatesResponse {
    // Stays null until the field is read, so a null after the loop means the key never appeared.
    var templates: List<NotificationTemplateResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, and a repeated key overwrites the earlier list.
        0 -> templates = listOfNotificationTemplateResponseAdapter.fromJson(reader) ?: run {
          val name = u45d.आ("", (u909u459.љ() xor 0xafe7).toShort(), (u909u459.љ() xor 0xaec7).toShort())
          throw Util.unexpectedNull(name, name, reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails with missingProperty, separate from the unexpectedNull raised inside the
    // loop.
    return NotificationTemplatesResponse(
        templates = templates ?: run {
          val name = u45d.आ("", (u909u459.љ() xor 0xafe7).toShort(), (u909u459.љ() xor 0xaec7).toShort())
          throw Util.missingProperty(name, name, reader)
        }
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationTemplatesResponse?) {
    // A null value throws NullPointerException instead of writing JSON null.
    if (value_ == null) {
      // The message is decoded code point by code point.
      val shift = (u909u459.љ() xor 0x12d6).inv().toShort()
      val codePoints = IntArray("".length)
      val chars = u42f("")
      var length = 0
      while (chars.`_҅`()) {
        val codePoint = chars.п()
        val codec = u905u459.י(codePoint)
        // Each output code point adds twice the shift plus its own index to the input value.
        codePoints[length] = codec.ъ(shift + shift + length + codec.Ѝ(codePoint))
        length++
      }
      throw NullPointerException(String(codePoints, 0, length))
    }
    writer.beginObject()
    // The name must be written before the list adapter emits the array value.
    writer.name(ue18.ई("", (u42a.љ() xor 0x2732).toShort()))
    listOfNotificationTemplateResponseAdapter.toJson(writer, value_.templates)
    writer.endObject()
  }

  override fun toString(): String {
    // Both parts are decoded code point by code point.
    val leadingShift = (u40du459.љ() xor 0x1512).toShort()
    val leadingOffset = (u40du459.љ() xor 0x1224).toShort()
    val leadingCodePoints = IntArray("".length)
    val leadingChars = u42f("")
    var leadingLength = 0
    while (leadingChars.`_҅`()) {
      val codePoint = leadingChars.п()
      val codec = u905u459.י(codePoint)
      // This part subtracts the shift and index but adds a separate offset.
      leadingCodePoints[leadingLength] = codec.ъ(codec.Ѝ(codePoint) - (leadingShift + leadingLength) + leadingOffset)
      leadingLength++
    }
    val leading = String(leadingCodePoints, 0, leadingLength)
    val trailingShift = (u4e4d.љ() xor 0x9627).toShort()
    val trailingCodePoints = IntArray("".length)
    val trailingChars = u42f("")
    var trailingLength = 0
    while (trailingChars.`_҅`()) {
      val codePoint = trailingChars.п()
      val codec = u905u459.י(codePoint)
      trailingCodePoints[trailingLength] = codec.ъ(codec.Ѝ(codePoint) - (trailingShift + trailingShift + trailingLength))
      trailingLength++
    }
    val trailing = String(trailingCodePoints, 0, trailingLength)
    // 51 is only the builder's starting capacity, and the result ends with a closing parenthesis.
    return buildString(51) {
        append(leading).append(trailing).append(')') }
  }
}
