package errordialog

import androidx.lifecycle.d0_2

/** The error dialog of a screen: whether it shows, and its dismissal. */
interface ErrorDialog {

    fun dialogEvents(): d0_2<Boolean>

    fun dismissDialog()
}
