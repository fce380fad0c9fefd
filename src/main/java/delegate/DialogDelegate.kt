package delegate

/** The dialog calls a view model hands to its delegate. */
interface DialogDelegate
