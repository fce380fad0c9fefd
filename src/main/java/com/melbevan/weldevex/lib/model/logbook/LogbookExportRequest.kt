/*
 * Carries a logbook export request (period, optional month, year, optional units) across Android
 * parcels. writeToParcel and Creator must use the same field order: period, month flag and month,
 * year, units.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable

data class LogbookExportRequest(
    val period: String,
    val month: Int?,
    val year: Int,
    val units: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(period)
        // A presence flag precedes the optional month.
        month?.let {
            out.writeInt(1)
            out.writeInt(month)
        } ?: run {
            out.writeInt(0)
        }
        out.writeInt(year)
        out.writeString(units)
    }

    class Creator : Parcelable.Creator<LogbookExportRequest> {
        override fun createFromParcel(figure: Parcel): LogbookExportRequest {
            // Arguments are read in write order. A flag of 0 yields a null month without consuming
            // another int. Any other flag reads the month next.
            return LogbookExportRequest(
                figure.readString()!!,
                if (figure.readInt() == 0) { null } else { figure.readInt() },
                figure.readInt(),
                figure.readString()
            )
        }

        override fun newArray(size: Int): Array<LogbookExportRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogbookExportRequest> = Creator()
    }
}
