/*
 * Success input status whose defaults supply a restart message and a checkmark icon.
 */
package app.ui.components

import app.ui.R

data class InputValid(
    val validText: String = "URL was updated successfully. Restart the app to take effect.",
    val validIconRes: Int = R.drawable.ic_checkmark_tintable
) : InputStatus()
