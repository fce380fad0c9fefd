/*
 * ResponseCallback that carries the GdprType to save on a save click.
 */
package app.api

import com.melbevan.weldevex.lib.model.gdpr.GdprType

data class OnSaveClicked(val gdprType: GdprType) : ResponseCallback()
