package o1

/** A resource event was written. */
class h private constructor() : com.bumptech.glide.d() {

    companion object {
        @JvmField
        val b = h()
    }
}
