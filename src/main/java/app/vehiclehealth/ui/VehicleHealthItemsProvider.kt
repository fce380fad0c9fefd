package app.vehiclehealth.ui

/**
 * The type under which the vehicle health item mappers are handed to their users.
 */
internal interface VehicleHealthItemsProvider
