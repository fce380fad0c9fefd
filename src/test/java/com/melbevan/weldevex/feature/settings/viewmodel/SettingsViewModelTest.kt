package com.melbevan.weldevex.feature.settings.viewmodel

import analytics.AnalyticsTracker
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.units.ui.UnitsScreenContent
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checklist.ui2.ViewModelActionReference
import app.config3.ConfigHolder
import app.lambdas.ViewModelFunctionReference
import app.config4.ConfigProvider
import app.navigation5.EventChannelHolder
import app.navigation5.NavigateTo
import app.navigation5.NavigationRoute
import app.navigation5.SettingsRoute
import app.navigation5.UnitsRoute
import app.prefs2.PreferenceDataStoreRepository
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.feature.settings.model.Event
import com.melbevan.weldevex.feature.settings.model.SettingsCategory
import com.melbevan.weldevex.feature.settings.model.SettingsItem
import config.ConfigGateway
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.LogoutAction

/** The settings list: an entry opens its screen by its route, and logging out leads to the login. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    private inline fun <reified T> blank(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else "" } as T

    /** The logout use case clears the databases and the push token, which are not here: it only reports the logout. */
    private class Logout : LogoutViewModel {
        val event = MutableLiveData<LogoutEvent>()
        var calls = 0
        override val logoutEvent: LiveData<LogoutEvent> get() = event
        override fun logout() {
            calls++
            event.value = LogoutEvent.GoToLogin
        }
    }

    @Test
    fun theListOpensUnitsAndLogsOut() {
        val config = blank<ConfigProvider>()
        val navigator = EventChannelHolder()
        val logout = Logout()
        val preferences = PreferenceDataStoreRepository(
            PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") }
        )
        val viewModel = SettingsViewModel(
            ConfigGateway(Logger2().apply { delegate = config }), ConfigHolder(config), logout,
            blank<AnalyticsTracker>(), navigator, config, preferences
        )
        shadowOf(Looper.getMainLooper()).idle()

        // The list's click on an entry, and on log out, as the settings screen hands them on.
        ViewModelFunctionReference(viewModel, 20).invoke(SettingsItem.Units)
        assertEquals(UnitsRoute.route, (navigator.channel.tryReceive().getOrNull() as NavigateTo).route)

        ViewModelActionReference(viewModel, 17).invoke()
        assertEquals(Event.LogoutConfirmation, viewModel.event.value)
        // The confirmation dialog's log-out button.
        LogoutAction(viewModel, 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, logout.calls)
        val toLogin = navigator.channel.tryReceive().getOrNull() as NavigateTo
        assertEquals(NavigationRoute.route, toLogin.route)
        assertEquals(SettingsRoute.route, toLogin.popUpToRoute)
    }

    /** With logbook and notification settings configured, a user who becomes a fleet manager gets the notification setting back. */
    @Test
    fun aFleetManagerSeesTheNotificationSetting() {
        val config = Proxy.newProxyInstance(ConfigProvider::class.java.classLoader, arrayOf(ConfigProvider::class.java)) { _, method, _ ->
            when {
                method.name == "isLogbookEnabled" || method.name == "isNotificationSettingsEnabled" -> true
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> ""
            }
        } as ConfigProvider
        val preferences = PreferenceDataStoreRepository(
            PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") }
        )
        val viewModel = SettingsViewModel(
            ConfigGateway(Logger2().apply { delegate = config }), ConfigHolder(config), Logout(),
            blank<AnalyticsTracker>(), EventChannelHolder(), config, preferences
        )
        // The stored flag is read off the main thread: waits up to 5 s for the list to show [expected].
        fun settingsItems(expected: List<SettingsItem>): List<SettingsItem> {
            val deadline = System.currentTimeMillis() + 5000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                val items = viewModel.uiState.value.list.firstOrNull { it.first == SettingsCategory.Settings }?.second.orEmpty()
                if (items == expected || System.currentTimeMillis() > deadline) return items
                Thread.sleep(50)
            }
        }
        // A driver, not a fleet manager: the notification setting is hidden.
        val driverItems = listOf(SettingsItem.Units, SettingsItem.PrivacySetting)
        assertEquals(driverItems, settingsItems(driverItems))

        runBlocking { preferences.putValue(PreferenceDataStoreRepository.fleetManagerKey, true) }
        val managerItems = listOf(SettingsItem.NotificationSetting, SettingsItem.Units, SettingsItem.PrivacySetting)
        assertEquals(managerItems, settingsItems(managerItems))
    }

    @Test
    fun theUnitsLoadErrorsOkRunsTheConnectivityActionNotTheLogout() {
        var connectivity = 0
        var authorization = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            UnitsScreenContent(
                state = UiState.Error<Any?, ErrorState>(null, ErrorState.NetworkError(ApiErrorCode.VEHICLE_IDENTIFIER_NOT_FOUND)),
                modifier = Modifier,
                onPressureClick = {},
                onDistanceClick = {},
                onConnectivityError = { connectivity++ },
                onAuthorizationError = { authorization++ },
            )
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).single { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, connectivity)
        assertEquals(0, authorization)
    }
}
