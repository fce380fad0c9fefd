package listeners

import app.permissions.PermissionState

/**
 * Told when the tracking consent moves from [previous] to [current].
 */
interface ConsentCallback {
    fun onConsentChanged(previous: PermissionState, current: PermissionState)
}
