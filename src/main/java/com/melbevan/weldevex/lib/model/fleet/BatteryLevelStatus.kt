/*
 * BatteryLevelStatus holds four vehicle counts and carries them across Android Parcel boundaries.
 * writeToParcel writes the counts in declaration order and Creator.createFromParcel reads them
 * back in that same order, so the two must change together. toString interleaves the counts with
 * labels it rebuilds character by character from keys computed at each call.
 */
package com.melbevan.weldevex.lib.model.fleet

import android.os.Parcel
import android.os.Parcelable
import app.registry.CharReader
import app.registry.CipherStream
import app.registry.CodePointCodec
import registry.RandomSource
import app.registry.SeedRandom
import app.registry.ShortTable
import app.registry.SlotState
import app.registry.XorShiftRandom

/**
 * No check ties the three category counts to totalVehiclesCount, and any Int, negative included,
 * is accepted.
 */
data class BatteryLevelStatus(val totalVehiclesCount: Int, val underThresholdCount: Int,
                              val overThresholdCount: Int, val noConnectivityCount: Int
) : Parcelable {

    /**
     * Returns 0 because only plain ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The labels are stored encoded and decoded on every call.
    override fun toString(): String {
        // The key shifts each code down by the key xor the character index, so equal characters at
        // different positions map differently.
        val prefixKey = (SeedRandom.value() xor 0xfffffe72.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CharReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val ch = prefixReader.next()
            val codec = CodePointCodec.of(ch)
            prefixCodes[prefixLength] = codec.charOf(codec.codeOf(ch) - (prefixKey.toInt() xor prefixLength))
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)

        val underOffsetSeed = SeedRandom.value()
        // This mix equals the complement of seed xor 0x26a before truncation to Short; the shift
        // below likewise complements seed xor 0x471e.
        val underOffset = (((-619).inv() and underOffsetSeed) or (underOffsetSeed.inv() and 0x26a.inv())).toShort()
        val underShiftSeed = SeedRandom.value()
        val underShift = (((-18207).inv() and underShiftSeed) or (underShiftSeed.inv() and 0x471e.inv())).toShort()
        val underCodes = IntArray("".length)
        val underReader = CharReader("")
        var underLength = 0
        while (underReader.hasNext()) {
            val ch = underReader.next()
            val codec = CodePointCodec.of(ch)
            // Each code is moved by offset plus its index minus shift.
            underCodes[underLength] = codec.charOf(underOffset + underLength + codec.codeOf(ch) - underShift)
            underLength++
        }
        val underLabel = String(underCodes, 0, underLength)

        val overBaseSeed = RandomSource.value()
        // This mix is seed xor 0x27b6, and the step below is seed xor 0x36c1.
        val overBase = ((10166.inv() and overBaseSeed) or (overBaseSeed.inv() and 0x27b6)).toShort()
        val overStepSeed = RandomSource.value()
        val overStep = ((overStepSeed or 0x36c1) and (overStepSeed.inv() or 14017.inv())).toShort()
        val overCodes = IntArray("".length)
        val overReader = CharReader("")
        var overLength = 0
        while (overReader.hasNext()) {
            val ch = overReader.next()
            val codec = CodePointCodec.of(ch)
            // The mask cycles through ShortTable.values by index; an empty table makes the modulo
            // throw ArithmeticException.
            val mask = ShortTable.values[overLength % ShortTable.values.size]
            overCodes[overLength] = codec.charOf(
                (mask.toInt() xor (overBase + overBase + overLength * overStep)) + codec.codeOf(ch))
            overLength++
        }
        val overLabel = String(overCodes, 0, overLength)

        // Each label precedes its count: prefix, total, under, over, then the CipherStream label
        // before noConnectivityCount.
        val builder = StringBuilder(prefix).append(totalVehiclesCount).append(underLabel).append(
            underThresholdCount).append(overLabel).append(overThresholdCount).append(
            CipherStream.decode("", (XorShiftRandom.value() xor 0xffffceff.toInt()).toShort(),
                (XorShiftRandom.value() xor 0xffff9302.toInt()).toShort())).append(noConnectivityCount)

        val suffixSeed = SlotState.value()
        // The mix equals seed xor 0xffffc48a before truncation to Short.
        val suffixKey = ((suffixSeed or 0xffffc48a.toInt()) and (suffixSeed.inv() or (-15222).inv())).toShort()
        val suffixCodes = IntArray("\r".length)
        val suffixReader = CharReader("\r")
        var suffixLength = 0
        while (suffixReader.hasNext()) {
            val ch = suffixReader.next()
            val codec = CodePointCodec.of(ch)
            suffixCodes[suffixLength] = codec.charOf(codec.codeOf(ch) - (suffixKey + suffixLength))
            suffixLength++
        }
        return builder.append(String(suffixCodes, 0, suffixLength)).toString()
    }

    /**
     * The write order is the read order in createFromParcel; swapping two lines silently swaps
     * counts on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalVehiclesCount)
        parcel.writeInt(underThresholdCount)
        parcel.writeInt(overThresholdCount)
        parcel.writeInt(noConnectivityCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatteryLevelStatus> = Creator()
    }

    class Creator : Parcelable.Creator<BatteryLevelStatus> {
        /**
         * The four reads fill the constructor arguments in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): BatteryLevelStatus {
            return BatteryLevelStatus(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BatteryLevelStatus?> {
            return arrayOfNulls(size)
        }
    }
}
