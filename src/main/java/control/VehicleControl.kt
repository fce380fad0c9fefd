package control

/** A vehicle control on a screen that a view model binds to and unbinds from. */
interface VehicleControl
