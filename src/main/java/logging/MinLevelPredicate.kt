/*
 * Accepts a log level when it is at or above the minimum that `LogSettings` reports at the moment
 * of the call.
 */
package logging

import settings.LogSettings

class MinLevelPredicate() : (Int) -> Boolean {
    companion object {
        @JvmField
        val instance: MinLevelPredicate = MinLevelPredicate()
    }
    override fun invoke(level: Int): Boolean {
        return level >= LogSettings.instance.minLevel()
    }
}
