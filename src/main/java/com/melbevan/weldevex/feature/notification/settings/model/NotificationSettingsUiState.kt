package com.melbevan.weldevex.feature.notification.settings.model

import com.melbevan.weldevex.feature.notification.settings.base.model.GroupedNotificationSettingsMap
import com.melbevan.weldevex.feature.notification.settings.base.model.NotificationSettingsGroup
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting

/**
 * State of the notification settings screen: the settings by section, and the outcome of the
 * last save. A section is shown only when it holds a setting.
 */
data class NotificationSettingsUiState(
    val groupedNotificationSettingsMap: GroupedNotificationSettingsMap,
    val isLoading: Boolean,
    val isSaveSuccess: Boolean = false,
    val isSaveError: Boolean = false,
) {
    val driverSafetyList: List<NotificationSetting>
        get() = groupedNotificationSettingsMap.settingsIn(NotificationSettingsGroup.DRIVER_SAFETY)

    val vehicleHealthList: List<NotificationSetting>
        get() = groupedNotificationSettingsMap.settingsIn(NotificationSettingsGroup.VEHICLE_HEALTH)

    val vehicleMisuseList: List<NotificationSetting>
        get() = groupedNotificationSettingsMap.settingsIn(NotificationSettingsGroup.VEHICLE_MISUSE)

    val evVehicleList: List<NotificationSetting>
        get() = groupedNotificationSettingsMap.settingsIn(NotificationSettingsGroup.EV_VEHICLE)

    val driverSafetySection: Boolean
        get() = driverSafetyList.isNotEmpty()

    val vehicleHealthSection: Boolean
        get() = vehicleHealthList.isNotEmpty()

    val vehicleMisuseSection: Boolean
        get() = vehicleMisuseList.isNotEmpty()

    val evVehicleSection: Boolean
        get() = evVehicleList.isNotEmpty()

    /* Every setting, section by section */
    val allNotificationSettingsList: List<NotificationSetting>
        get() {
            val all = ArrayList<NotificationSetting>()
            for (group in NotificationSettingsGroup.values()) all.addAll(groupedNotificationSettingsMap.settingsIn(group))
            return all
        }

    val notificationSettings: List<NotificationSetting>
        get() = allNotificationSettingsList
}
