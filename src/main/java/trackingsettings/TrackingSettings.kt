package trackingsettings

/**
 * Tells whether the user allows usage events to be tracked.
 */
interface TrackingSettings {
    fun isTrackingEnabled(): Boolean
}
