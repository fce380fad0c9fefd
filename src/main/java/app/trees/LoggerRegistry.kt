package app.trees

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The planted log trees. None is planted by default, so the log facade's calls go nowhere until
 * one is added.
 */
object LoggerRegistry {
    @JvmField
    val trees: MutableList<LogTree> = CopyOnWriteArrayList()
}
