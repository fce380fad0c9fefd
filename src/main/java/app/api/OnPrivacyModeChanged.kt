/*
 * ResponseCallback that carries the GdprType for a privacy mode change.
 */
package app.api

import com.melbevan.weldevex.lib.model.gdpr.GdprType

data class OnPrivacyModeChanged(val gdprType: GdprType) : ResponseCallback()
