/*
 * Converts CategoryResponse to and from a JSON object, passing the nested userInputs array to a
 * list adapter for UserInputResponse. Parsing fills locals per key, skips unknown keys and
 * constructs the object after endObject. Both strings must appear non-null, while userInputs may
 * be null or absent. Writing always emits the three keys in declaration order.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "categoryLabel",
      "userInputs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  /**
   * The parameterized List type makes Moshi resolve the element adapter for UserInputResponse, so
   * each array item is parsed by that type's adapter.
   */
  private val nullableListOfUserInputResponseAdapter: JsonAdapter<List<UserInputResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserInputResponse::class.java),
          emptySet(), "userInputs")

  override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("categoryLabel")
    stringAdapter.toJson(writer, value.categoryLabel)
    writer.name("userInputs")
    nullableListOfUserInputResponseAdapter.toJson(writer, value.userInputs)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CategoryResponse {
    var category: String? = null
    var categoryLabel: String? = null
    var userInputs: List<UserInputResponse>? = null
    reader.beginObject()
    // If a key repeats in the input, its last value wins, because each case overwrites the local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here. A key that never appears throws missingProperty at
        // construction instead.
        0 -> category = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("category", "category", reader)
        1 -> categoryLabel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categoryLabel", "categoryLabel", reader)
        // Null and absent both give null here, while an empty array gives an empty list, so
        // callers can tell them apart.
        2 -> userInputs = nullableListOfUserInputResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryResponse(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        categoryLabel = categoryLabel ?: throw
            Util.missingProperty("categoryLabel", "categoryLabel", reader),
        userInputs = userInputs
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(CategoryResponse)"
}
