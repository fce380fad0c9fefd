package com.melbevan.weldevex.feature.privacy.consent.introduction.view

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import base.SplashDelegate
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModelImpl
import com.melbevan.weldevex.feature.splash.ui.view.SplashFragment
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModelImpl
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.viewmodel.MainViewModelImpl
import dispatchers.CoroutineDispatchers
import io.reactivex.Observable
import java.lang.reflect.Proxy
import locale.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paths.PathProvider
import repository.RepositoryImpl
import resources.ResourceProvider
import status.StatusProviderImpl
import storage.AmplitudeExperiments

/** The consent introduction opens from the splash screen, and continuing leaves it for the splash screen again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class ConsentIntroductionFragmentTest {

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    @Test
    fun continuingLeavesTheIntroduction() {
        val app = RuntimeEnvironment.getApplication()
        val config = fake<config.ConfigProvider>()
        val preferences = app.getSharedPreferences("main", Context.MODE_PRIVATE)
        preferences.edit().putLong("UPDATE_CHECK_TIME_KEY", System.currentTimeMillis()).commit()
        val updates = fake<session.SessionUpdates> { Observable.never<Any>() }
        val mainViewModel = MainViewModelImpl(
            CoroutineDispatchers(), fake { updates }, PathProvider(AmplitudeExperiments(preferences, 0)),
            fake(), config, fake(), fake(), fake(), fake(), fake(), ResourceProvider(app)
        )
        val experiments = AmplitudeExperiments(preferences, 0)
        val introductionViewModel = ConsentIntroductionViewModelImpl(StatusProviderImpl())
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
                    ConsentIntroductionViewModelImpl::class.java -> introductionViewModel as T
                    else -> mainViewModel as T
                }
            }
            ViewModelProvider(viewModelStore, viewModelFactory!!)[MainViewModelImpl::class.java]
        }
        val activity = controller.setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        val navController = NavHostFragment.findNavController(navHost)

        navController.navigate(R.id.direction_splash_to_consent_introduction)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is ConsentIntroductionFragment)

        introductionViewModel.onContinueClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.splash_fragment, navController.currentDestination?.id)
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is SplashFragment)
    }
}
