package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel form of [Trip], which [Entry] writes inline: the fields in declaration order. Each
 * nullable non-string field is preceded by an int flag (0 for null, 1 for present); strings need
 * no flag.
 */
fun Trip.writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(vin)
    parcel.writeString(driverId)
    parcel.writeString(status)
    parcel.writeString(classification)
    parcel.writeString(reasonForVisit)
    parcel.writeString(companyName)
    parcel.writeString(contactName)
    parcel.writeString(notes)
    startPoint.writeToParcel(parcel, flags)
    endPoint.writeToParcel(parcel, flags)
    parcel.writeString(updatedBy)
    if (vehicle == null) {
        parcel.writeInt(0)
    } else {
        parcel.writeInt(1)
        parcel.writeString(vehicle.id)
        parcel.writeString(vehicle.vin)
        parcel.writeString(vehicle.name)
        parcel.writeString(vehicle.make)
        parcel.writeString(vehicle.model)
        parcel.writeString(vehicle.year)
    }
    parcel.writeInt(daysTillExpired)
    parcel.writeInt(if (updatesAllowed) 1 else 0)
}

/** Reads what [writeToParcel] wrote, in the same order. */
val Trip.Companion.CREATOR: Parcelable.Creator<Trip>
    get() = TripCreator

private object TripCreator : Parcelable.Creator<Trip> {
    override fun createFromParcel(parcel: Parcel): Trip = Trip(
        id = parcel.readString()!!,
        vin = parcel.readString()!!,
        driverId = parcel.readString()!!,
        status = parcel.readString()!!,
        classification = parcel.readString(),
        reasonForVisit = parcel.readString(),
        companyName = parcel.readString(),
        contactName = parcel.readString(),
        notes = parcel.readString(),
        startPoint = readPoint(parcel),
        endPoint = readPoint(parcel),
        updatedBy = parcel.readString(),
        vehicle = if (parcel.readInt() == 0) null else Vehicle(
            id = parcel.readString()!!,
            vin = parcel.readString(),
            name = parcel.readString(),
            make = parcel.readString(),
            model = parcel.readString(),
            year = parcel.readString()
        ),
        daysTillExpired = parcel.readInt(),
        updatesAllowed = parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<Trip?> = arrayOfNulls(size)
}

private fun Point.writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(position, flags)
    parcel.writeString(address)
    if (odometer == null) {
        parcel.writeInt(0)
    } else {
        parcel.writeInt(1)
        parcel.writeDouble(odometer)
    }
    parcel.writeString(time)
}

@Suppress("DEPRECATION")
private fun readPoint(parcel: Parcel): Point = Point(
    position = parcel.readParcelable(Position::class.java.classLoader),
    address = parcel.readString(),
    odometer = if (parcel.readInt() == 0) null else parcel.readDouble(),
    time = parcel.readString()!!
)
