/*
 * Vehicle record holding identity, model, checklist state, unresolved issue count, image URL and
 * access token.
 */
package app.model.entities

data class VehicleDetailsEntity(
    @JvmField val vehicleId: String,
    @JvmField val registrationNumber: String,
    @JvmField val vin: String,
    @JvmField val vehicleName: String,
    @JvmField val vehicleModel: String,
    @JvmField val vehicleYear: String,
    @JvmField val vehicleChecklistCompleted: Boolean,
    @JvmField val unresolvedIssueCount: Int,
    @JvmField val imageUrl: String,
    @JvmField val accessToken: String,
    @JvmField val applicationId: String)
