package app.model.entities

/**
 * The generated toString includes accessToken, so logging an instance prints it.
 */
data class VehicleDetailsEntity(
    val vehicleId: String,
    val registrationNumber: String,
    val vin: String,
    val vehicleName: String,
    val vehicleModel: String,
    val vehicleYear: String,
    val vehicleChecklistCompleted: Boolean,
    val unresolvedIssueCount: Int,
    val imageUrl: String,
    val accessToken: String,
    val applicationId: String)
