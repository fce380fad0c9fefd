package androidx.compose.runtime.changelist

/** A step of the hash codes that the app's value classes build from their fields. */
object a_2 {

    /** ([hash] + the hash of [value]) times [multiplier]. */
    @JvmStatic
    fun c(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
}
