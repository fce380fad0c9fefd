package errordialog

import androidx.annotation.StringRes
import com.melbevan.weldevex.R

/** The title and message of an error dialog, as string resources. */
class ErrorDialogModel(@StringRes val title: Int, @StringRes val message: Int)

/** The error dialogs the screens share. */
object ErrorDialogModels {
    /** The device is offline. */
    val noConnection = ErrorDialogModel(R.string.you_are_offline, R.string.it_seems_that_you_are_offline_connect_to_desc)
}
