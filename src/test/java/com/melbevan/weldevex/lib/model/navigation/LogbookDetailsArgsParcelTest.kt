package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.logbook.Entry
import com.melbevan.weldevex.lib.model.logbook.LogbookWarningType
import com.melbevan.weldevex.lib.model.logbook.Point
import com.melbevan.weldevex.lib.model.logbook.Position
import com.melbevan.weldevex.lib.model.logbook.Trip
import com.melbevan.weldevex.lib.model.logbook.TripUserInput
import com.melbevan.weldevex.lib.model.logbook.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The logbook details screen's arguments, with an entry of two trips, survive a parcel round trip. */
@RunWith(RobolectricTestRunner::class)
class LogbookDetailsArgsParcelTest {

    private fun trip(id: String, vehicle: Vehicle?, odometer: Double?) = Trip(
        id, "VIN1", "driver-1", "CLOSED", "business", null, "Acme", null, "notes",
        Point(Position(52.1, 4.3), "Start street 1", odometer, "2024-03-01T08:00:00Z"),
        Point(null, null, null, "2024-03-01T09:00:00Z"),
        null, vehicle, 7, true
    )

    @Test
    fun entryWithTripsReadsBackEqual() {
        val entry = Entry(
            42L, "business", true, "Expires soon", LogbookWarningType.SOON,
            listOf(
                trip("t1", Vehicle("v1", "VIN1", "Van", null, "Transit", "2022"), 1200.5),
                trip("t2", null, null)
            ),
            listOf(TripUserInput("reason", "Visit")),
            DistanceUnit.KM
        )
        val args = LogbookDetailsArgs(entry, Category("c1", "Business", emptyList()), true, "card")

        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = LogbookDetailsArgs.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(args, read)
    }
}
