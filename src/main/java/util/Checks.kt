package util

import com.bumptech.glide.util.Preconditions

/** Argument checks; a failed check throws NullPointerException with the message given. */
object Checks {
    @JvmStatic
    fun <T> notNull(arg: T?, message: String): T = Preconditions.checkNotNull(arg, message)
}
