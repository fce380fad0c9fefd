/*
 * Drives the consent introduction screen: a continue tap moves to the consent options screen, and
 * a logout event from the delegated logout view model moves to login. Each path calls the app
 * navigator, then posts a matching event on the exposed LiveData.
 */
package com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel

import app.consent.logout.NavigateEvent
import events.NavigateToLoginEvent
import app.livedata.SingleEventLiveData
import app.navigation5.AppNavigator
import navigation.ConsentScreens
import app.navigation5.NavigationRoute
import app.navigation5.RouteKeys
import util.navigate
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logout.LogoutViewModel

class ConsentIntroductionViewModel(
  val logoutViewModel: LogoutViewModel,
  @JvmField val appNavigator: AppNavigator
) : ViewModel(), LogoutViewModel by logoutViewModel {
  @JvmField val _event = SingleEventLiveData<Any>()
  val event: LiveData<Any> = _event

  init {
    // Go back to the login screen once a logout event arrives.
    viewModelScope.launch {
      // Collection lasts until viewModelScope is cancelled when this view model is cleared.
      logoutViewModel.logoutEvent.asFlow().collect {
        navigateToLogin()
      }
    }
  }

  fun onContinueClicked() {
    appNavigator.navigate(
      ConsentScreens.ConsentOptionsScreen,
      RouteKeys.Main,
      inclusive = true
    )
    // Setting value directly requires the main thread.
    _event.value = NavigateEvent
  }

  private fun navigateToLogin() {
    appNavigator.navigate(
      NavigationRoute.Login,
      RouteKeys.Main,
      inclusive = true
    )
    _event.value = NavigateToLoginEvent
  }
}
