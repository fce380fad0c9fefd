/*
 * Checklist carries a template's ID, name and version, its sections, and two issue lists tied to a
 * vehicle ID, and implements Android's Parcelable so it can cross a Parcel. writeToParcel and
 * createFromParcel must stay in step: the same fields go in and come out in the same order. Each
 * list is rebuilt from the count read before it by calling the item type's own parcel code, so a
 * field-order change in one method must be mirrored in the other.
 */
package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable

data class Checklist(
    val templateID: Int,
    val name: String,
    val version: Int,
    val sections: List<ChecklistSection>,
    val unresolvedIssues: List<UnresolvedIssue>,
    val previousIssues: List<UnresolvedIssue>,
    val vehicleId: String) :Parcelable {

        // Each list is written as its size followed by its items, without per-item null markers
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(templateID)
            parcel.writeString(name)
            parcel.writeInt(version)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
            parcel.writeInt(unresolvedIssues.size)
            for (issue in unresolvedIssues) {
                issue.writeToParcel(parcel, flags)
            }
            parcel.writeInt(previousIssues.size)
            for (issue in previousIssues) {
                issue.writeToParcel(parcel, flags)
            }
            parcel.writeString(vehicleId)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
         * framework looks up on the class.
         */
        companion object CREATOR : Parcelable.Creator<Checklist> {
            override fun createFromParcel(parcel: Parcel): Checklist {
                val templateID = parcel.readInt()
                val name = parcel.readString()
                val version = parcel.readInt()
                val sectionCount = parcel.readInt()
                val sections = ArrayList<ChecklistSection>(sectionCount)
                var index = 0
                while (index != sectionCount) {
                    // Each section must read exactly what its writeToParcel wrote, or every later
                    // field here is read from the wrong offset.
                    sections.add(ChecklistSection.CREATOR.createFromParcel(parcel))
                    index++
                }
                val unresolvedCount = parcel.readInt()
                val unresolvedIssues = ArrayList<UnresolvedIssue>(unresolvedCount)
                index = 0
                while (index != unresolvedCount) {
                    unresolvedIssues.add(UnresolvedIssue.CREATOR.createFromParcel(parcel))
                    index++
                }
                val previousCount = parcel.readInt()
                val previousIssues = ArrayList<UnresolvedIssue>(previousCount)
                index = 0
                while (index != previousCount) {
                    previousIssues.add(UnresolvedIssue.CREATOR.createFromParcel(parcel))
                    index++
                }
                val vehicleId = parcel.readString()
                // Both strings were written from non-null values, so the assertions hold for
                // parcels made by writeToParcel, and a null here throws NullPointerException.
                return Checklist(templateID, name!!, version, sections, unresolvedIssues, previousIssues, vehicleId!!)
            }

            override fun newArray(size: Int): Array<Checklist?> = arrayOfNulls(size)
        }
    }
