package ntp

import clock.Clock

/**
 * One NTP answer: the device's wall time and elapsed-time ticks when the reply arrived, the offset
 * of the server clock from the device clock, and the device clock that was read.
 */
class NtpResult(
    val deviceCurrentTimestampMs: Long,
    val deviceElapsedTimestampMs: Long,
    val offsetMs: Long,
    val clock: Clock,
)
