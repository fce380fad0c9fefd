/*
 * Builds NotificationSettingsUiState values for the notification settings screen and compares
 * grouped setting maps. A fresh list is folded into a new grouped map one setting at a time, and a
 * single changed setting is swapped into an existing map. Two maps can also be checked for
 * equality, where low-range settings use a looser rule than full data equality. Every state built
 * here has loading turned off.
 */
package com.melbevan.weldevex.feature.notification.settings.model

import com.melbevan.weldevex.feature.notification.settings.base.model.GroupedNotificationSettingsMap
import com.melbevan.weldevex.feature.notification.settings.base.model.NotificationSettingsGroup
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting

class NotificationSettingStateUiBuilder {

    /**
     * The screen starts from an empty grouped map.
     */
    fun buildInitialState(): NotificationSettingsUiState =
        NotificationSettingsUiState(
            GroupedNotificationSettingsMap(),
            isLoading = false
        )

    fun buildNotificationListContentState(
        notificationSettingList: List<NotificationSetting>
    ): NotificationSettingsUiState {
        val group = buildGroupedNotificationSettingsMap(notificationSettingList)
        // The second, positional argument is isLoading, so list content is always shown as not
        // loading.
        return NotificationSettingsUiState(
            groupedNotificationSettingsMap = group, false
        )
    }

    fun isGroupedNotificationSettingsMapsEqual(
        map1: GroupedNotificationSettingsMap,
        map2: GroupedNotificationSettingsMap
    ) = isNotificationSettingsMapsEqual(
        map1.notificationSettingListMap,
        map2.notificationSettingListMap
    )

    fun updateGroupedNotificationSettingsMap(
        currentNotificationSettingsMap: GroupedNotificationSettingsMap,
        currentItem: NotificationSetting
    ): NotificationSettingsUiState {
        // The returned map, not the one passed in, becomes the new state's map.
        val notificationSettingsMapUpdated = currentNotificationSettingsMap.replaceNotificationSettingsInGroup(
            currentItem
        )
        return NotificationSettingsUiState(
            groupedNotificationSettingsMap = notificationSettingsMapUpdated,
            isLoading = false
        )
    }

    private fun buildGroupedNotificationSettingsMap(notificationSettingList: List<NotificationSetting>): GroupedNotificationSettingsMap {
        val groupedNotificationSettingsMap = GroupedNotificationSettingsMap()
        // Settings are added to a fresh map in list order, so an empty list yields an empty map.
        notificationSettingList.forEach { groupedNotificationSettingsMap.buildNotificationSettingsGroup(it) }
        return groupedNotificationSettingsMap
    }

    /**
     * Only keys of the current map are checked. A key absent from the updated map makes the result
     * false, while keys found only in the updated map are never looked at.
     */
    private fun isNotificationSettingsMapsEqual(
        currentNotificationSettingsMap: Map<NotificationSettingsGroup, List<NotificationSetting>>,
        updatedNotificationSettingsMap: Map<NotificationSettingsGroup, List<NotificationSetting>>
    ): Boolean =
        currentNotificationSettingsMap.all { (key, value) ->
            updatedNotificationSettingsMap[key]?.let {
                isNotificationSettingListsEqual(value, it)
            } ?: false
        }

    /**
     * Settings are paired by position, driven by the initial list's indices.
     */
    private fun isNotificationSettingListsEqual(
        initialNotificationSettingList: List<NotificationSetting>,
        updatedNotificationSettingList: List<NotificationSetting>
    ): Boolean =
        initialNotificationSettingList.indices.all { index ->
            initialNotificationSettingList[index].run {
                // LOW_RANGE settings are compared only by their in-app flag and threshold
                if (type == MessageType.LOW_RANGE) {
                    isLowRangeNotificationSettingEqual(
                        initialNotificationSetting = this,
                        updatedNotificationSetting = updatedNotificationSettingList[index]
                    )
                } else {
                    // Every other message type needs full data equality.
                    this == updatedNotificationSettingList[index]
                }
            }
        }

    /**
     * For example, two settings with in-app off and thresholds 20 and 30 count as equal, but with
     * in-app on they do not.
     */
    private fun isLowRangeNotificationSettingEqual(
        initialNotificationSetting: NotificationSetting,
        updatedNotificationSetting: NotificationSetting
    ) =
        initialNotificationSetting.inAppEnabled == updatedNotificationSetting.inAppEnabled &&
                (!initialNotificationSetting.inAppEnabled || initialNotificationSetting.lowRangeThreshold == updatedNotificationSetting.lowRangeThreshold)
}
