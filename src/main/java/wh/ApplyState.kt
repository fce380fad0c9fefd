package wh

/** Whether the logbook filter screen can apply its filters. */
enum class ApplyState {
    ENABLED,
    DISABLED
}
