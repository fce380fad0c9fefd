package b0

/** The data centre region that the experiments service is reached in. */
enum class ServerZone {
    US,
    EU,
}
