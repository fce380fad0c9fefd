/*
 * Suppresses visibility checks so that Compose's internal updateChangedFlags can be called. Mode 0
 * redraws through DebugInfoRow, and any other mode redraws through ContactSection.Row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.debugsettings.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.contact.ContactSection

// Re-invokes a title/value row when its recompose scope restarts
class DebugSettingsTextWrapper(
    private val title: String,
    private val value: String,
    private val changed: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {

    /**
     * The force argument is ignored; or 1 sets bit 0, which Compose uses to force the restarted
     * row to recompose.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (mode) {
            0 -> DebugInfoRow(title, value, composer, updateChangedFlags(changed or 1))
            else -> ContactSection.Row(title, value, composer, updateChangedFlags(changed or 1))
        }
    }
}
