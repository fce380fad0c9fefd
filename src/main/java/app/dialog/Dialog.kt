/*
 * Holds alert content plus confirm and dismiss callbacks as a TypedItem.
 */
package app.dialog

import app.model.TypedItem

data class Dialog(
    val dialogInfo: AlertDialogContent,
    val onConfirmClicked: () -> Unit,
    val onDismissClicked: () -> Unit
) : TypedItem(2)
