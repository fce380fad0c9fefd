package dialogs

/** The dialog events a view model hands to its delegate, under the name the terms and privacy view model imports; see [errordialog.ErrorDialog]. */
typealias DialogEventSource = errordialog.ErrorDialog

/** The delegate a view model passes its [DialogEventSource] calls to. */
typealias DialogEventSourceImpl = errordialog.ErrorDialogImpl
