package com.melbevan.weldevex.main.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import base.SplashDelegate
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModelImpl
import com.melbevan.weldevex.main.viewmodel.MainViewModelImpl
import dispatchers.CoroutineDispatchers
import io.reactivex.Observable
import java.lang.reflect.Proxy
import locale.LanguageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import paths.PathProvider
import repository.RepositoryImpl
import resources.ResourceProvider
import storage.AmplitudeExperiments

private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        answer(method.name) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as T

/**
 * Starts the main activity with its fields set by hand, so the injection listener leaves them, and
 * returns its nav host. The splash screen gets its own view model, a screen of [screenViewModel]'s
 * class gets that one, and the rest the main view model.
 */
internal fun mainNavHostWith(screenViewModel: ViewModel): Fragment {
    val app = RuntimeEnvironment.getApplication()
    val config = fake<config.ConfigProvider>()
    val preferences = app.getSharedPreferences("main", Context.MODE_PRIVATE)
    preferences.edit().putLong("UPDATE_CHECK_TIME_KEY", System.currentTimeMillis()).commit()
    val updates = fake<session.SessionUpdates> { Observable.never<Any>() }
    val experiments = AmplitudeExperiments(preferences, 0)
    val mainViewModel = MainViewModelImpl(
        CoroutineDispatchers(), fake { updates }, PathProvider(experiments),
        fake(), config, fake(), fake(), fake(), fake(), fake(), ResourceProvider(app)
    )
    val controller = Robolectric.buildActivity(MainActivity::class.java)
    controller.get().apply {
        injected = true
        configProvider = config
        language = LanguageManager()
        viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                SplashViewModelImpl::class.java -> SplashViewModelImpl(
                    SplashDelegate(), config, CoroutineDispatchers(), experiments, RepositoryImpl(),
                    experiments, NavController(app)
                ) as T
                screenViewModel.javaClass -> screenViewModel as T
                else -> mainViewModel as T
            }
        }
        // The main view model is not one this factory is asked for: it is in the store already.
        ViewModelProvider(viewModelStore, viewModelFactory!!)[MainViewModelImpl::class.java]
    }
    return controller.setup().get().supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
}
