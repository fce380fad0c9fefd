/*
 * Draws the fixed parts of the notification settings list. An integer kind chooses which section
 * heading an instance draws, and shared companion instances exist for each kind. A success banner
 * can also be drawn inside a column.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.Drawables
import app.resources.StringResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Content of the notification settings list: the section titles and the
 * "changes saved" banner card.
 */
class SettingsSectionLambda(
    private val kind: Int
) {
    @Composable
    fun LazyItemScope.Item() {
        // Kinds 0 to 3 each map to one heading. Any other kind, such as the 4 used by SAVED_CARD,
        // draws nothing here.
        when (kind) {
            0 -> SectionTitles.SectionTitle(StringResources.driver_safety)
            1 -> SectionTitles.SectionTitle(StringResources.vehicle_misuse)
            2 -> SectionTitles.SectionTitle(StringResources.vehicle_health)
            3 -> SectionTitles.SectionTitle(StringResources.electric_vehicles_brackets_ev)
        }
    }

    /**
     * This does not read kind, so every instance draws the same banner. It uses the theme's
     * success colours and a checkmark icon.
     */
    @Composable
    fun ColumnScope.SavedCard() {

        Banner(
            BannerData(
                headlineText = stringResource(StringResources.changes_saved),
                headlineTextColor = FordTheme.colors.bannerSuccessText,
                leadingIcon = Drawables.ic_checkmark_circle,
                leadingIconTint = FordTheme.colors.bannerSuccessIcon,
                background = FordTheme.colors.bannerSuccessBackground,
            ),
            ""
        )
    }

    /**
     * Reusing these instances avoids building a new object for each list item.
     */
    companion object {
        val DRIVER_SAFETY = SettingsSectionLambda(0)
        val VEHICLE_MISUSE = SettingsSectionLambda(1)
        val VEHICLE_HEALTH = SettingsSectionLambda(2)
        val EV_BRACKETS = SettingsSectionLambda(3)
        val SAVED_CARD = SettingsSectionLambda(4)
    }
}
