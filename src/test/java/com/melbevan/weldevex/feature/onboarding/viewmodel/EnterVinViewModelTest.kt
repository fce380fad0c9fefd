package com.melbevan.weldevex.feature.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics3.ProductAnalytics
import app.onboarding.EnterVinActionLambda
import app.ui.components.DebugDefaults
import app.vin.EnterVinUiState
import app.vin.VinNavigationEvent
import com.melbevan.weldevex.lib.core.model.UiState
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EnterVinViewModelTest {
    private class Logout : LogoutViewModel {
        override val logoutEvent = MutableLiveData<LogoutEvent>()
        var loggedOut = false
        override fun logout() { loggedOut = true }
    }

    private object Analytics : ProductAnalytics {
        override fun trackEvent(eventName: String?, properties: Map<String, Any?>?) {}
        override fun setUserProperties(userProperties: Map<String, Any?>) {}
    }

    @Test
    fun aLogoutLeavesForTheLoginAndTheResetEmptiesTheVin() {
        val logout = Logout()
        val viewModel = EnterVinViewModel(logout, Analytics)
        val events = mutableListOf<Any>()
        (viewModel._event as LiveData<Any>).observeForever { events.add(it) }
        ShadowLooper.idleMainLooper()

        logout.logoutEvent.value = LogoutEvent.GoToLogin
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>(VinNavigationEvent), events)

        viewModel._uiState.value = UiState.Content(EnterVinUiState("1FT", DebugDefaults.defaultInputStatus))
        EnterVinActionLambda(viewModel, 1)()
        assertEquals(UiState.Initial(EnterVinUiState("", DebugDefaults.defaultInputStatus)), viewModel.currentState)

        EnterVinActionLambda(viewModel, 0)()
        assertEquals(true, logout.loggedOut)
    }
}
