package app.debugsettings.ui

/** Runs [action]; kinds 12 and 13 return its result, every other kind returns Unit. */
class SwitchedAction(private val action: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0,1,2,3,4,5,6,7,8,9,10,11,14,15,16,17,18,19,20,21,22,23,24,25,26 -> action()
            12, 13 -> return action()
            else -> action()
        }
        // Only kinds 12 and 13 return early, so any other kind, including negative or unlisted
        // values, ends here and discards the action's result.
        return Unit
    }
}
