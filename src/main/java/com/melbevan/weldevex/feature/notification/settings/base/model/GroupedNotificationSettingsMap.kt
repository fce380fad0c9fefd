package com.melbevan.weldevex.feature.notification.settings.base.model

import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting

/**
 * Notification settings sorted into their sections. Every section starts with an empty list;
 * settings of a type that no section shows are left out.
 */
class GroupedNotificationSettingsMap {
    private val groups: MutableMap<NotificationSettingsGroup, MutableList<NotificationSetting>> =
        LinkedHashMap<NotificationSettingsGroup, MutableList<NotificationSetting>>().apply {
            for (group in NotificationSettingsGroup.values()) put(group, ArrayList())
        }

    val notificationSettingListMap: Map<NotificationSettingsGroup, List<NotificationSetting>>
        get() = groups

    fun settingsIn(group: NotificationSettingsGroup): List<NotificationSetting> = groups[group] ?: emptyList()

    /* Adds the setting to the end of its section */
    fun buildNotificationSettingsGroup(setting: NotificationSetting) {
        val group = NotificationSettingsGroup.of(setting.type) ?: return
        groups[group]?.add(setting)
    }

    /**
     * A copy of this map in which the setting of the same type as [item] is replaced by [item];
     * this map is left unchanged.
     */
    fun replaceNotificationSettingsInGroup(item: NotificationSetting): GroupedNotificationSettingsMap {
        val copy = GroupedNotificationSettingsMap()
        for ((group, settings) in groups) {
            for (setting in settings) {
                copy.groups[group]?.add(if (setting.type == item.type) item else setting)
            }
        }
        return copy
    }
}
