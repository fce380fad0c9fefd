// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.core

/** The SDK's core feature: the RUM application id and the first-party hosts it was set up with. */
class CoreFeature(
    val rumApplicationId: String?,
    val firstPartyHostDetector: FirstPartyHostDetector
)
