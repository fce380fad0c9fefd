/*
 * Forwards one stored list to one of nine composables picked by `kind`, casting it to each
 * target's element type. Kinds 4 and 7 draw a single Text for the element at `index`, so `index`
 * must lie inside the list for them; the other kinds ignore it. Casts to generic List types are
 * unchecked, so a wrong element type fails only when an element is read, not at the cast.
 */
package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.driver.ui.EventImagesRow as EventImageRow
import app.driver.ui.TripList
import app.prefs.ChipItem
import app.ui.components.ChipsRow
import app.reload.ReloadButtonHost
import app.pelsavo.PelsaVoList
import app.listitem.ListItemStandardData
import app.model.LocationHistoryTripData
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import vehicle.details.compose.StateListCard

// `kind` selects the composable the list (and, for the text items, the index) is forwarded to.
class DebugSettingsComposableAdapter(
    private val kind: Int,
    val configList: List<*>,
    val index: Int
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kinds 0, 5 and 6 pass the list uncast as List<*>.
            0 -> DebugSettingsList(configList)
            1 -> EventImageRow(configList as List<Int>)
            2 -> TripList(configList as List<LocationHistoryTripData>)
            3 -> PelsaVoList(configList as List<PelsaVo>)
            // The ChipItem holds a string resource id, which is resolved against the current
            // composition's resources.
            4 -> Text(stringResource((configList[index] as ChipItem).labelRes))
            5 -> ChipsRow(configList)
            6 -> ReloadButtonHost.Screen(configList)

            // The element's name is drawn in the theme's primary text colour with the bodyLarge
            // style.
            7 -> Text(
                text = (configList[index] as DebugConfigData).name,
                color = FordTheme.colors.textPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            else -> StateListCard(configList as List<UiState<ListItemStandardData, ErrorState>?>)
        }
    }
}
