package dialogs

import android.app.AlertDialog
import androidx.fragment.app.Fragment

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
