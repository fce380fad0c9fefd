package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.driver.ui.EventImageRow
import app.driver.ui.TripList
import app.prefs.ChipItem
import app.ui.components.ChipsRow
import app.reload.ReloadButtonHost
import app.pelsavo.PelsaVoList
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import vehicle.details.compose.StateListCard

// `kind` selects the composable the list (and, for the text items, the index) is forwarded to.
class DebugSettingsComposableAdapter(
    private val kind: Int,
    val configList: List<*>,
    val index: Int
) {

    @Composable
    operator fun invoke() {
        // Only kinds 4 and 7 read index. For those kinds it must be a valid position in
        // configList, and that element must be a ChipItem or a DebugConfigData respectively. Other
        // kinds ignore index.
        when (kind) {
            0 -> DebugSettingsList(configList)
            1 -> EventImageRow(configList)
            2 -> TripList(configList)
            3 -> PelsaVoList(configList)
            // labelRes is a string resource id, resolved to text during composition.
            4 -> Text(stringResource((configList[index] as ChipItem).labelRes))
            5 -> ChipsRow(configList)
            6 -> ReloadButtonHost.Screen(configList)

            7 -> Text(
                text = (configList[index] as DebugConfigData).name,
                color = FordTheme.colors.textPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            else -> StateListCard(configList)
        }
    }
}
