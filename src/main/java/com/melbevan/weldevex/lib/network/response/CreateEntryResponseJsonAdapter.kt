/*
 * Maps CreateEntryResponse to and from a single-key JSON object that holds entryId as a Long.
 * Parsing ignores other keys and rejects an explicit null; writing emits only that key.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateEntryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateEntryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entryId")

  /**
   * Long::class.java is the primitive long type, so a value that is not an integral number within
   * long range fails inside this adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "entryId")

  override fun toJson(writer: JsonWriter, value: CreateEntryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entryId")
    longAdapter.toJson(writer, value.entryId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CreateEntryResponse {
    // Kept nullable so an absent key can be told apart from any real id, including 0.
    var entryId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> entryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryId",
            "entryId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the entryId key never appeared, construction throws missingProperty after the object is
    // consumed.
    return CreateEntryResponse(
        entryId = entryId ?: throw Util.missingProperty("entryId", "entryId", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(CreateEntryResponse)"
}
