package o1

/** A long task event that froze a frame was written. */
class f private constructor() : com.bumptech.glide.d() {

    companion object {
        @JvmField
        val b = f()
    }
}
