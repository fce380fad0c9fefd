package app.dialog

import app.prefs.DialogState
import com.melbevan.weldevex.lib.model.association.AssociationDriver

/**
 * The drivers list's confirmation dialog for [driver]; confirming it runs [onConfirm], the
 * assignment or removal that the dialog asks about.
 */
class DriverDialog(
    val driver: AssociationDriver,
    val onConfirm: () -> Unit,
) : DialogState(2)
