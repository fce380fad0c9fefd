/*
 * Reads and writes LogbookConfigResponse as a JSON object whose only known key, categories, holds
 * a list handled by a List<CategoryResponse> adapter from the given Moshi. Unknown keys are
 * skipped on read, and the list must be present and not null.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LogbookConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogbookConfigResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    /**
     * Built from a parameterized List type so each element goes through Moshi's adapter for
     * CategoryResponse.
     */
    private val listOfCategoryResponseAdapter: JsonAdapter<List<CategoryResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryResponse::class.java),
        emptySet(),
        "categories"
    )

    override fun toJson(writer: JsonWriter, value_: LogbookConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("categories")
        listOfCategoryResponseAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LogbookConfigResponse {
        // An empty array still gives an empty list; only a missing key or an explicit null fails.
        var categories: List<CategoryResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categories = listOfCategoryResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categories", "categories", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LogbookConfigResponse(
            categories = categories
                ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    /**
     * 43 is the exact length: 21 for the prefix, 21 for LogbookConfigResponse and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LogbookConfigResponse").append(')')
    }
}
