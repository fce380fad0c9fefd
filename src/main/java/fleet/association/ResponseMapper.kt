/*
 * Turns association network responses into values: either an AssociatedDriverResponse's
 * association reference UUID or a list of AssociationDriver models.
 */
package fleet.association

import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.network.response.AssociatedDriverResponse
import com.melbevan.weldevex.lib.network.response.UnassociatedDriversResponse

// One mapper type for all association results; the instance picks the mapping.
class ResponseMapper : (Any) -> Any {
    /**
     * Three instances of the same class; the class is not a data class, so invoke tells them apart
     * by identity.
     */
    companion object {
        val ASSOCIATION_REF_UUID = ResponseMapper()
        val ASSOCIATION_REF_UUID_ALT = ResponseMapper()
        val UNASSOCIATED_DRIVERS_TO_MODEL = ResponseMapper()
    }

    override fun invoke(p1: Any): Any {
        // Both UUID instances do the same cast and null-to-empty fallback; any other instance,
        // including a new ResponseMapper(), takes the driver-list branch.
        return when (this) {
            ASSOCIATION_REF_UUID -> (p1 as AssociatedDriverResponse).associationRefUuid ?: ""
            ASSOCIATION_REF_UUID_ALT -> (p1 as AssociatedDriverResponse).associationRefUuid ?: ""
            else -> toModel(p1 as UnassociatedDriversResponse)
        }
    }

    private fun toModel(unassociatedDrivers: UnassociatedDriversResponse): List<AssociationDriver> {
        // Keeps the drivers' order and count, replacing each null field with an empty string.
        return unassociatedDrivers.drivers.map { response ->
            val companyId = response.companyId ?: ""
            val driverId = response.driverId ?: ""
            val driverName = response.driverName ?: ""
            val associationState = response.associationState ?: ""
            val driver = AssociationDriver(companyId, driverId, driverName, associationState)
            driver
        }
    }
}
