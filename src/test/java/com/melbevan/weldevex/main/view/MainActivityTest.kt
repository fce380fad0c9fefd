package com.melbevan.weldevex.main.view

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import base.SplashDelegate
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModelImpl
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.user.UserRole
import com.melbevan.weldevex.main.viewmodel.MainViewModelImpl
import dagger.hilt.android.internal.managers.g
import dagger.hilt.internal.GeneratedComponentManager
import app.telemetry.bridge.Logger2
import dispatchers.CoroutineDispatchers
import io.reactivex.Observable
import java.lang.reflect.Proxy
import locale.LanguageManager
import com.melbevan.weldevex.feature.splash.ui.view.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import paths.PathProvider
import repository.RepositoryImpl
import resources.ResourceProvider
import storage.AmplitudeExperiments

/** The main screen starts, inflates its layout through data binding, and follows the user's role. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class MainActivityTest {

    /**
     * The app's component manager without App.onCreate (which cannot run here): the activity's
     * view model factory is built from the component it gives.
     */
    class ComponentApplication : Application(), GeneratedComponentManager<Any> {
        private val componentManager = g(Logger2(this))

        override fun generatedComponent(): Any = componentManager.generatedComponent()
    }

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    @Test
    fun startsAndSelectsTheTabOfTheRole() {
        val config = fake<config.ConfigProvider> { if (it == "isRoleSelectionEnabled") true else null }
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE)
        preferences.edit().putLong("UPDATE_CHECK_TIME_KEY", System.currentTimeMillis()).commit()
        val updates = fake<session.SessionUpdates> { Observable.never<Any>() }
        val viewModel = MainViewModelImpl(
            CoroutineDispatchers(), fake { updates }, PathProvider(AmplitudeExperiments(preferences, 0)),
            fake(), config, fake(), fake(), fake(), fake(), fake(), ResourceProvider(RuntimeEnvironment.getApplication())
        )
        val experiments = AmplitudeExperiments(preferences, 0)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        controller.get().apply {
            // The fields are set here by hand, so the injection listener leaves them as they are.
            injected = true
            configProvider = config
            language = LanguageManager()
            viewModelFactory = object : ViewModelProvider.Factory {
                // The nav graph's start destination, the splash screen, takes its view model from here too.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    if (modelClass == SplashViewModelImpl::class.java) {
                        SplashViewModelImpl(
                            SplashDelegate(), config, CoroutineDispatchers(), experiments, RepositoryImpl(),
                            experiments, NavController(RuntimeEnvironment.getApplication())
                        ) as T
                    } else {
                        viewModel as T
                    }
            }
            // The main view model is not one the component's factory builds: it is in the store already.
            ViewModelProvider(viewModelStore, viewModelFactory!!)[MainViewModelImpl::class.java]
        }
        val activity = controller.setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is SplashFragment)

        viewModel.userRole.i(UserRole.FLEET_MANAGER)

        assertEquals(R.id.vehicle_details_nav_graph, activity.binding.mainBottomNav.selectedItemId)
    }
}
