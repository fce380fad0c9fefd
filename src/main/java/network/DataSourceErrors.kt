package network

import app.telemetry.bridge.Logger2

/** Logs an error made of [args] to every planted log tree, as the data sources report failures. */
fun Logger2.Companion.logError(args: Array<Any?>) {
    Logger2.errorAll(*args)
}
