/*
 * Suspending callable that fetches vehicle history through the holder's service.
 */
package app.service

class ServiceStopLambda(
    private val holder: ServiceHolder,
) { suspend operator fun invoke() = holder.service.getVehicleHistory() }
