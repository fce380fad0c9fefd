/*
 * Fills the notification settings lazy list in a fixed order: a debug section, the main header, up
 * to four optional setting sections, then the save button. A section appears only when its flag in
 * NotificationSettingsUiState is set. It then adds a header item followed by a card item built
 * from its matching list, and the callbacks go only to the cards and the button that take them.
 */
package notification.settings.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.feature.lambdas.ViewModelMethodReference
import app.checklist.ui.ChecklistCallbacks
import app.checklist.ui.ChecklistStateHandler
import app.debugsettings.ui.DebugSectionContent
import notification.settings.ui.SettingsCardItem as DriverSafetyCardLambda
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

internal fun LazyListScope.NotificationSettingsLazyList(
  uiState: UiState<*, ErrorState>,
  onSectionAction: ChecklistStateHandler,
  onViewModelAction: ViewModelMethodReference,
  onSettingChanged: ChecklistStateHandler,
  onRowToggle: ChecklistCallbacks,
  showDividers: Boolean,
  onSave: ViewModelActionReference,
  showFooter: Boolean,
) {
  // uiState.data must be a NotificationSettingsUiState, or this cast throws before any item is
  // added.
  val data = uiState.data as NotificationSettingsUiState

  item(content = { DebugSectionContent(uiState, 7)(this) })

  item(content = BatteryLevelCardData.headerItem)

  if (data.driverSafetySection) {
    item(content = BatteryLevelCardData.driverSafetyHeaderItem)
    val driverSafetyList = data.driverSafetyList
    // The driver safety card receives only its list and the state, none of the callbacks.
    item(content = DriverSafetyCardLambda(driverSafetyList, uiState))
  }

  if (data.vehicleMisuseSection) {
    item(content = BatteryLevelCardData.vehicleMisuseHeaderItem)
    val vehicleMisuseList = data.vehicleMisuseList
    item(content = { NotificationCardItem(vehicleMisuseList, uiState, onSectionAction)(this) })
  }

  if (data.vehicleHealthSection) {
    item(content = BatteryLevelCardData.vehicleHealthHeaderItem)
    val vehicleHealthList = data.vehicleHealthList
    item(content = { VehicleHealthCardItem(vehicleHealthList, uiState, onSectionAction)(this) })
  }

  if (data.evVehicleSection) {
    item(content = BatteryLevelCardData.evVehicleHeaderItem)
    val evVehicleList = data.evVehicleList
    item(
      content = { EvVehicleCardItem(
        evVehicleList,
        uiState,
        onViewModelAction,
        onSettingChanged,
        onRowToggle,
        onSectionAction,
        showDividers
      )(this) }
    )
  }

  // Added unconditionally and always last; showFooter is passed on rather than checked here.
  item(content = { SaveButtonItem(onSave, showFooter)(this) })
}
