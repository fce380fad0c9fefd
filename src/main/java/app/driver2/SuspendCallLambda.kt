package app.driver2

import app.driversettings.DriverSettingsApi

// suspend () -> Any?, returns the result of the settings call
class SuspendCallLambda(private val holder: app.checklist.flow.DriverDataAdapter) {
    suspend operator fun invoke(): Any? {
        // The cast throws ClassCastException unless the delegate implements DriverSettingsApi.
        val target = (holder.delegate as DriverSettingsApi)
        return target.fetchDriverSettings()
    }
}
