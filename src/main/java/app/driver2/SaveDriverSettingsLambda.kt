/*
 * Deferred driver-settings save: the captured id, locale and notification settings become a post
 * body, sent through the adapter's delegate on each invocation.
 */
package app.driver2

import app.driversettings.DriverSettingsApi
import com.melbevan.weldevex.lib.network.post.DriverSettingsPost

// suspend () -> Any?, returns the result of the save call
class SaveDriverSettingsLambda(
    private val holder: app.checklist.flow.DriverDataAdapter,
    private val driverId: String,
    private val locale: String,
    private val notificationSettings: com.melbevan.weldevex.lib.network.response.NotificationsSettingsResponse
) {
    suspend operator fun invoke(): Any? {
        // Fails with ClassCastException unless delegate is a DriverSettingsApi.
        val target = (holder.delegate as DriverSettingsApi)
        return target.saveDriverSettings(
            DriverSettingsPost(driverId, locale, notificationSettings)
        )
    }
}
