package com.melbevan.weldevex.feature.terms.conditions.viewmodel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.navigation5.AppNavigator
import app.navigation5.NavigationRoutes
import app.telemetry.bridge.Logger2
import app.termsconditions.TermsConditionsApi
import com.melbevan.weldevex.lib.network.response.TermsConditionsResponse
import com.google.firebase.FirebaseApp
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import com.melbevan.weldevex.lib.network.post.TermsConditionsPost
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composedNavController
import navigation.TermsAndConditionsDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import java.security.Security
import java.time.Duration

/** On the terms route, ticking the checkbox and pressing Continue posts the consent and opens the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class, qualifiers = "w411dp-h891dp")
class TermsConditionsViewModelTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    private fun root(view: View): SemanticsNode? = when (view) {
        is RootForTest -> view.semanticsOwner.unmergedRootSemanticsNode
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    @Test
    fun acceptingTheTermsOpensTheDashboard() {
        val application = RuntimeEnvironment.getApplication()
        val component = MainActivityTest.prepareComposeStart(application)
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        val failures = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val navController = composedNavController(controller.get())
        (component.appNavigator.get() as AppNavigator).navigateTo(
            TermsAndConditionsDestination.createRoute(TermsAndConditionArgs(TermsConditions(false, "Terms", "1")))
        )
        looper.idleFor(Duration.ofSeconds(1))

        // The consent call is answered here, through the terms repository of the screen's view model.
        val sent = mutableListOf<TermsConditionsPost>()
        val viewModel = ViewModelProvider(navController.currentBackStackEntry!!)[TermsConditionsViewModel::class.java]
        (viewModel.postTermsConditionsUseCase.repository.primary as Logger2).delegate = object : TermsConditionsApi {
            override suspend fun getTermsConditions(returnDetailsEvenIfConsented: Boolean, locale: String): Response<TermsConditionsResponse> =
                error("not asked here")
            override suspend fun giveConsent(termsConditionsPost: TermsConditionsPost): Response<Unit> =
                Response.success(Unit).also { sent += termsConditionsPost }
        }
        fun click(text: String) {
            val screen = root(controller.get().window.decorView)!!
            (clickables(screen).firstOrNull { text in texts(it) } ?: error("no $text in ${texts(screen)}"))
                .config[SemanticsActions.OnClick].action!!.invoke()
            looper.idleFor(Duration.ofSeconds(1))
        }
        click("I accept the terms and conditions")
        click("Continue button")
        // The consent is posted on a worker thread: the paused clock runs with real time between its steps.
        val end = System.currentTimeMillis() + 10_000
        while (navController.currentDestination?.route != NavigationRoutes.DashboardRoute.route && failures.isEmpty() &&
            System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(1, sent.size)
        assertEquals(emptyList<Throwable>(), failures)
        assertEquals(NavigationRoutes.DashboardRoute.route, navController.currentDestination?.route)
        controller.pause().stop().destroy()
    }
}
