/*
 * Suspending callable that fetches the assigned vehicle through the holder's service.
 */
package app.service

class ServiceStartLambda(
    private val holder: ServiceHolder,
) { suspend operator fun invoke() = holder.service.getAssignedVehicle() }
