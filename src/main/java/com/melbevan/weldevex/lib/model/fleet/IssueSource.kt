package com.melbevan.weldevex.lib.model.fleet

/**
 * Where a vehicle issue came from. Stored by name.
 */
enum class IssueSource {
    USER_GENERATED,
    DRIVER_REPORTED,
    TELEMATICS,
    RECALL,
    SERVICE_RULE,
    PROGNOSTICS,
    DIAGNOSTICS
}
