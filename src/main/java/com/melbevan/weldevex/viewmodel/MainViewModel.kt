/*
 * Starts an unsupported-version check and applies the app theme when constructed, publishes any
 * unsupported version through the LiveData returned by getEvents, and exposes the logbook
 * preference as a Flow. The check runs only from init and only when the stored timestamp is more
 * than a day old. Both repository arguments are cast to concrete types, so they must be
 * FleetDataCoordinator and PreferenceDataStoreRepository instances.
 */
package com.melbevan.weldevex.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.identity.FleetDataCoordinator
import repository.AppRequirementsRepository
import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeys
import app.prefs2.PreferenceKeysHolder
import app.sync.CoroutineContextProvider
import app.theme.ThemeApplier
import app.version.UnsupportedVersion
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.registry._u459_7
import app.registry.u43au459

class MainViewModel(
    private val coroutineDispatchers: CoroutineContextProvider,
    private val appRequirementsRepository: AppRequirementsRepository,
    private val preferenceDataStoreRepository: PreferenceKeysHolder,
    setAppThemeUseCase: ThemeApplier
) : ViewModel() {

    private var disposable: CompositeDisposable = CompositeDisposable()
    private val _events = MutableLiveData<UnsupportedVersion>()

    init {
        checkAppRequirements()
        viewModelScope.launch {
            setAppThemeUseCase.applyTheme()
        }
    }

    private fun checkAppRequirements() {
        val repository = appRequirementsRepository as FleetDataCoordinator
        val currentTimeMillis = System.currentTimeMillis()
        val sharedPreferences: SharedPreferences = repository.sharedPrefs.preferences
        // A missing key yields 0, so the check always runs; with a stored 1,000,000 it runs only
        // once now exceeds 87,400,000 milliseconds.
        val storedTimestamp = sharedPreferences.getLong(
            _u459_7.___15(
                "",
                (u43au459.љ() xor 0xffffb7ba.toInt()).toShort(),
                (u43au459.љ() xor 0xfffff0a7.toInt()).toShort()
            ),
            0L
        )
        // Allowing to check the app usage for 1 day
        if (currentTimeMillis > TimeUnit.DAYS.toMillis(1) + storedTimestamp) {
            viewModelScope.launch(coroutineDispatchers.background()) {
                // postValue is needed from this background coroutine, and a null result posts
                // nothing.
                appRequirementsRepository.getUnsupportedVersion()?.let { _events.postValue(it) }
            }
        }
    }

    /**
     * Defaults to false when the logbook key is unset.
     */
    fun checkLogbookStatus(): Flow<Boolean> =
        (preferenceDataStoreRepository as PreferenceDataStoreRepository).getPreference(PreferenceKeys.logbookEnabledKey, false)

    /**
     * Exposes the mutable source only as read-only LiveData.
     */
    fun getEvents(): LiveData<UnsupportedVersion> {
        return _events
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
