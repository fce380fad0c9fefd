/*
 * Holds the settings screen's state and turns taps into navigation or one-shot events.
 * Construction starts three coroutines on viewModelScope: a logout observer, a logbook flag loader
 * and a list builder, each given this ViewModel. The loader and the builder also share one
 * BooleanRef. Clicks resolve a route and hand it to NavigationHelper together with appNavigator.
 * Calls to LogoutViewModel members are forwarded to the injected instance.
 */
package com.melbevan.weldevex.feature.settings.viewmodel

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import com.melbevan.weldevex.feature.settings.model.Event
import com.melbevan.weldevex.feature.settings.model.SettingsItem
import com.melbevan.weldevex.feature.settings.model.SettingsUiState
import config.ConfigGateway
import dagger.hilt.android.lifecycle.HiltViewModel
import app.config3.ConfigHolder
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import logout.LogoutEvent
import logout.LogoutViewModel
import app.navigation5.AccessibilityRoute
import app.navigation5.AppNavigator
import app.navigation5.DebugSettingsScreen
import app.navigation5.LicensesRoute
import app.navigation5.LogbookRoute
import app.navigation5.NotificationSettingsRoute
import app.navigation5.PrivacySettingsRoute
import app.navigation5.TermsSettingsScreen
import app.navigation5.UnitsRoute
import app.prefs2.PreferenceKeysHolder
import app.registry.CharReader
import app.registry.CodePointCodec
import registry.MaskGenerator
import registry.SaltGenerator
import app.registry.SeedGenerator
import app.settings.LogbookFlagLoader
import app.settings.LogoutObserver
import app.settings.SettingsListBuilder
import app.util.NavigationHelper

/**
 * Hilt supplies every constructor argument, and the LogoutViewModel members are delegated to
 * logoutViewModel rather than implemented here.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    getAppVersionUseCase: ConfigGateway,
    settingsItemProvider: ConfigHolder,
    val logoutViewModel: LogoutViewModel,
    analytics: AnalyticsTracker,
    @JvmField val appNavigator: AppNavigator,
    val configProvider: ConfigProvider,
    val preferenceDataStoreRepository: PreferenceKeysHolder

) : ViewModel(), LogoutViewModel by logoutViewModel {

    /**
     * One-shot events for the screen; onLogoutClicked is the only writer here.
     */
    val event = SingleEventLiveData<Event>()
    val _navigationEvent = SingleEventLiveData<LogoutEvent>()
    /**
     * Starts with no items, so the screen shows an empty list until a coroutine replaces the
     * value; uiState exposes this same flow read-only.
     */
    val _uiState = MutableStateFlow(SettingsUiState(emptyList(), ""))
    val uiState: StateFlow<SettingsUiState> = _uiState

    init {
        viewModelScope.launch(block = LogoutObserver(this))
        // Shared between the logbook flag loader and the list builder.
        val isLogbookEnabled = Ref.BooleanRef()
        // launch returns without waiting, so the loader and the builder run concurrently against
        // the same ref.
        viewModelScope.launch(block = LogbookFlagLoader(this, isLogbookEnabled))
        viewModelScope.launch(
            block = SettingsListBuilder(
                settingsItemProvider,
                this,
                isLogbookEnabled,
                getAppVersionUseCase
            )
        )
        // Rebuild the string from its encoded code points.
        val key = (SeedGenerator.get() xor (-17333)).toShort()
        val reader = CharReader("")
        val codePoints = IntArray("".length)
        var length = 0
        // Each code point is decoded, shifted by the key plus its position, and re-encoded with
        // the codec chosen for that code point. length counts the filled slots, so the String is
        // built only from those.
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CodePointCodec.of(codePoint)
            codePoints[length] = codec.encode(key + length + codec.decode(codePoint))
            length++
        }
        com.bumptech.glide.c_2.q(analytics, String(codePoints, 0, length))
    }


    fun onSettingsItemClicked(item: SettingsItem) {
        // This when is an expression with no else, so it must cover every SettingsItem, and a new
        // item needs its own branch.
        NavigationHelper.navigate(appNavigator, when (item) {
            SettingsItem.Units -> UnitsRoute.route
            SettingsItem.Terms -> {
                // Rebuild the string from its encoded code points.
                val key = (SaltGenerator.get() xor (-11954)).toShort()
                val reader = CharReader("")
                val codePoints = IntArray("".length)
                var length = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CodePointCodec.of(codePoint)
                    codePoints[length] = codec.encode(key + key + key + length + codec.decode(codePoint))
                    length++
                }
                // Terms and PrivacyPolicy both go through TermsSettingsScreen.toRoute and differ
                // only in the string passed.
                TermsSettingsScreen.toRoute(String(codePoints, 0, length))
            }
            SettingsItem.Licenses -> LicensesRoute.route
            SettingsItem.PrivacyPolicy -> {
                // Rebuild the string from its encoded code points.
                val firstKey = (MaskGenerator.get() xor 0x5da2).toShort()
                val secondKey = (MaskGenerator.get() xor 0x217a).toShort()
                val reader = CharReader("")
                val codePoints = IntArray("".length)
                var length = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CodePointCodec.of(codePoint)
                    codePoints[length] = codec.encode(firstKey + length + codec.decode(codePoint) + secondKey)
                    length++
                }
                TermsSettingsScreen.toRoute(String(codePoints, 0, length))
            }
            SettingsItem.PrivacySetting -> PrivacySettingsRoute.route
            SettingsItem.NotificationSetting -> NotificationSettingsRoute.route
            SettingsItem.Accessibility -> AccessibilityRoute.route
            SettingsItem.DebugSettings -> DebugSettingsScreen.INSTANCE.route
            SettingsItem.Logbook -> LogbookRoute.route
        })
    }

    fun onLogoutClicked() {
       // This only emits the confirmation event; no logout happens in this method.
       event.value = Event.LogoutConfirmation
    }
}
