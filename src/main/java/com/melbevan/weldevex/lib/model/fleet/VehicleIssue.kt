/*
 * Holds one reported vehicle issue and makes it a Parcelable. The init block derives a title-cased
 * displayName from name. The secondary constructor reads fields in the same order that
 * writeToParcel writes them, and CREATOR sends unparceling through that constructor.
 */
package com.melbevan.weldevex.lib.model.fleet

import android.os.Parcel
import android.os.Parcelable
import app.registry._u487
import app.registry.u13a5u459
import app.registry.u1d7
import app.registry.u42f
import app.registry.u43au459
import app.registry.u905u459
import app.registry.u908u459

data class VehicleIssue(
    val issueId: String,
    val severity: VehicleHealthCategory,
    val source: IssueSource,
    val sourceId: String,
    val name: String,
    val description: String,
    val images: List<String>,
    val serviceRuleReference: ServiceRuleReference,
    val recommendedAction: String,
    val createdDate: String
) : Parcelable {
    /**
     * Set only in init, so it is not a constructor parameter and is left out of equals and
     * hashCode, but copy runs init again and derives it from the new name.
     */
    val displayName: String

    init {
        // Decode the text that gets replaced inside the name
        val searchKey = (u1d7.љ() xor 0xd261).toShort().toInt()
        val searchShift = (u1d7.љ() xor 0xd9d6).toShort().toInt()
        val searchCodes = IntArray(" ".length)
        val searchCursor = u42f(" ")
        var searchLength = 0
        while (searchCursor.`_҅`()) {
            val codePoint = searchCursor.п()
            val mapper = u905u459.י(codePoint)
            // Each code point is shifted by an offset that grows with its index before it is
            // mapped back.
            searchCodes[searchLength] = mapper.ъ(mapper.Ѝ(codePoint) - (searchKey + searchLength) + searchShift)
            searchLength++
        }
        val searchText = String(searchCodes, 0, searchLength)
        val wordDelimiter = _u487.י("", (u908u459.љ() xor 0x4dce).toShort())
        // Replaces each occurrence of searchText with wordDelimiter, lowercases, splits on the
        // delimiter, titlecases each piece's first character and rejoins with the second
        // separator.
        displayName = name
            .replace(searchText, wordDelimiter)
            .lowercase()
            .split(wordDelimiter, ignoreCase = false)
            .joinToString(u13a5u459.___21("", (u43au459.љ() xor 0x28ad).inv().toShort())) {
                it.replaceFirstChar { letter -> letter.titlecase() }
            }
    }

    /**
     * Not in the constructor or the parcel, so it is empty again after unparceling and equals
     * ignores it.
     */
    var displayDateTime: String = ""

    /**
     * A null string throws NullPointerException, and an unknown enum name makes valueOf throw
     * IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        VehicleHealthCategory.valueOf(parcel.readString()!!),
        IssueSource.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ServiceRuleReference.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Any field added or reordered here needs the same change in the parcel constructor, or reads
     * land on the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueId)
        parcel.writeString(severity.name)
        parcel.writeString(source.name)
        parcel.writeString(sourceId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeStringList(images)
        serviceRuleReference.writeToParcel(parcel, flags)
        parcel.writeString(recommendedAction)
        parcel.writeString(createdDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VehicleIssue> {
            override fun createFromParcel(parcel: Parcel): VehicleIssue = VehicleIssue(parcel)

            override fun newArray(size: Int): Array<VehicleIssue?> = arrayOfNulls(size)
        }
    }
}
