/*
 * A Logger2 that maps each method to a numeric level and prints the message to standard output
 * only when that level is at least 2.
 */
package app.logging

import app.log.Logger2

public class ConsoleLogger : Logger2 {

    override fun warn(message: String) {
        printAtLevel(4, message)
    }

    override fun verbose(message: String) {
        printAtLevel(1, message)
    }

    override fun debug(message: String) {
        printAtLevel(2, message)
    }

    override fun info(message: String) {
        printAtLevel(3, message)
    }

    companion object {
        @JvmStatic
        fun printAtLevel(level: Int, message: String) {
            // Passes when level is 2 or more, so verbose (1) is dropped while debug (2), info (3)
            // and warn (4) print.
            if (2 - level <= 0) {
                println(message)
            }
        }
    }
}
