package o1

/** An error event was written. */
class e private constructor() : com.bumptech.glide.d() {

    companion object {
        @JvmField
        val b = e()
    }
}
