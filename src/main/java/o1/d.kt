package o1

/** An action event was written, with its number of frustration signals. */
class d(@JvmField val a: Int) : com.bumptech.glide.d()
