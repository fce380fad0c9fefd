/*
 * Renders one piece of UI from the data in a UiState, chosen by an integer kind: debug settings,
 * message details, vehicle-health rows or notification settings. Each branch casts state.data to
 * the model for its kind, so the caller must pair each kind with matching data. Kinds 4 and 5 work
 * together. Kind 5 crossfades over the state and re-invokes kind 4 with each state as target to
 * draw the first row, then draws the remaining rows itself. Because the class is a composable
 * function type, an instance can be passed straight to Crossfade as its content.
 */
package app.debugsettings.ui

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.listitem.ListItemStandardData as VehicleHealthItem
import app.listitem.NotificationItemComposables.SettingItem
import app.preview.states.StateLambdas
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsMapUiState
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingsUiState
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugSettingsViewData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import evtalia.ui.TriggeredBy
import notification.settings.ui.ErrorHeader
import vehicle.details.compose.ItemShimmer

/**
 * Item and card contents of several screens, selected by [kind].
 * [target] is only read by kind 4, where it is the state handed in by Crossfade.
 */
class DebugSectionContent(
    private val state: UiState<*, ErrorState>,
    private val kind: Int,
) : @Composable (Any?) -> Unit {
    /**
     * Passes a null target, so kind 4 called this way draws nothing, while every other kind
     * ignores the target.
     */
    @Composable
    operator fun invoke() = invoke(null)

    @Composable
    override operator fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                val s = state.data as DebugSettingsViewData
                LabelValueRow("App Version", s.appVersion)
            }
            1 -> {
                val s = state.data as MessageDetailsMapUiState
                TriggeredBy(messageTimestamp = s.messageTimestamp)
            }
            2 -> {
                val s = state.data as MessageDetailsUiState
                TriggeredBy(messageTimestamp = s.messageTimestamp)
            }
            3 -> {
                val s = state.data as MessageDetailsUiState
                TriggeredBy(messageTimestamp = s.messageTimestamp)
            }
            // The first item shows its divider only when more rows follow. With three items it has
            // one, and with a single item it has none. An empty list, or any state other than
            // Loading or Content, shows nothing.
            4 -> when (target) {
                is UiState.Loading<*, *> -> ItemShimmer(height = 72.dp, itemShimmerTestTag = "VehicleHealthItemsShimmer")
                is UiState.Content<*, *> -> (target.data as List<VehicleHealthItem>).firstOrNull()?.let { first ->
                    SettingItem(
                        item = first.copy(
                            background = FordTheme.colors.itemBackground,
                            showDivider = (target.data as List<*>).size > 1,
                        ),
                    )
                }
                else -> Unit
            }
            5 -> {
                // Each state Crossfade moves to becomes the target of a kind-4 instance, so only
                // the first row or its shimmer fades, while the rows drawn below are not animated.
                Crossfade(targetState = state, label = "") { DebugSectionContent(state, 4)(it) }
                val current = state
                if (current is UiState.Content) {
                    val items = current.data as List<VehicleHealthItem>
                    // Skips the first item because the Crossfade already shows it. For items A, B
                    // and C, this draws B with a divider and C without one.
                    val rest = items.drop(1)
                    rest.forEachIndexed { index, item ->
                        // The last row drops its divider.
                        val shown = if (rest.lastIndex == index) {
                            item.copy(background = FordTheme.colors.itemBackground, showDivider = false)
                        } else {
                            item.copy(background = FordTheme.colors.itemBackground)
                        }
                        SettingItem(item = shown, testTag = "VehicleHealthItems")
                    }
                }
            }
            6 -> Crossfade(targetState = state, label = "", content = StateLambdas.lambdaLock)
            else -> {
                // Every kind not listed above lands here and shows the header only once a save has
                // succeeded.
                val s = state.data as NotificationSettingsUiState
                if (s.isSaveSuccess) ErrorHeader()
            }
        }
    }
}
