/*
 * Models the kind of input a logbook field takes, with each singleton fixing a typeId and whether
 * it is single line. Each object parcels only a placeholder int. Because the objects are
 * singletons, their CREATORs discard that int and return the same instance, so the type comes from
 * which CREATOR the reader calls.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable

sealed class LogbookInputType(val typeId: Int, val isSingleLine: Boolean) : Parcelable {
    object MultiLine : LogbookInputType(3, false), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MultiLine> = object : Parcelable.Creator<MultiLine> {
            override fun createFromParcel(parcel: Parcel): MultiLine {
                parcel.readInt()
                return MultiLine
            }

            override fun newArray(size: Int): Array<MultiLine?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Inside this object the name String refers to the object itself, not kotlin.String, which is
     * why its CREATOR is typed Creator<String>.
     */
    object String : LogbookInputType(1, true), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<String> = object : Parcelable.Creator<String> {
            override fun createFromParcel(parcel: Parcel): String {
                parcel.readInt()
                return String
            }

            override fun newArray(size: Int): Array<String?> {
                return arrayOfNulls(size)
            }
        }
    }
}
