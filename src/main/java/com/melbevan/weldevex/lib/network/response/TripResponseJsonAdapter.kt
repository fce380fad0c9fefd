package com.melbevan.weldevex.lib.network.response

import Da.F_2
import Da.K_2
import Da.k_2
import Da.n_2
import Da.p_2
import Da.v_2
import Ea.f
import com.google.android.gms.internal.mlkit_vision_text_common.a_2

class TripResponseJsonAdapter(
    moshi: F_2
) : k_2<TripResponse>() {
    @JvmField
    val options: n_2 = n_2.a(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
    )

    @JvmField
    val nullableStringAdapter: k_2<String?> = a_2.e(moshi, String::class.java, "", "")

    @JvmField
    val listOfErrorResponseAdapter: k_2<List<ErrorResponse>?> =
        a_2.d(moshi, K_2.f(MutableList::class.java, ErrorResponse::class.java), "", "")

    @JvmField
    val listOfTripEventResponseAdapter: k_2<List<TripEventResponse>?> =
        a_2.d(moshi, K_2.f(MutableList::class.java, TripEventResponse::class.java), "", "")

    @JvmField
    val nullableDoubleAdapter: k_2<Double?> = a_2.e(moshi, Double::class.javaObjectType, "", "")

    @JvmField
    val nullableListOfLocationCoordinateResponseAdapter: k_2<List<LocationCoordinateResponse>?> =
        a_2.d(moshi, K_2.f(MutableList::class.java, LocationCoordinateResponse::class.java), "", "")

    override fun toJson(writer: v_2, value_: TripResponse?) {
        if (value_ == null) {
            throw NullPointerException("")
        }
        writer.j()
        writer.Q("")
        nullableStringAdapter.toJson(writer, value_.addressStart)
        writer.Q("")
        nullableStringAdapter.toJson(writer, value_.addressEnd)
        writer.Q("")
        nullableStringAdapter.toJson(writer, value_.driverName)
        writer.Q("")
        listOfErrorResponseAdapter.toJson(writer, value_.errors)
        writer.Q("")
        listOfTripEventResponseAdapter.toJson(writer, value_.events)
        writer.Q("")
        nullableDoubleAdapter.toJson(writer, value_.latitudeStart)
        writer.Q("")
        nullableDoubleAdapter.toJson(writer, value_.latitudeEnd)
        writer.Q("")
        nullableDoubleAdapter.toJson(writer, value_.longitudeStart)
        writer.Q("")
        nullableDoubleAdapter.toJson(writer, value_.longitudeEnd)
        writer.Q("")
        nullableDoubleAdapter.toJson(writer, value_.tripDistance)
        writer.Q("")
        nullableStringAdapter.toJson(writer, value_.tripEndedAt)
        writer.Q("")
        nullableStringAdapter.toJson(writer, value_.tripStartedAt)
        writer.Q("")
        nullableStringAdapter.toJson(writer, value_.vehicleUuid)
        writer.Q("")
        nullableStringAdapter.toJson(writer, value_.tripUuid)
        writer.Q("")
        nullableListOfLocationCoordinateResponseAdapter.toJson(writer, value_.locationCoordinateResponse)
        writer.P()
    }

    override fun fromJson(reader: p_2): TripResponse? {
        reader.j()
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
        while (reader.P()) {
            when (reader.Z(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.b0()
                    reader.c0()
                }

                0 -> addressStartResponse = nullableStringAdapter.fromJson(reader)
                1 -> addressEndResponse = nullableStringAdapter.fromJson(reader)
                2 -> driverNameResponse = nullableStringAdapter.fromJson(reader)
                3 -> errors = listOfErrorResponseAdapter.fromJson(reader)
                    ?: throw f.l("", "", reader)
                4 -> eventResponses = listOfTripEventResponseAdapter.fromJson(reader)
                    ?: throw f.l("", "", reader)
                5 -> latitudeStartResponse = nullableDoubleAdapter.fromJson(reader)
                6 -> latitudeEndResponse = nullableDoubleAdapter.fromJson(reader)
                7 -> longitudeStartResponse = nullableDoubleAdapter.fromJson(reader)
                8 -> longitudeEndResponse = nullableDoubleAdapter.fromJson(reader)
                9 -> tripDistanceResponse = nullableDoubleAdapter.fromJson(reader)
                10 -> tripEndedAtResponse = nullableStringAdapter.fromJson(reader)
                11 -> tripStartedAtResponse = nullableStringAdapter.fromJson(reader)
                12 -> vehicleUuidResponse = nullableStringAdapter.fromJson(reader)
                13 -> tripUuid = nullableStringAdapter.fromJson(reader)
                14 -> routeUrl = nullableListOfLocationCoordinateResponseAdapter.fromJson(reader)
            }
        }
        reader.O()
        return TripResponse(
            addressStart = addressStartResponse,
            addressEnd = addressEndResponse,
            driverName = driverNameResponse,
            errors = errors
                ?: throw f.g("", "", reader),
            events = eventResponses
                ?: throw f.g("", "", reader),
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
