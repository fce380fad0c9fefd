// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.core

/** The SDK's core feature: the RUM application id and the first-party hosts it was set up with. */
class CoreFeature(
    val rumApplicationId: String?,
    val firstPartyHostDetector: FirstPartyHostDetector
) {
    companion object {
        /** How long one upload run waits for the stored batch to be sent: 30 seconds, as in TaskRunnable. */
        const val UPLOAD_WAIT_TIMEOUT_MS: Long = 30_000L
    }
}
