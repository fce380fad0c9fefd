package dialogs

/** The dialog events a view model hands to its delegate. */
interface DialogEventSource

/** The delegate a view model passes its [DialogEventSource] calls to. */
open class DialogEventSourceImpl : DialogEventSource
