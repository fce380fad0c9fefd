/*
 * Metrics bundles one vehicle health snapshot and carries it through Android Parcels.
 * writeToParcel writes each nullable part behind an int presence flag, then the odometer last.
 * Creator.createFromParcel reads the same flags and values in the same order, so the two methods
 * must be changed together or every later field is misread. The battery getter reshapes
 * batteryRemaining into BatteryInfo.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable

data class Metrics(
    val pelsaVo: List<PelsaVo>?,
    val mimeDexRemaining: MimeDex?,
    val jalreRel: JalreRel?,
    val batteryRemaining: VehicleRangeLevelInfo?,
    val chargingStatus: BatteryChargingStatus?,
    val fuelRemaining: VehicleRangeLevelInfo?,
    val odometerReading: Int
) : Parcelable {

    /** The battery level and range, under the name the health screens read. */
    val batteryInfo: VehicleRangeLevelInfo? get() = batteryRemaining

    /** The battery level and range as the vehicle health view model reads them. */
    val battery: BatteryInfo?
        get() = batteryRemaining?.let {
            // The whole BatteryInfo is null when batteryRemaining is null, and its range is null
            // when rangeRemaining is absent; otherwise the range is widened to Double.
            BatteryInfo(it.level, it.levelUnit, it.rangeRemaining?.toDouble(), it.rangeRemainingUnit)
        }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag: 0 for null, 1 otherwise.
    @Suppress("detekt.CyclomaticComplexity")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pelsaVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many to read. An empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(pelsaVo.size)
            for (pressure in pelsaVo) {
                pressure.writeToParcel(parcel, flags)
            }
        }
        if (mimeDexRemaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mimeDexRemaining.writeToParcel(parcel, flags)
        }
        if (jalreRel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jalreRel.writeToParcel(parcel, flags)
        }
        if (batteryRemaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            batteryRemaining.writeToParcel(parcel, flags)
        }
        if (chargingStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chargingStatus.writeToParcel(parcel, flags)
        }
        if (fuelRemaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fuelRemaining.writeToParcel(parcel, flags)
        }
        // The odometer is non-nullable, so it has no presence flag and must stay the last value
        // read.
        parcel.writeInt(odometerReading)
    }

    class Creator : Parcelable.Creator<Metrics> {

        override fun createFromParcel(parcel: Parcel): Metrics {
            val pelsaVo: ArrayList<PelsaVo>?
            if (parcel.readInt() == 0) {
                pelsaVo = null
            } else {
                val size = parcel.readInt()
                // For two readings the parcel holds 1, 2, then two PelsaVo records, so the loop
                // runs twice.
                pelsaVo = ArrayList(size)
                for (i in 0 until size) {
                    pelsaVo.add(PelsaVo.CREATOR.createFromParcel(parcel))
                }
            }
            // Kotlin evaluates named arguments in the order written here, which keeps the parcel
            // reads in write order; reordering these lines would corrupt the result.
            return Metrics(
                pelsaVo = pelsaVo,
                mimeDexRemaining = if (parcel.readInt() == 0) null else MimeDex.CREATOR.createFromParcel(parcel),
                jalreRel = if (parcel.readInt() == 0) null else JalreRel.CREATOR.createFromParcel(parcel),
                batteryRemaining = if (parcel.readInt() == 0) null else VehicleRangeLevelInfo.CREATOR.createFromParcel(
                    parcel
                ),
                chargingStatus = if (parcel.readInt() == 0) null else BatteryChargingStatus.CREATOR.createFromParcel(
                    parcel
                ),
                fuelRemaining = if (parcel.readInt() == 0) null else VehicleRangeLevelInfo.CREATOR.createFromParcel(
                    parcel
                ),
                odometerReading = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Metrics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metrics> = Creator()
    }
}
