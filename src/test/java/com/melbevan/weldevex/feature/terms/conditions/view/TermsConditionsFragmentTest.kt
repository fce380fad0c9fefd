package com.melbevan.weldevex.feature.terms.conditions.view

import analytics.Analytics
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.datasource.AppDataHelper
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.LoaderImpl
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.mainNavHostWith
import dispatchers.CoroutineDispatchers
import domain.LoadTermsConditions
import errors.ErrorHandlerImpl
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splashscreen.SplashToTermsAndConditionDirections

/** The splash screen's way to the terms: the terms screen opens with the terms it is handed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class TermsConditionsFragmentTest {

    @Test
    fun showsTheTermsItIsOpenedWith() {
        val termsViewModel = TermsConditionsViewModelImpl(
            CoroutineDispatchers(), Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics,
            ErrorHandlerImpl(), LoaderImpl(LoadTermsConditions(AppDataHelper(null, null, null)))
        )
        val navHost = mainNavHostWith(termsViewModel)
        val terms = TermsConditions(false, "<p>The terms</p>", "3")

        NavHostFragment.findNavController(navHost).navigate(SplashToTermsAndConditionDirections(TermsAndConditionArgs(terms)))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is TermsConditionsFragment)
        assertEquals(terms, termsViewModel.uiState.value.terms)
    }
}
