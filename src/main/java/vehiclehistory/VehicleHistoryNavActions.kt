package vehiclehistory

/** The vehicle identifier of the request was not found. */
object ShowVehicleIdentifierNotFound

/** The driver has no record. */
object ShowDriverRecordNotFound

/** Any other failure. */
object ShowGenericError
