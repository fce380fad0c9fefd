/*
 * Models an issue's state as three singleton objects that can each be written to and read back
 * from an Android Parcel. Each singleton and its Creator send their Parcelable methods through a
 * private dispatcher. The dispatcher reduces an operation code modulo a divisor computed from
 * DispatchKey.value() and picks a branch by the remainder. Writing puts one int into the parcel,
 * and reading consumes one int and returns the same singleton, so object identity holds across
 * parcelling. The public invokeOp methods open the same dispatchers to callers with any code.
 */
package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable
import app.registry.DispatchKey

/**
 * Sealed, so a state is always one of the objects declared inside it; each object carries its own
 * CREATOR, which Android looks up when unparcelling that type.
 */
sealed class IssueState: android.os.Parcelable {
    object Resolved : IssueState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Resolved> = Creator()

        // Operation codes are reduced modulo a key supplied at runtime
        private fun dispatch(op: Int, vararg args: Any?): Any? {
            // The divisor is the constant XORed with the runtime key. For a positive op, Kotlin's
            // % gives a remainder from zero up to one less than the divisor's magnitude, and a
            // zero divisor throws ArithmeticException. For example, with a divisor of 10000, op
            // 16799 would land on 6799.
            when (op % (0xf15c6bc0.toInt() xor DispatchKey.value())) {
                // describeContents branch: zero means the contents hold no file descriptors.
                1247 -> return 0
                6799 -> {
                    val parcel = args[0] as Parcel
                    val flags = args[1] as Int
                    // One int is written as a marker. The Creator's read branches consume exactly
                    // one int, which keeps any later values in the same parcel aligned.
                    parcel.writeInt(1)
                    return null
                }
            }
            // A remainder that matches no label yields null.
            return null
        }

        /**
         * The cast to Int succeeds only when 334447 reduces to 1247, the only branch that returns
         * an Int.
         */
        override fun describeContents() = dispatch(334447) as Int

        override fun writeToParcel(
            dest: android.os.Parcel,
            flags: Int
        ) {
            // The marker int is written only if 659599 reduces to 6799; any other remainder writes
            // nothing to dest.
            dispatch(659599, dest, flags)
        }

        /**
         * Passes any code and arguments straight to the private dispatcher.
         */
        fun invokeOp(op: Int, vararg args: Any?): Any? = dispatch(op, *args)

        class Creator : android.os.Parcelable.Creator<Resolved> {
            private fun creatorOp(op: Int, vararg args: Any?): Any? {
                when (op % (0xf15c6bc0.toInt() xor DispatchKey.value())) {
                    // Both 4256 and 2 build an all-null array of the requested size, which is what
                    // newArray must return.
                    4256 -> return arrayOfNulls<Resolved>(args[0] as Int)
                    2 -> return arrayOfNulls<Resolved>(args[0] as Int)
                    1 -> {
                        val parcel = args[0] as Parcel
                        // The marker is read and discarded, and the existing singleton is
                        // returned, so unparcelling never makes a second instance.
                        val unused = parcel.readInt()
                        return Resolved
                    }
                    1137 -> {
                        val parcel = args[0] as Parcel
                        val unused = parcel.readInt()
                        return Resolved
                    }
                }
                return null
            }

            // The cast holds only if 408001 lands on branch 1 or 1137.
            override fun createFromParcel(source: android.os.Parcel): Resolved = creatorOp(408001, source) as Resolved

            override fun newArray(size: Int): Array<Resolved?> = creatorOp(102002, size) as Array<Resolved?>

            fun invokeOp(op: Int, vararg args: Any?): Any? = creatorOp(op, *args)
        }
    }
    /**
     * Same branch labels and parcel format as Resolved, with its own operation codes for each
     * Parcelable method.
     */
    object Unresolved : IssueState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Unresolved> = Creator()

        // Operation codes are reduced modulo a key supplied at runtime
        private fun dispatch(op: Int, vararg args: Any?): Any? {
            when (op % (0xf15c6bc0.toInt() xor DispatchKey.value())) {
                1247 -> return 0
                6799 -> {
                    val parcel = args[0] as Parcel
                    val flags = args[1] as Int
                    parcel.writeInt(1)
                    return null
                }
            }
            return null
        }

        override fun describeContents() = dispatch(572447) as Int

        override fun writeToParcel(
            dest: android.os.Parcel,
            flags: Int
        ) {
            dispatch(40799, dest, flags)
        }

        fun invokeOp(op: Int, vararg args: Any?): Any? = dispatch(op, *args)

        class Creator : android.os.Parcelable.Creator<Unresolved> {
            private fun creatorOp(op: Int, vararg args: Any?): Any? {
                when (op % (0xf15c6bc0.toInt() xor DispatchKey.value())) {
                    2 -> return arrayOfNulls<Unresolved>(args[0] as Int)
                    1 -> {
                        val parcel = args[0] as Parcel
                        val unused = parcel.readInt()
                        return Unresolved
                    }
                    1137 -> {
                        val parcel = args[0] as Parcel
                        val unused = parcel.readInt()
                        return Unresolved
                    }
                    4256 -> return arrayOfNulls<Unresolved>(args[0] as Int)
                }
                return null
            }

            override fun createFromParcel(source: android.os.Parcel): Unresolved = creatorOp(278801, source) as Unresolved

            override fun newArray(size: Int): Array<Unresolved?> = creatorOp(278802, size) as Array<Unresolved?>

            fun invokeOp(op: Int, vararg args: Any?): Any? = creatorOp(op, *args)
        }
    }

    /**
     * Same parcel format as the other two states: one int is written, and one int is read before
     * the singleton is returned.
     */
    object Unknown : IssueState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = Creator()

        // Operation codes are reduced modulo a key supplied at runtime
        private fun dispatch(op: Int, vararg args: Any?): Any? {
            // The labels appear in a different order, but matching is by value, so the order does
            // not change which branch runs.
            when (op % (0xf15c6bc0.toInt() xor DispatchKey.value())) {
                6799 -> {
                    val parcel = args[0] as Parcel
                    val flags = args[1] as Int
                    parcel.writeInt(1)
                    return null
                }
                1247 -> return 0
            }
            return null
        }

        override fun describeContents() = dispatch(218847) as Int

        override fun writeToParcel(
            dest: android.os.Parcel,
            flags: Int
        ) {
            dispatch(639199, dest, flags)
        }

        fun invokeOp(op: Int, vararg args: Any?): Any? = dispatch(op, *args)

        class Creator : android.os.Parcelable.Creator<Unknown> {
            private fun creatorOp(op: Int, vararg args: Any?): Any? {
                when (op % (0xf15c6bc0.toInt() xor DispatchKey.value())) {
                    2 -> return arrayOfNulls<Unknown>(args[0] as Int)
                    1137 -> {
                        val parcel = args[0] as Parcel
                        val unused = parcel.readInt()
                        return Unknown
                    }
                    1 -> {
                        val parcel = args[0] as Parcel
                        val unused = parcel.readInt()
                        return Unknown
                    }
                    4256 -> return arrayOfNulls<Unknown>(args[0] as Int)
                }
                return null
            }

            override fun createFromParcel(source: android.os.Parcel): Unknown = creatorOp(224401, source) as Unknown

            override fun newArray(size: Int): Array<Unknown?> = creatorOp(428402, size) as Array<Unknown?>

            fun invokeOp(op: Int, vararg args: Any?): Any? = creatorOp(op, *args)
        }
    }

}
