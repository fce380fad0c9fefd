package com.melbevan.weldevex.feature.privacy.consent.introduction.view

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModelImpl
import com.melbevan.weldevex.feature.splash.ui.view.SplashFragment
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.mainNavHostWith
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import status.StatusProviderImpl

/** The consent introduction opens from the splash screen, and continuing leaves it for the splash screen again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class ConsentIntroductionFragmentTest {

    @Test
    fun continuingLeavesTheIntroduction() {
        val introductionViewModel = ConsentIntroductionViewModelImpl(StatusProviderImpl())
        val navHost = mainNavHostWith(introductionViewModel)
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
