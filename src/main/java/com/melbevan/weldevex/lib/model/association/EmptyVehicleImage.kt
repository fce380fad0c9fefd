/*
 * One shared VehicleImage whose three constructor arguments are all empty strings.
 */
package com.melbevan.weldevex.lib.model.association

object EmptyVehicleImage : VehicleImage("", "", "") {
}
