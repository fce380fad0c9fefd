package com.melbevan.weldevex.feature.notification.settings.viewmodel

import app.messages.NotificationSettingsRepository
import app.navigation5.EventChannelHolder
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingStateUiBuilder
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import notificationsettings.NotificationResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import resources.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {
    private val impact = NotificationSetting(MessageType.IMPACT, "Impact", "", false, false, false, false, null, null)
    private val misuse = NotificationSetting(MessageType.MISUSE, "Misuse", "", true, false, false, false, null, null)

    private class Repository(val loaded: List<NotificationSetting>) : NotificationSettingsRepository {
        val saved = mutableListOf<List<NotificationSetting>>()
        override suspend fun loadData() = ResultType.Success(loaded)
        override suspend fun updateNotificationSettings(allNotificationSettingsList: List<NotificationSetting>): ResultType<*> {
            saved.add(allNotificationSettingsList)
            return ResultType.Success(Unit)
        }
    }

    @Test
    fun togglingASettingEnablesSaveAndSavesTheChangedList() {
        val repository = Repository(listOf(misuse, impact))
        val viewModel = NotificationSettingsViewModel(
            repository,
            NotificationSettingStateUiBuilder(),
            EventChannelHolder(),
            NotificationResourceProvider(ResourceProvider(RuntimeEnvironment.getApplication())),
        )
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(impact), viewModel.state.value.data.driverSafetyList)
        assertFalse(viewModel._isSaveButtonEnabled)

        viewModel.updateCheckboxState(impact, true)
        assertTrue(viewModel._isSaveButtonEnabled)
        viewModel.updateCheckboxState(impact, false)
        assertFalse(viewModel._isSaveButtonEnabled)

        viewModel.updateCheckboxState(impact, true)
        viewModel.saveNotificationSettings()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(listOf(impact.copy(inAppEnabled = true), misuse)), repository.saved)
        assertTrue(viewModel.state.value.data.isSaveSuccess)
        assertFalse(viewModel._isSaveButtonEnabled)
    }
}
