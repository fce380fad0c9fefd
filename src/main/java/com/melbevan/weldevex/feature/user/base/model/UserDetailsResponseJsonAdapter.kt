/*
 * Reads and writes UserDetailsResponse as a JSON object with four string keys. fromJson matches
 * each name to its position in options, skips unknown keys and leaves missing ones null. toJson
 * always writes all four keys, passing nulls to the string adapter.
 */
package com.melbevan.weldevex.feature.user.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDetailsResponse>() {

    /**
     * Positions 0 to 3 must match the branches in fromJson; reordering here without updating them
     * would mix up fields.
     */
    private val options = JsonReader.Options.of("userType", "companyId", "errorCode", "errorMessage")

    /**
     * One nullable String adapter serves all four fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userType")

    override fun toJson(
        writer: JsonWriter,
        value: UserDetailsResponse?
    ) {
        if (value == null) {
            // A null top-level value is rejected; only fields may be null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userType")
        nullableStringAdapter.toJson(writer, value.userType)
        writer.name("companyId")
        nullableStringAdapter.toJson(writer, value.companyId)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserDetailsResponse {
        var userType: String? = null
        var companyId: String? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, the key "companyId" makes selectName return 1 and fills companyId.
                0 -> userType = nullableStringAdapter.fromJson(reader)
                1 -> companyId = nullableStringAdapter.fromJson(reader)
                2 -> errorCode = nullableStringAdapter.fromJson(reader)
                3 -> errorMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the value whole, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input stay null here.
        return UserDetailsResponse(
            userType = userType,
            companyId = companyId,
            errorCode = errorCode,
            errorMessage = errorMessage
        )
    }

    override fun toString(): String {
        // 41 is the exact length of the resulting text: 21 + 19 + 1 characters.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("UserDetailsResponse").append(')')
        }
    }
}
