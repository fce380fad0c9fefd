/*
 * Converts LocationHistoryTripResponse objects to and from JSON objects through Moshi's reader and
 * writer. Each property is handed to one of five field adapters, which are held in fields set at
 * construction from the Moshi instance. Writing emits all fifteen properties in a fixed order.
 * Reading matches each incoming name against options by position and keeps the last value seen for
 * each property, then builds the response. Only the errors and events lists must be both present
 * and non-null; every other property may be absent or null.
 */
package com.melbevan.weldevex.lib.network.response

import com.melbevan.weldevex.lib.network.response.LocationHistoryTripResponse as TripResponse
import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.Types as K_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2
import com.squareup.moshi.internal.Util as f
import com.google.android.gms.internal.mlkit_vision_text_common.a_2

class LocationHistoryTripResponseJsonAdapter(
    moshi: F_2
) : k_2<TripResponse>() {
    /**
     * The position of each entry in this list is the index selectName returns. The case numbers in
     * fromJson and the order of entries here must therefore change together; there are fifteen
     * entries, indexed 0 to 14.
     */
    @JvmField
    val options: n_2 = n_2.of(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
    )

    /**
     * Shared by the seven String properties when reading and writing.
     */
    @JvmField
    val nullableStringAdapter: k_2<String?> = a_2.e(moshi, String::class.java, "", "")

    /**
     * Used only for errors. When reading, fromJson rejects a null result from this adapter instead
     * of keeping it.
     */
    @JvmField
    val listOfErrorResponseAdapter: k_2<List<ErrorResponse>?> =
        a_2.d(moshi, K_2.newParameterizedType(MutableList::class.java, ErrorResponse::class.java), "", "")

    /**
     * Used only for events, with the same null rejection on read as errors.
     */
    @JvmField
    val listOfTripEventResponseAdapter: k_2<List<TripEventResponse>?> =
        a_2.d(moshi, K_2.newParameterizedType(MutableList::class.java, TripEventResponse::class.java), "", "")

    /**
     * Uses the boxed Double type so that a property can hold null. Shared by the four coordinate
     * properties and tripDistance.
     */
    @JvmField
    val nullableDoubleAdapter: k_2<Double?> = a_2.e(moshi, Double::class.javaObjectType, "", "")

    /**
     * Unlike the errors and events lists, a null read through this adapter is kept, so
     * locationCoordinateResponse may end up null.
     */
    @JvmField
    internal val nullableListOfLocationCoordinateResponseAdapter: k_2<List<LocationCoordinateResponse>?> =
        a_2.d(moshi, K_2.newParameterizedType(MutableList::class.java, LocationCoordinateResponse::class.java), "", "")

    override fun toJson(writer: v_2, value_: TripResponse?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("")
        }
        // Inside the object, names and values must alternate, so each name call is followed by
        // exactly one adapter write.
        writer.beginObject()
        writer.name("")
        nullableStringAdapter.toJson(writer, value_.addressStart)
        writer.name("")
        nullableStringAdapter.toJson(writer, value_.addressEnd)
        writer.name("")
        nullableStringAdapter.toJson(writer, value_.driverName)
        writer.name("")
        listOfErrorResponseAdapter.toJson(writer, value_.errors)
        writer.name("")
        listOfTripEventResponseAdapter.toJson(writer, value_.events)
        writer.name("")
        nullableDoubleAdapter.toJson(writer, value_.latitudeStart)
        writer.name("")
        nullableDoubleAdapter.toJson(writer, value_.latitudeEnd)
        writer.name("")
        nullableDoubleAdapter.toJson(writer, value_.longitudeStart)
        writer.name("")
        nullableDoubleAdapter.toJson(writer, value_.longitudeEnd)
        writer.name("")
        nullableDoubleAdapter.toJson(writer, value_.tripDistance)
        writer.name("")
        nullableStringAdapter.toJson(writer, value_.tripEndedAt)
        writer.name("")
        nullableStringAdapter.toJson(writer, value_.tripStartedAt)
        writer.name("")
        nullableStringAdapter.toJson(writer, value_.vehicleUuid)
        writer.name("")
        nullableStringAdapter.toJson(writer, value_.tripUuid)
        writer.name("")
        nullableListOfLocationCoordinateResponseAdapter.toJson(writer, value_.locationCoordinateResponse)
        writer.endObject()
    }

    override fun fromJson(reader: p_2): TripResponse? {
        reader.beginObject()
        var addressStartResponse: String? = null
        var addressEndResponse: String? = null
        var driverNameResponse: String? = null
        var errors: List<ErrorResponse>? = null
        var eventResponses: List<TripEventResponse>? = null
        var latitudeStartResponse: Double? = null
        var latitudeEndResponse: Double? = null
        var longitudeStartResponse: Double? = null
        var longitudeEndResponse: Double? = null
        var tripDistanceResponse: Double? = null
        var tripEndedAtResponse: String? = null
        var tripStartedAtResponse: String? = null
        var vehicleUuidResponse: String? = null
        var tripUuid: String? = null
        var routeUrl: List<LocationCoordinateResponse>? = null
        // hasNext turns false at the closing brace, so names may arrive in any order. A repeated
        // name overwrites the value stored earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> addressStartResponse = nullableStringAdapter.fromJson(reader)
                1 -> addressEndResponse = nullableStringAdapter.fromJson(reader)
                2 -> driverNameResponse = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for errors throws here at once. A missing key is caught
                // only later, when the object is built.
                3 -> errors = listOfErrorResponseAdapter.fromJson(reader)
                    ?: throw f.unexpectedNull("", "", reader)
                // Events follows the same two-stage check as errors: null is rejected here,
                // absence at construction.
                4 -> eventResponses = listOfTripEventResponseAdapter.fromJson(reader)
                    ?: throw f.unexpectedNull("", "", reader)
                5 -> latitudeStartResponse = nullableDoubleAdapter.fromJson(reader)
                6 -> latitudeEndResponse = nullableDoubleAdapter.fromJson(reader)
                7 -> longitudeStartResponse = nullableDoubleAdapter.fromJson(reader)
                8 -> longitudeEndResponse = nullableDoubleAdapter.fromJson(reader)
                9 -> tripDistanceResponse = nullableDoubleAdapter.fromJson(reader)
                10 -> tripEndedAtResponse = nullableStringAdapter.fromJson(reader)
                11 -> tripStartedAtResponse = nullableStringAdapter.fromJson(reader)
                12 -> vehicleUuidResponse = nullableStringAdapter.fromJson(reader)
                13 -> tripUuid = nullableStringAdapter.fromJson(reader)
                // Stored in routeUrl and passed on as locationCoordinateResponse.
                14 -> routeUrl = nullableListOfLocationCoordinateResponseAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace before construction, so a thrown missingProperty error
        // reports the reader's position after the object.
        reader.endObject()
        // Example: an object that holds only the events list reaches this point with errors still
        // null, so construction throws the missingProperty error. With both lists present, every
        // absent property simply becomes null.
        return TripResponse(
            addressStart = addressStartResponse,
            addressEnd = addressEndResponse,
            driverName = driverNameResponse,
            errors = errors
                ?: throw f.missingProperty("", "", reader),
            events = eventResponses
                ?: throw f.missingProperty("", "", reader),
            latitudeStart = latitudeStartResponse,
            latitudeEnd = latitudeEndResponse,
            longitudeStart = longitudeStartResponse,
            longitudeEnd = longitudeEndResponse,
            tripDistance = tripDistanceResponse,
            tripEndedAt = tripEndedAtResponse,
            tripStartedAt = tripStartedAtResponse,
            vehicleUuid = vehicleUuidResponse,
            tripUuid = tripUuid,
            locationCoordinateResponse = routeUrl
        )
    }

    override fun toString(): String {
        return a_2.n(34, "", "")
    }

}
