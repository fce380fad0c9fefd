package com.melbevan.weldevex.lib.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.Drawables
import app.resources.StringResources

/**
 * Movement status of a vehicle on the map: the status chip icon and text, and its map pins.
 * Read from the API status by name; an unknown name becomes UNKNOWN.
 */
enum class MovementStatus(
    @DrawableRes val statusIcon: Int,
    @StringRes val description: Int,
    @DrawableRes val unselectedPinIcon: Int,
    @DrawableRes val selectedPinIcon: Int
) {
    CHARGING(
        Drawables.ic_vehicle_status_charging, StringResources.charging,
        Drawables.ic_map_pin_charging, Drawables.ic_selected_map_pin_charging
    ),
    MOVING(
        Drawables.ic_vehicle_status_moving, StringResources.moving,
        Drawables.ic_map_pin_moving, Drawables.ic_selected_map_pin_moving
    ),
    STOPPED(
        Drawables.ic_vehicle_status_stopped, StringResources.stopped,
        Drawables.ic_map_pin_stopped, Drawables.ic_selected_map_pin_stopped
    ),
    CRASH_DETECTED(
        Drawables.ic_vehicle_status_crash_detected, StringResources.crash_detected,
        Drawables.ic_map_pin_crash_detected, Drawables.ic_selected_map_pin_crash_detected
    ),
    IGNITION_OFF(
        Drawables.ic_vehicle_status_off, StringResources.vehicle_off,
        Drawables.ic_map_pin_vehicle_off, Drawables.ic_selected_map_pin_vehicle_off
    ),
    IDLE(
        Drawables.ic_vehicle_status_idling, StringResources.idling,
        Drawables.ic_map_pin_idling, Drawables.ic_selected_map_pin_idling
    ),
    PLUGGED_IN(
        Drawables.ic_vehicle_status_plugged_in, StringResources.plugged_in,
        Drawables.ic_map_pin_plugged_in, Drawables.ic_selected_map_pin_plugged_in
    ),
    CHARGE_FAULT_OUTSIDE(
        Drawables.ic_vehicle_status_charge_fault, StringResources.charge_fault,
        Drawables.ic_map_pin_charging_fault, Drawables.ic_selected_map_pin_charging_fault
    ),
    CHARGE_FAULT_UNKNOWN(
        Drawables.ic_vehicle_status_charge_fault, StringResources.charge_fault,
        Drawables.ic_map_pin_charging_fault, Drawables.ic_selected_map_pin_charging_fault
    ),
    MOVING_WITH_HEADING(
        Drawables.ic_vehicle_status_moving, StringResources.moving,
        Drawables.ic_map_pin_moving, Drawables.ic_selected_map_pin_moving
    ),
    CHARGE_FAULT_INSIDE(
        Drawables.ic_vehicle_status_charge_fault, StringResources.charge_fault,
        Drawables.ic_map_pin_charging_fault, Drawables.ic_selected_map_pin_charging_fault
    ),
    UNKNOWN(
        Drawables.ic_vehicle_status_gps_unknown, StringResources.unknown,
        Drawables.ic_map_pin_gps_unknown, Drawables.ic_selected_map_pin_gps_unknown
    ),
    ALL_DATA_OFF(
        Drawables.ic_vehicle_status_all_data_off, StringResources.all_data_off,
        Drawables.ic_map_pin_all_data_off, Drawables.ic_selected_map_pin_all_data_off
    ),
    GPS_OFF(
        Drawables.ic_vehicle_status_gps_off, StringResources.gps_off,
        Drawables.ic_map_pin_gps_off, Drawables.ic_selected_map_pin_gps_off
    )
}
