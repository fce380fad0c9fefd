package app.vehiclelocation

/**
 * What the single-vehicle map shows; [VehicleLocationData] carries the vehicle's location details.
 */
abstract class VehicleLocationContent
