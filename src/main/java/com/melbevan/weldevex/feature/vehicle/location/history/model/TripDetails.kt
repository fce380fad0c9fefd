package com.melbevan.weldevex.feature.vehicle.location.history.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One trip of a vehicle's location history: where and when it started and ended, who drove,
 * the driving events and errors recorded, and the route points when the trip has any.
 */
data class TripDetails(
    val addressStart: String?,
    val addressEnd: String?,
    val driverName: String?,
    val errors: List<TripError>,
    val events: List<TripEventType>,
    val latitudeStart: Double?,
    val latitudeEnd: Double?,
    val longitudeStart: Double?,
    val longitudeEnd: Double?,
    val tripDistance: Double?,
    val tripStartedAt: String?,
    val tripEndedAt: String?,
    val vehicleUuid: String?,
    val tripUuid: String?,
    val path: List<Location>?
) : Parcelable {

    // Reads the fields in the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        addressStart = parcel.readString(),
        addressEnd = parcel.readString(),
        driverName = parcel.readString(),
        errors = List(parcel.readInt()) { TripError.CREATOR.createFromParcel(parcel) },
        events = List(parcel.readInt()) { TripEventType.valueOf(parcel.readString()!!) },
        latitudeStart = parcel.readValue(Double::class.java.classLoader) as Double?,
        latitudeEnd = parcel.readValue(Double::class.java.classLoader) as Double?,
        longitudeStart = parcel.readValue(Double::class.java.classLoader) as Double?,
        longitudeEnd = parcel.readValue(Double::class.java.classLoader) as Double?,
        tripDistance = parcel.readValue(Double::class.java.classLoader) as Double?,
        tripStartedAt = parcel.readString(),
        tripEndedAt = parcel.readString(),
        vehicleUuid = parcel.readString(),
        tripUuid = parcel.readString(),
        // A size of -1 stands for a trip without route points.
        path = parcel.readInt().let { size ->
            if (size < 0) null else List(size) { Location(parcel.readDouble(), parcel.readDouble()) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressStart)
        parcel.writeString(addressEnd)
        parcel.writeString(driverName)
        parcel.writeInt(errors.size)
        errors.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(events.size)
        events.forEach { parcel.writeString(it.name) }
        parcel.writeValue(latitudeStart)
        parcel.writeValue(latitudeEnd)
        parcel.writeValue(longitudeStart)
        parcel.writeValue(longitudeEnd)
        parcel.writeValue(tripDistance)
        parcel.writeString(tripStartedAt)
        parcel.writeString(tripEndedAt)
        parcel.writeString(vehicleUuid)
        parcel.writeString(tripUuid)
        parcel.writeInt(path?.size ?: -1)
        path?.forEach {
            parcel.writeDouble(it.latitude)
            parcel.writeDouble(it.longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDetails> {
        override fun createFromParcel(parcel: Parcel): TripDetails {
            return TripDetails(parcel)
        }

        override fun newArray(size: Int): Array<TripDetails?> {
            return arrayOfNulls(size)
        }
    }
}
