package lo

/** The consent options calls a view model hands to its delegate. */
interface OptionsDelegate

/** The delegate a view model passes its [OptionsDelegate] calls to. */
open class OptionsDelegateImpl : OptionsDelegate
