/*
 * Two fixed instances supply loggers through `invoke`. Type 0 builds a new `PredicateLogger`
 * filtered by `MinLevelPredicate` on each call, and any other type returns null.
 */
package logging

class LoggerFactory : () -> Any? {
    @JvmField
    val loggerType: Int

    private constructor(int: Int) {
        this.loggerType = int
    }

    companion object {
        @JvmField
        val noOpFactory: LoggerFactory = LoggerFactory(1)
        @JvmField
        val loggerFactory: LoggerFactory = LoggerFactory(0)
    }

    override fun invoke(): Any? {
        return when (loggerType) {
            0 -> PredicateLogger(MinLevelPredicate.instance)
            else -> null
        }
    }
}
