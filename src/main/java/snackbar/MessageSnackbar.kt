package snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Shows [message] on the screen's view for its duration; a message without text shows nothing. */
fun Fragment.showMessageSnackbar(message: SnackbarMessage) {
    val resId = message.resId ?: return
    val length = when (message.duration) {
        SnackbarDuration.Short -> Snackbar.LENGTH_SHORT
        SnackbarDuration.Long -> Snackbar.LENGTH_LONG
        SnackbarDuration.Indefinite -> Snackbar.LENGTH_INDEFINITE
    }
    Snackbar.make(requireView(), resId, length).show()
}
