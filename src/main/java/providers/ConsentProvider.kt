package providers

import app.permissions.PermissionState
import listeners.ConsentCallback

/**
 * Holds the user's tracking consent and tells registered callbacks when it changes.
 */
interface ConsentProvider {
    fun getConsent(): PermissionState

    fun setConsent()

    fun addCallback(callback: ConsentCallback)

    fun clearCallbacks()
}
