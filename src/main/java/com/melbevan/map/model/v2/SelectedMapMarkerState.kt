/*
 * Holds whether a map marker is selected as one of two Parcelable states, so the selection can be
 * written to a Parcel and read back. MarkerSelected writes only its marker, and its CREATOR
 * rebuilds that marker through the FordMapMarker creator. NoMarkerSelected writes one int, which
 * its Creator reads and drops before returning the singleton. Each creator reads back exactly what
 * the matching writeToParcel wrote.
 */
package com.melbevan.map.model.v2

import android.os.Parcel
import android.os.Parcelable
import app.registry._u459_7
import app.registry.u1d7
import app.registry.u40du459
import app.registry.u5db
import app.registry.u909u459
import app.registry.ue18
import kotlinx.parcelize.parcelableCreator

/**
 * Model to keep track of the currently selected map marker.
 */
sealed interface SelectedMapMarkerState : Parcelable {

    /**
     * Null only in NoMarkerSelected; MarkerSelected always holds a non-null marker, so callers can
     * test this value without matching on the subtype.
     */
    val selectedMarker: FordMapMarker?

    data class MarkerSelected(
        override val selectedMarker: FordMapMarker
    ) : SelectedMapMarkerState, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Passes all writing to the marker, so createFromParcel must read it back with the
            // marker's own creator.
            selectedMarker.writeToParcel(dest, flags)
        }

        override fun equals(other: Any?): Boolean {
            // Equality rests on the marker alone, which matches hashCode below.
            return this === other || other is MarkerSelected && selectedMarker == other.selectedMarker
        }

        override fun hashCode(): Int {
            return selectedMarker.hashCode()
        }

        override fun toString(): String {
            val prefixKey1 = u1d7.љ()
            val prefixKey2 = u1d7.љ()
            // The prefix and suffix text are built at runtime from keys fetched on each call and
            // mixed with constants, with the marker's own toString placed between them.
            val prefix = _u459_7.___15(
                "",
                (((-28563).inv() and prefixKey1) or (prefixKey1.inv() and 0x6f92.inv())).toShort(),
                (((-27410).inv() and prefixKey2) or (prefixKey2.inv() and 0x6b11.inv())).toShort()
            )
            val builder = StringBuilder(prefix).append(selectedMarker)
            val suffixKey = u40du459.љ()
            return builder.append(
                u5db.љ("", ((suffixKey or 0x70af) and (suffixKey.inv() or 28847.inv())).toShort())
            ).toString()
        }

        companion object CREATOR : Parcelable.Creator<MarkerSelected> {
            override fun createFromParcel(parcel: Parcel): MarkerSelected {
                return MarkerSelected(parcelableCreator<FordMapMarker>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MarkerSelected?> {
                return arrayOfNulls(size)
            }
        }
    }

    object NoMarkerSelected : SelectedMapMarkerState, Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<NoMarkerSelected> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a placeholder int that Creator.createFromParcel consumes.
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is NoMarkerSelected
        }

        override fun hashCode(): Int {
            // A fixed value fits because every reference is the same object.
            return 1598616825
        }

        override fun toString(): String {
            val key = u909u459.љ()
            return ue18.ई("", ((key or -15773) and (key.inv() or (-15773).inv())).toShort())
        }

        override val selectedMarker: FordMapMarker? = null

        class Creator : Parcelable.Creator<NoMarkerSelected> {
            override fun createFromParcel(parcel: Parcel): NoMarkerSelected {
                // This read only moves the parcel position past the int that writeToParcel wrote,
                // and the singleton is returned whatever its value.
                parcel.readInt()
                return NoMarkerSelected
            }

            override fun newArray(size: Int): Array<NoMarkerSelected?> {
                return arrayOfNulls(size)
            }
        }
    }
}
