package R

import android.util.Log

/**
 * A logger of the UI inspection helpers; [c] writes a warning under [tag].
 */
class a_2(private val tag: String) {
    fun c(message: String) {
        Log.w(tag, message)
    }
}
