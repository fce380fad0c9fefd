package a

/** Logging helpers of the telemetry writers. */
object b {

    /** Logs [message] at [level] for [target], with no error attached. */
    @JvmStatic
    fun m(logger: p9.j_2, level: A1.e, target: A1.f, message: String) {
        logger.log(level, target, message, null)
    }
}
