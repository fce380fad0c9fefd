package com.melbevan.weldevex.lib.network.response

/**
 * The assigned vehicle as the API sends it: dates of the assignment and the vehicle's details.
 */
typealias Vehicle = VehicleResponse
