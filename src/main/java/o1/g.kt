package o1

/** A long task event was written. */
class g private constructor() : com.bumptech.glide.d() {

    companion object {
        @JvmField
        val b = g()
    }
}
