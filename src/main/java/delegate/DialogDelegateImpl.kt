package delegate

/** The delegate a view model passes its [DialogDelegate] calls to. */
open class DialogDelegateImpl : DialogDelegate
