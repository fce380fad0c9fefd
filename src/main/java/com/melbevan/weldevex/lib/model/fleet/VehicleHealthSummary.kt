/*
 * Carries one vehicle's health snapshot (identity, health category, issue list, image, optional
 * battery range) between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because the parcel has no
 * field names and values are read back purely by position. CREATOR exposes the Creator so the
 * platform can rebuild instances.
 */
package com.melbevan.weldevex.lib.model.fleet

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import kotlinx.parcelize.IgnoredOnParcel

data class VehicleHealthSummary(
    val vin: String,
    val name: String,
    val manufacturer: String,
    val model: String,
    val modelYear: String,
    val healthCategory: VehicleHealthCategory,
    val issues: List<VehicleIssue>,
    val vehicleImage: VehicleImage,
    val batteryRemaining: VehicleRangeLevelInfo? = null,
    val uuid: String = "",
    val segmentId: String,
    val fuelType: String
) : Parcelable {
    /**
     * Built from modelYear, manufacturer and model, in that order with separator between them. It
     * is not written to the parcel, so the reading side computes it again when the constructor
     * runs.
     */
    @IgnoredOnParcel
    val vehicleInfo = buildString {
        val separator = ""
        append(
            buildString {
                append(modelYear)
                append(separator)
            }
        )
        append(manufacturer + separator)
        append(model)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reading order in Creator must match this order exactly; moving or adding a write without
     * changing the read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeString(name)
        parcel.writeString(manufacturer)
        parcel.writeString(model)
        parcel.writeString(modelYear)
        parcel.writeString(healthCategory.name)
        // The count comes first so the reader knows how many issue bodies follow; two issues write
        // 2 and then both bodies.
        parcel.writeInt(issues.size)
        for (issue in issues) {
            issue.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(vehicleImage, flags)
        // A 0 or 1 marker comes before the optional value; the reader checks it before reading any
        // body.
        if (batteryRemaining == null) parcel.writeInt(0)
        else parcel.writeInt(1).also {
            batteryRemaining.writeToParcel(parcel, flags)
        }
        parcel.writeString(uuid)
        parcel.writeString(segmentId)
        parcel.writeString(fuelType)
    }

    class Creator : Parcelable.Creator<VehicleHealthSummary> {
        override fun createFromParcel(parcel: Parcel) =
            VehicleHealthSummary(
                vin = parcel.readString()!!,
                name = parcel.readString()!!,
                manufacturer = parcel.readString()!!,
                model = parcel.readString()!!,
                modelYear = parcel.readString()!!,
                healthCategory = VehicleHealthCategory.valueOf(parcel.readString()!!),
                issues = parcel.readInt().let { count ->
                    ArrayList<VehicleIssue>(count)
                        .apply { repeat(count) { add(VehicleIssue.CREATOR.createFromParcel(parcel)) } }
                },
                vehicleImage = parcel.readParcelable<VehicleImage>(VehicleHealthSummary::class.java.classLoader)!!,
                batteryRemaining = if (parcel.readInt() == 0) null else VehicleRangeLevelInfo.CREATOR.createFromParcel(parcel),
                uuid = parcel.readString()!!,
                segmentId = parcel.readString()!!,
                fuelType = parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<VehicleHealthSummary>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleHealthSummary> = Creator()
    }
}
