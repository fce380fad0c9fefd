/*
 * Converts EntryResponse to and from a JSON object, handing each property's value to an adapter
 * taken from the Moshi instance given to the constructor. Reading matches keys against the options
 * table by index, keeps values in local nullable variables and builds the object only after the
 * object closes. Writing emits all seven keys in a fixed order. The options list, the when
 * branches and the names in toJson must stay in step, with the key userInputs standing for
 * tripsUserInput in each.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryResponse>() {

    /**
     * selectName returns a name's position in this list, so 0 is entryId and 6 is userInputs;
     * reordering it without the when branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "entryId",
        "classification",
        "isEditable",
        "warningMessage",
        "warningType",
        "trips",
        "userInputs"
    )

    /**
     * Uses the boxed Long type so the adapter can yield null; the last argument is the property
     * name, not the JSON key.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        kotlin.Long::class.javaObjectType,
        emptySet(),
        "entryId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "classification"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isEditable"
    )

    private val listOfTripResponseAdapter: JsonAdapter<List<TripResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TripResponse::class.java),
        emptySet(),
        "trips"
    )

    /**
     * Labelled tripsUserInput, although the key read and written is userInputs.
     */
    private val nullableListOfTripUserInputResponseAdapter: JsonAdapter<List<TripUserInputResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TripUserInputResponse::class.java),
        emptySet(),
        "tripsUserInput"
    )

    override fun toJson(writer: JsonWriter, value_: EntryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("entryId")
        nullableLongAdapter.toJson(writer, value_.entryId)
        writer.name("classification")
        nullableStringAdapter.toJson(writer, value_.classification)
        writer.name("isEditable")
        booleanAdapter.toJson(writer, value_.isEditable)
        writer.name("warningMessage")
        nullableStringAdapter.toJson(writer, value_.warningMessage)
        writer.name("warningType")
        nullableStringAdapter.toJson(writer, value_.warningType)
        writer.name("trips")
        listOfTripResponseAdapter.toJson(writer, value_.trips)
        writer.name("userInputs")
        nullableListOfTripUserInputResponseAdapter.toJson(writer, value_.tripsUserInput)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EntryResponse {
        var entryId: Long? = null
        var classification: String? = null
        // Kept nullable so that null after the loop means the key never appeared, which fails as
        // missing instead of defaulting to false.
        var isEditable: Boolean? = null
        var warningMessage: String? = null
        var warningType: String? = null
        var trips: List<TripResponse>? = null
        var tripsUserInput: List<TripUserInputResponse>? = null

        reader.beginObject()
        // If a key appears twice, the last value wins, since each branch overwrites its variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> entryId = nullableLongAdapter.fromJson(reader)
                1 -> classification = nullableStringAdapter.fromJson(reader)
                // An explicit null for a required field fails here, apart from an absent key,
                // which fails after the loop.
                2 -> isEditable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEditable", "isEditable", reader)
                3 -> warningMessage = nullableStringAdapter.fromJson(reader)
                4 -> warningType = nullableStringAdapter.fromJson(reader)
                5 -> trips = listOfTripResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trips", "trips", reader)
                6 -> tripsUserInput = nullableListOfTripUserInputResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed with their values so the next hasNext starts at a
                    // name; an extra nested object is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Nullable keys left unset stay null, so a missing entryId and "entryId": null give the
        // same result.
        return EntryResponse(
            entryId = entryId,
            classification = classification,
            isEditable = isEditable
                ?: throw Util.missingProperty("isEditable", "isEditable", reader),
            warningMessage = warningMessage,
            warningType = warningType,
            trips = trips
                ?: throw Util.missingProperty("trips", "trips", reader),
            tripsUserInput = tripsUserInput
        )
    }

    /**
     * 35 is the exact length: 21 for the prefix, 13 for EntryResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EntryResponse").append(')')
    }
}
