/*
 * Backs MainActivity's state: it holds the navigation event, update state, bottom-bar visibility
 * and user role values that the activity reacts to, and hands deep links to a DeepLinkJob on the
 * io dispatcher. Its init block ties session updates to clearing the deep-link cache, and it
 * starts an update check when the stored check time is over a day old.
 */
package com.melbevan.weldevex.main.viewmodel

import adapters.ListenerAdapter
import analytics.Analytics
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import com.bumptech.glide.f_2
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs
import com.melbevan.weldevex.lib.model.user.UserRole
import config.ConfigProvider
import deeplink.DeepLinkCache
import device.DeviceStore
import dispatchers.CoroutineDispatchers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import login.LoginUseCase
import mainthread.MainThreadSchedulers
import mainvm.DeepLinkJob
import mainvm.MainViewModel
import mainvm.UpdateCheckJob
import observable.HiddenObservable
import ou.a_2
import paths.PathProvider
import profile.ProfileLoadUseCase
import resources.ResourcesProvider
import schedulers.BackgroundSchedulers
import scope.ViewModelScopes
import session.SessionStore
import update.UpdateState
import vehicle.VehicleLoadUseCase

/**
 * sessionStore is a plain parameter used only by the init block, so the view model keeps no field
 * for it.
 */
class MainViewModelImpl @Inject constructor(
    val coroutineDispatchers: CoroutineDispatchers,
    sessionStore: SessionStore,
    val pathProvider: PathProvider,
    val deviceStore: DeviceStore,
    val configProvider: ConfigProvider,
    val loginUseCase: LoginUseCase,
    val profileLoadCase: ProfileLoadUseCase,
    val vehicleLoadCase: VehicleLoadUseCase,
    val deeplinkCache: DeepLinkCache,
    val analytics: Analytics,
    val resourcesProvider: ResourcesProvider
    ) : ViewModel(), MainViewModel {

    val compositeDisposable = a_2(0)

    val navigationEvent = d0_2<WallBoxChargingArgs>()

    val updateState = d0_2<UpdateState>()

    val bottomNavVisible = d0_2<Boolean>()

    val userRole = d0_2<UserRole>()

    /**
     * True only for a ResultType.Success; any other result counts as not loaded.
     */
    suspend fun isProfileLoaded(): Boolean = profileLoadCase.load() is ResultType.Success

    override fun onCleared() {
        compositeDisposable.a()
    }

    fun handleDeepLink(uri: Uri?, bundle: Bundle?) {
        // Nothing to handle when both are null; if only one is present, the job still gets the
        // other as null.
        if (uri == null && bundle == null) {
            return
        }

        f_2.K0(ViewModelScopes.of(this), coroutineDispatchers.io(), 0, DeepLinkJob(this, uri, bundle, null), 2)
    }

    init{

        // Each session repository update is taken on the background scheduler and clears the
        // deep-link cache on the main thread.
        compositeDisposable.b(
            HiddenObservable(sessionStore.repository.updates)
                .subscribeOn(BackgroundSchedulers.scheduler)
                .observeOn(MainThreadSchedulers.get())
                .subscribe(ListenerAdapter(12) { _: Any? -> deeplinkCache.clearCacheAndResumeOnboarding() })
        )

        // Checks if last app update check was more than 24 hours ago
        val currentTimeMillis = System.currentTimeMillis()
        // A missing key reads as 0, so the first run always checks. Example: with the last check
        // at T, a time of T plus 25 hours is past T plus 24 hours and starts UpdateCheckJob;
        // exactly 24 hours does not, as the test is strict.
        val lastUpdateCheck = pathProvider.store.preferences.getLong("UPDATE_CHECK_TIME_KEY", 0L)
        if(currentTimeMillis > TimeUnit.DAYS.toMillis(1) + lastUpdateCheck){
            f_2.K0(ViewModelScopes.of(this), coroutineDispatchers.io(), 0, UpdateCheckJob(this, null), 2)
        }
    }
}
