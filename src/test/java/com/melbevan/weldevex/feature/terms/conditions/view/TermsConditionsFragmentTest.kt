package com.melbevan.weldevex.feature.terms.conditions.view

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.datasource.AppDataHelper
import base.SplashDelegate
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModelImpl
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.LoaderImpl
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.viewmodel.MainViewModelImpl
import dispatchers.CoroutineDispatchers
import domain.LoadTermsConditions
import errors.ErrorHandlerImpl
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
import splashscreen.SplashToTermsAndConditionDirections
import storage.AmplitudeExperiments

/** The splash screen's way to the terms: the terms screen opens with the terms it is handed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class TermsConditionsFragmentTest {

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    @Test
    fun showsTheTermsItIsOpenedWith() {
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
        val termsViewModel = TermsConditionsViewModelImpl(
            CoroutineDispatchers(), fake(), ErrorHandlerImpl(),
            LoaderImpl(LoadTermsConditions(AppDataHelper(null, null, null)))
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
                    TermsConditionsViewModelImpl::class.java -> termsViewModel as T
                    else -> mainViewModel as T
                }
            }
            ViewModelProvider(viewModelStore, viewModelFactory!!)[MainViewModelImpl::class.java]
        }
        val activity = controller.setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        val terms = TermsConditions(false, "<p>The terms</p>", "3")

        NavHostFragment.findNavController(navHost).navigate(SplashToTermsAndConditionDirections(TermsAndConditionArgs(terms)))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is TermsConditionsFragment)
        assertEquals(terms, termsViewModel.uiState.value.terms)
    }
}
