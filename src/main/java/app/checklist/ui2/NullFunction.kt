package app.checklist.ui2

/**
 * Function that ignores its argument and always returns null.
 */
class NullFunction : Function1<Any?, Any?> {
    companion object {
        /**
         * One shared instance is enough because the class holds no state.
         */
        val instance = NullFunction()
    }
    override fun invoke(p1: Any?): Any? { return null }
}
