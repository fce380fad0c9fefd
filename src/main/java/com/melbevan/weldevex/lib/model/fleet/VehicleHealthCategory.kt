package com.melbevan.weldevex.lib.model.fleet

/**
 * Health category of a fleet vehicle. Stored by name, so renaming an entry breaks stored rows.
 */
enum class VehicleHealthCategory {
    GOOD_TO_GO,
    ACTION_SOON,
    ACTION_NOW,
    OVERDUE,
    OFF_THE_ROAD,
    CRITICAL,
    WARNING,
    RECALL,
    SERVICE;

    companion object {
        /** Short name of OFF_THE_ROAD. */
        @JvmField
        val OTR: VehicleHealthCategory = OFF_THE_ROAD
    }
}
