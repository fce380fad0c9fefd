package dialogs

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode

/** The message an API error is shown with: a user outside any fleet is told so, any other error generally. */
fun apiErrorMessage(errorCode: ApiErrorCode): Int = when (errorCode) {
    ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE,
    ApiErrorCode.DRIVER_RECORD_NOT_FOUND -> R.string.you_are_not_currently_part_desc
    else -> R.string.it_seems_that_we_can_not_perform_this_desc
}

/**
 * Shows the error text with a positive button and, given its text, a negative one; each button
 * runs its block.
 */
fun showAlertDialog(
    fragment: Fragment,
    errorTxtId: Int,
    positiveButtonTxtId: Int,
    negativeButtonTxtId: Int? = null,
    positiveBlock: () -> Unit = {},
    negativeBlock: () -> Unit = {},
) {
    val builder = AlertDialog.Builder(fragment.requireContext())
        .setMessage(errorTxtId)
        .setPositiveButton(positiveButtonTxtId) { _, _ -> positiveBlock() }
    if (negativeButtonTxtId != null) {
        builder.setNegativeButton(negativeButtonTxtId) { _, _ -> negativeBlock() }
    }
    builder.show()
}
