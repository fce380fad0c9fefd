package app.flow

import app.analytics.identity.FleetDataCoordinator

/**
 * Suspends until getAppRequirements returns, and any exception it throws reaches the caller.
 */
suspend fun FleetDataCoordinator.resumeFetchAppRequirements() {
    getAppRequirements()
}
