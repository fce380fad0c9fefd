package com.melbevan.map.model

/**
 * [EVTrailerVehicleDims]
 * @param trailerHeight The height of the trailer. Optional.
 * @param trailerWidth The width of the trailer. Optional.
 * @param trailerLength The length of the trailer. Optional.
 * @param vehicleHeight The height of the vehicle. Optional.
 * @param vehicleWidth The width of the vehicle. Optional.
 * @param vehicleLength The length of the vehicle. Optional.
 */
open class EVTrailerVehicleDims(
    val trailerHeight: Int? = null,
    val trailerWidth: Int? = null,
    val trailerLength: Int? = null,
    val vehicleHeight: Int? = null,
    val vehicleWidth: Int? = null,
    val vehicleLength: Int? = null,
)
