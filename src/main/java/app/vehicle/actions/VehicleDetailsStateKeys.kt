package app.vehicle.actions

/**
 * Names the parts of the vehicle details screen state. Each combined flow is paired with one key,
 * and VehicleDetailsCombineLambda reads the combined values back by these keys.
 */
enum class VehicleDetailsStateKeys {
    HEADER,
    RANGE,
    ODOMETER,
    REMOTE_COMMANDS,
    COMMAND_AND_CONTROL_ENTRY,
    COMMAND_AND_CONTROL_BOTTOM_SHEET,
    DRIVER,
    INSPECTION,
    CHARGING,
    NEW_CHARGING,
    REPORT_ISSUES,
    HEALTH_ITEMS,
    HEALTH_ISSUES,
    LOCATION,
    LOCATION_HISTORY,
    NEW_LOCATION,
    DRIVER_PRIVACY,
    SNACKBAR,
    LEARN_MORE,
    REFRESHING,
    ERROR
}
