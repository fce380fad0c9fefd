package apivalue

import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit

/** The driver's current distance unit, whose API value goes with a vehicle health request. */
interface ApiValueSource {
    fun current(): DistanceUnit
}
