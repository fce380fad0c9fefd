/*
 * Holds a vehicle's latitude, longitude and an optional last-update string, and lets it pass
 * through Android Parcels. writeToParcel writes the two doubles and then the string, and the
 * nested Creator reads them back in that same order through the CREATOR field. toString builds its
 * labels at run time with keyed character loops, then joins them with the three values.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable
import app.registry.u429
import app.registry.u42a
import app.registry.u42f
import app.registry.u43au459
import app.registry.u5da
import app.registry.u905u459
import app.registry.u909u459

/*
    Model class that holds a vehicle location and the time of its last update
 */
data class Location(
    val latitude: Double,
    val longitude: Double,
    val lastUpdateISO: String?
) : Parcelable {

    // Text form assembled from encoded string pieces
    override fun toString(): String {
        // Key for the prefix loop, taken from the value returned by u909u459.љ combined with a
        // fixed mask.
        val prefixKey = (u909u459.љ() xor 0xb62f).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = u42f("")
        var prefixLength = 0
        while (prefixReader.`_҅`()) {
            val code = prefixReader.п()
            val glyph = u905u459.י(code)
            // Each code point is shifted by the key plus its own position, so the same input
            // character gives different output at different indices.
            prefixCodes[prefixLength] = glyph.ъ(glyph.Ѝ(code) + prefixKey + prefixLength)
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)

        val longitudeLabel = u5da.щ("", (u43au459.љ() xor 0x599f).inv().toShort())

        val updateKey = (u42a.љ() xor 0x5eb4).toShort()
        val updateCodes = IntArray("".length)
        val updateReader = u42f("")
        var updateLength = 0
        while (updateReader.`_҅`()) {
            val code = updateReader.п()
            val glyph = u905u459.י(code)
            // Same pattern as the prefix loop, except that the key is tripled before the position
            // and the code are added.
            updateCodes[updateLength] = glyph.ъ(updateKey * 3 + updateLength + glyph.Ѝ(code))
            updateLength++
        }
        val updateLabel = String(updateCodes, 0, updateLength)

        val suffix = u429.Ŭ(
            "",
            (u42a.љ() xor 0x7a17).toShort(),
            (u42a.љ() xor 0x5738).toShort()
        )

        // A null lastUpdateISO appears as the text null, because Kotlin string concatenation
        // converts null that way.
        return prefix + latitude + longitudeLabel + longitude + updateLabel + lastUpdateISO + suffix
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(lastUpdateISO)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Arguments are evaluated left to right, so the first double read becomes latitude and
            // the second becomes longitude.
            return Location(parcel.readDouble(), parcel.readDouble(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on Location, which Android needs in order to
         * rebuild Parcelable objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
}
