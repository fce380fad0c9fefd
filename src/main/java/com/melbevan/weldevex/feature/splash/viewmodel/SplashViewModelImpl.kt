/*
 * Splash screen view model: it reads one config value when it is built, shows it as the login URL,
 * and lets the flow continue only when that value exists. BaseViewModel members are forwarded to
 * the injected SplashDelegate. The init block resets state, starts startup work on the default
 * dispatcher, hides the visibility event and registers a SplashListener. proceedIfReady then
 * checks the stored config value before it starts loading and fires continueEvent.
 */
package com.melbevan.weldevex.feature.splash.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import base.BaseViewModel
import base.SplashDelegate
import config.ConfigProvider
import dispatchers.CoroutineDispatchers
import events.LiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.Navigator
import preferences.PreferencesStore
import repository.Repository
import repository.RepositoryImpl
import splash.SplashListener
import splash.SplashViewModel
import splashstates.SplashState

class SplashViewModelImpl @Inject constructor(
    delegate: SplashDelegate,
    private val configProvider: ConfigProvider,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val sessionManager: PreferencesStore,
    repository: RepositoryImpl,
    private val preferences: PreferencesStore,
    navigator: Navigator
) : ViewModel(), SplashViewModel, BaseViewModel by delegate {

    /**
     * Stored under the Repository interface type, so only that interface's members can be reached
     * here, even though the constructor takes the implementation.
     */
    private val repository: Repository = repository

    /**
     * Read once when the view model is built; loginUrl and proceedIfReady both check this stored
     * value and do not ask the provider again.
     */
    private val configValue = configProvider.configValue()

    override val loadingState = LiveEvent<Boolean>()

    override val continueEvent = LiveEvent<Unit>()
    private val visibility = LiveEvent<Int>()

    override val state = LiveEvent<SplashState>()
    override val navigation = LiveEvent<NavDirections>()
    override val result = LiveEvent<Unit>()
    override val message = LiveEvent<String>()

    /**
     * A missing config value becomes an empty string rather than null, so callers always get a
     * String.
     */
    override val loginUrl: String
        get() = configValue.orEmpty()

    /** The login page loads every URL itself. */
    override fun onRedirect(url: String): Boolean = false

    init {
        resetState()
        // Runs on the default dispatcher inside viewModelScope, so the work is cancelled when the
        // view model is cleared.
        viewModelScope.launch(coroutineDispatchers.default) {
            startupLoad()
        }
        visibility.value = View.GONE
        // Registered last, once state and visibility already hold their starting values.
        addListener(SplashListener(this, 1))
    }

    /**
     * Does nothing when no config value was read. Otherwise it starts loading and then sends one
     * continueEvent to observers.
     */
    override fun proceedIfReady() {
        if (configValue != null) {
            startLoading()
            continueEvent.value = Unit
        }
    }

    private suspend fun startupLoad() {
    }
}
