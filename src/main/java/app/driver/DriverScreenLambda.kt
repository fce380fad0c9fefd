package app.driver

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import accessibilitysettings.AccessibilityState
import app.base.AssociationDriverState
import app.compose.state.LanguageAndThemeSection
import app.lambdas.ViewModelFunctionReference
import app.listitem.ListItemStandardData
import app.listitem.SettingItem
import app.logbook.edit3.ViewModelEventHandler
import app.resources.StringResources
import app.ui.cards.ActionThunk
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel
import com.melbevan.weldevex.feature.settings.model.SettingsItem
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyLarge
import notification.settings.ui.NotificationSettingsScreenContent
import ui.dialog.LogbookDetailsState

/**
 * Composable content shared by several screens; [kind] selects the content and how the four
 * captured values are read. p1 of invoke is the receiver or argument of the slot the content
 * fills: the card's or menu's ColumnScope, or the Scaffold's inner padding for kinds 2 and 7.
 */
@Suppress("UNCHECKED_CAST")
class DriverScreenLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : Function3<Any?, Composer, Int, Unit> {

    /** Kind 0: the drivers list card of the driver association screen. */
    constructor(
        kind: Int,
        drivers: List<AssociationDriver>,
        scope: LazyItemScope,
        state: AssociationDriverState,
        onSelectDriver: (AssociationDriver) -> Unit,
    ) : this(kind = kind, first = drivers, second = scope, third = state, fourth = onSelectDriver)

    /** Kind 1: the trip category menu of the logbook trip editor. */
    constructor(
        categoryLabels: Map<TripCategory, Int>,
        onStateUpdated: ViewModelEventHandler,
        uiState: LogbookDetailsState,
        expanded: MutableState<Boolean>,
    ) : this(kind = TRIP_CATEGORY_MENU, first = categoryLabels, second = onStateUpdated, third = uiState, fourth = expanded)

    /** Kind 3: the items card of one settings category. */
    constructor(
        items: List<*>,
        scope: LazyItemScope,
        category: Pair<*, *>,
        onItemClick: ViewModelFunctionReference,
    ) : this(kind = SETTINGS_CARD, first = items, second = scope, third = category, fourth = onItemClick)

    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(p1) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Content(p1: Any?) {
        when (kind) {
            // One row per driver; a tap selects that driver. Every row but the last has a divider.
            DRIVERS_CARD -> {
                val drivers = first as List<AssociationDriver>
                val onSelectDriver = fourth as (AssociationDriver) -> Unit
                drivers.forEachIndexed { index, driver ->
                    SettingItem(
                        ListItemStandardData(
                            headlineText = driver.driverName,
                            showDivider = index != drivers.lastIndex,
                            onClick = DriverCallback(onSelectDriver, driver),
                        )
                    )
                }
            }

            // One menu entry per category; choosing one sends the changed form and closes the menu.
            TRIP_CATEGORY_MENU -> {
                val categoryLabels = first as Map<TripCategory, Int>
                val onStateUpdated = second as ViewModelEventHandler
                val uiState = third as LogbookDetailsState
                val expanded = fourth as MutableState<Boolean>
                categoryLabels.entries.forEach { entry ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = stringResource(entry.value),
                                style = bodyLarge,
                                color = FordTheme.colors.textPrimary,
                            )
                        },
                        onClick = ActionThunk(onStateUpdated, uiState, entry, expanded),
                    )
                }
            }

            ACCESSIBILITY_CONTENT -> {
                val viewModel = first as AccessibilityViewModel
                val state = (fourth as State<AccessibilityState>).value
                Box(modifier = Modifier.padding(p1 as PaddingValues)) {
                    LanguageAndThemeSection(
                        appThemeTitleRes = state.selectedThemeDropDownItem,
                        languageState = state.selectedLanguageDropDownItem,
                        appThemeDropDownItems = viewModel.getAppThemeDropDownItems(),
                        languageDropDownItems = viewModel.getAppLanguageDropDownItems(),
                        isAppThemeDropDownItemExpanded = second as MutableState<Boolean>,
                        isLanguageDropDownItemExpanded = third as MutableState<Boolean>,
                    )
                }
            }

            // One row per settings item; a tap hands the item to onItemClick.
            SETTINGS_CARD -> {
                val items = first as List<SettingsItem>
                val onItemClick = fourth as ViewModelFunctionReference
                items.forEachIndexed { index, item ->
                    SettingItem(
                        ListItemStandardData(
                            headlineText = stringResource(titleOf(item)),
                            showDivider = index != items.lastIndex,
                            onClick = { onItemClick(item) },
                        )
                    )
                }
            }

            else -> NotificationSettingsScreenContent(
                p1 as PaddingValues,
                first as NotificationSettingsViewModel,
                second as State<UiState<*, ErrorState>>,
                third as MutableState<State<Boolean>>,
                fourth as MutableState<State<Boolean>>,
            )
        }
    }

    private fun titleOf(item: SettingsItem): Int = when (item) {
        SettingsItem.Units -> StringResources.units
        SettingsItem.Terms -> StringResources.terms_and_conditions
        SettingsItem.PrivacySetting -> StringResources.privacy_settings
        SettingsItem.PrivacyPolicy -> StringResources.privacy_policy
        SettingsItem.DebugSettings -> StringResources.debug_settings
        SettingsItem.Logbook -> StringResources.logbook
        SettingsItem.Accessibility -> StringResources.Accessibility_Options
        SettingsItem.NotificationSetting -> StringResources.notifications
        SettingsItem.Licenses -> StringResources.acknowledgements
    }

    private companion object {
        const val DRIVERS_CARD = 0
        const val TRIP_CATEGORY_MENU = 1
        const val ACCESSIBILITY_CONTENT = 2
        const val SETTINGS_CARD = 3
    }
}
