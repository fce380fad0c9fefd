/*
 * VehicleAction carrying the camera target used to update zoom.
 */
package app.map.vehiclelocation

import com.melbevan.map.model.v2.CameraTarget

data class UpdateZoomLevel(val cameraTarget: CameraTarget) : VehicleAction()
