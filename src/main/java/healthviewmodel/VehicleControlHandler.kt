package healthviewmodel

import javax.inject.Inject

/** Drives the vehicle controls a health screen shows. */
interface VehicleControlHandler

class VehicleControlHandlerImpl @Inject constructor() : VehicleControlHandler
