package com.melbevan.weldevex.feature.splash.viewmodel

import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.auth.api.AuthApi
import app.auth.api.TokenExchangeApi
import app.config4.ConfigProvider
import app.resources9.SplashResources
import com.airbnb.lottie.LottieCompositionFactory
import app.contentcheck.ContentPresenceChecker
import auth.repository.AuthRepository
import auth.repository.DataRepository
import com.google.firebase.FirebaseApp
import com.melbevan.weldevex.lib.network.auth.data.model.AzureTokenResponse
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenRequest
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenResponse
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import connectivity.error.LoginWebViewStateCleared
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking

/**
 * The Compose login route's sign-in, as a new user meets it: the splash animation ends in the
 * login web view's state, and the login's redirect with a code, as the activity's login web view
 * client gets it, is exchanged for tokens that sign the user in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class SplashViewModelTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
    }

    /** Runs the paused clock with real time between its steps (the animation file loads on a worker thread). */
    private fun <T : Any> awaitValue(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theLoginRedirectsCodeIsExchangedAndSignsTheUserIn() {
        val application = RuntimeEnvironment.getApplication()
        val component = MainActivityTest.prepareComposeStart(application)
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        // The sign-in services are outside ones, and the app's adapters of their replies have
        // hidden key names: the token exchange and the IAM call are answered here.
        val sent = CopyOnWriteArrayList<String>()
        (component.checklistRepositoryProvider.get() as DataRepository).azureAuthApi.second = object : TokenExchangeApi {
            override suspend fun exchangeAuthorizationCode(
                grantType: String, code: String, redirectUri: String, codeVerifier: String, clientId: String, scope: String
            ): Response<AzureTokenResponse?> {
                sent += "token $code"
                return Response.success(AzureTokenResponse("azure-token"))
            }
        }
        (component.vehicleRepositoryProvider.get() as AuthRepository).iamAuthApi.delegate = object : AuthApi {
            override suspend fun fetchUserInfo(authHeader: String): Response<RefreshTokenResponse?> {
                sent += "userinfo $authHeader"
                return Response.success(RefreshTokenResponse("access", "refresh", "", "Bearer", 3600))
            }
            override suspend fun refreshToken(refreshTokenRequest: RefreshTokenRequest) =
                throw UnsupportedOperationException()
        }
        val config = component.configProvider.get() as ConfigProvider
        // The splash animation's file, which the screen reads on a worker thread, is read here first.
        LottieCompositionFactory.fromRawResSync(application, SplashResources.splashscreen)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        // The login route's view model, from the back stack of the nav controller the composition remembers.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as AbstractComposeView
        fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val compositionField = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }
        val composition = awaitValue { compositionField.get(content) }!!
        val slots = composition.field("original").field("slotTable").field("slots") as Array<*>
        val navController = slots.filterIsInstance<NavHostController>().first()
        val entry = awaitValue { navController.currentBackStackEntry }!!
        val viewModel = ViewModelProvider(entry)[SplashViewModel::class.java]

        val loginState = awaitValue { viewModel.state.value.takeIf { !it.showSplashAnimation } }
        assertEquals(LoginWebViewStateCleared, loginState?.loginWebViewState)

        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(config.azureRedirectUrl + "?code=C1")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(activity.loginWebViewClient.shouldOverrideUrlLoading(WebView(activity), redirect))
        val loginCheck = ContentPresenceChecker(component.provideAuthRepository())
        val signedIn = awaitValue { runBlocking { loginCheck.hasNonBlankValue() }.takeIf { it } }

        assertEquals(listOf("token C1", "userinfo Bearer azure-token"), sent)
        assertEquals(true, signedIn)
        // Its endless loading animation would ask later tests' main looper for frames for ever.
        controller.pause().stop().destroy()
    }
}
