/*
 * Splash screen fragment that starts the splash view model, swallows back presses, hosts the login
 * web view and navigates to whichever screen the view model's state selects. observeViewModel
 * binds the view model, calls start and wires observers: navigation events and state values lead
 * to navController, continue events and logout load the login page, result events restart the view
 * model, and messages wipe web data. navController is assigned in onViewCreated, so it must be set
 * before any observer navigates. The login web view client hands intercepted URLs back to the view
 * model through onRedirect.
 */
package com.melbevan.weldevex.feature.splash.ui.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.VehicleSearchArgs

import dialogs.prepareScreen
import dialogs.showAlertDialog

import javax.inject.Inject

import lifecycleutils.observe

import logging.Logger

import session.SessionRepository

import splashscreen.BaseSplashFragment
import splashscreen.SplashToTermsAndConditionDirections
import splashscreen.SplashToVehicleSearchDirections

import splashstates.BrowseVehicles
import splashstates.ConsentIntroduction
import splashstates.FleetManager
import splashstates.Logout
import splashstates.None
import splashstates.NotPartOfFleet
import splashstates.NotPartOfFleetWithLogout
import splashstates.Productivity
import splashstates.Reload
import splashstates.SplashState
import splashstates.TermsAndCondition
import splashstates.VehicleHistory
import splashstates.VehicleSearch

import splash.SplashViewModel

import viewutils.hide

import webclient.LoginWebViewClient

class SplashFragment : BaseSplashFragment() {

    lateinit var backPressedCallback: OnBackPressedCallback

    @Inject
    lateinit var loginWebViewClient: LoginWebViewClient

    @Inject
    lateinit var sessionRepository: SessionRepository

    /**
     * lateinit, so navigating before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Typed as the interface but created as SplashViewModelImpl, scoped to this fragment.
     */
    val viewModel: SplashViewModel by viewModels<SplashViewModelImpl>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(requireView())
    }

    override fun observeViewModel() {
        prepareScreen(this)
        binding.viewModel = viewModel
        viewModel.start()
        // Tied to the view's lifecycle, so back presses are swallowed only while it is active.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back presses are consumed while the splash screen is shown
        }

        with(viewModel) {
            // Any loading state value hides the animation; its content is ignored.
            observe(viewLifecycleOwner, loadingState) { binding.lottie.hide() }
            observe(viewLifecycleOwner, navigation) { navController.navigate(it) }
            observe(viewLifecycleOwner, continueEvent) { setupWebView() }
            observe(viewLifecycleOwner, state) { handleState(it) }
            // A result simply restarts the view model by calling start again.
            observe(viewLifecycleOwner, result) { viewModel.start() }
            observe(viewLifecycleOwner, message) { clearWebViewData() }
        }
    }

    /**
     * Each navigating branch copies navController into a local before prepareForNavigation, so
     * navigate uses the controller captured before that preparation runs; the comingFromSplash
     * flag tells the destination it was opened from here.
     */
    fun handleState(state: SplashState) {
        when (state) {
            is Reload -> binding.webView.reload()

            is BrowseVehicles -> {
                val controller = navController
                prepareForNavigation()
                controller.navigate(
                    R.id.direction_splash_to_browse_vehicles,
                    Bundle(),
                    null,
                    null
                )
            }

            is FleetManager -> {
                val controller = navController
                prepareForNavigation()
                controller.navigate(
                    R.id.direction_splash_to_fleet_manager, Bundle().apply {
                        putBoolean("comingFromSplash", true)
                    }, null, null
                )
            }

            is Productivity -> {
                val controller = navController
                prepareForNavigation()
                controller.navigate(
                    R.id.direction_splash_to_productivity,
                    Bundle().apply { putString("vin", state.vin) },
                    null,
                    null
                )
            }

            is VehicleSearch -> {
                val controller = navController
                prepareForNavigation()
                controller.navigate(
                    SplashToVehicleSearchDirections(
                        VehicleSearchArgs.init().copy(comingFromSplash = true)
                    )
                )
            }

            is VehicleHistory -> {
                val controller = navController
                prepareForNavigation()
                controller.navigate(
                    R.id.direction_splash_to_vehicle_history,
                    Bundle().apply {
                        // The list is turned into an array because putParcelableArray takes an
                        // array, so every vehicle must be parcelable.
                        putParcelableArray("vehicleArray", state.vehicles.toTypedArray())
                        putBoolean("comingFromSplash", true)
                    }, null, null
                )
            }

            is ConsentIntroduction -> {
                val controller = navController
                prepareForNavigation()
                controller.navigate(
                    R.id.direction_splash_to_consent_introduction,
                    Bundle(),
                    null,
                    null
                )
            }

            is TermsAndCondition -> {
                val controller = navController
                prepareForNavigation()
                controller.navigate(SplashToTermsAndConditionDirections(state.termsAndConditionArgs))
            }

            is Logout -> handleLogout { setupWebView() }

            is NotPartOfFleet -> {
                // Web data is cleared right after the dialog is shown, not when OK is pressed; OK
                // then reloads the login page.
                showAlertDialog(
                    fragment = this,
                    errorTxtId = R.string.you_are_not_currently_part_desc,
                    positiveButtonTxtId = R.string.ok,
                    positiveBlock = { setupWebView() }
                )
                clearWebViewData()
            }

            is NotPartOfFleetWithLogout -> {
                // Here OK closes the whole activity, while the log out button wipes web data and
                // reloads the login page.
                showAlertDialog(
                    fragment = this,
                    errorTxtId = R.string.you_are_not_currently_part_desc,
                    positiveButtonTxtId = R.string.ok,
                    negativeButtonTxtId = R.string.log_out,
                    negativeBlock = {
                        clearWebViewData()
                        setupWebView()
                    },
                    positiveBlock = { requireActivity().finish() }
                )
            }

            // Only logs; no navigation or web view change happens for this state.
            None -> Logger.log()
        }
    }

    /**
     * Hides the animation, wipes web data, applies dark mode, installs the client callbacks and
     * loads the login URL; it is reached from continue events, logout, both dialogs and the
     * client's refreshLogin, so each login attempt starts from cleared cookies and cache.
     */
    fun setupWebView() {
        binding.lottie.hide()
        clearWebViewData()

        // Render the login page dark while the system night mode is active
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            // The feature check is required because calling setForceDark on a WebView without that
            // feature throws UnsupportedOperationException.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                @Suppress("DEPRECATION")
                WebSettingsCompat.setForceDark(
                    binding.webView.settings, WebSettingsCompat.FORCE_DARK_ON
                )
            }
        }

        loginWebViewClient.apply {
            // Every URL the client intercepts is passed to the view model, and refreshLogin lets
            // the client rerun this whole setup, clearing data again.
            shouldOverrideUrlLoading = { url -> viewModel.onRedirect(url) }
            refreshLogin = { setupWebView() }
        }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = loginWebViewClient
            loadUrl(viewModel.loginUrl)
        }
    }

    /**
     * Reloads the page, clears the cache including disk files, the back and forward history and
     * all cookies; the null callback means nothing is told when cookie removal finishes, and flush
     * writes the emptied cookie store to persistent storage.
     */
    fun clearWebViewData() {
        binding.webView.apply {
            reload()
            val cookieManager = CookieManager.getInstance()
            clearCache(true)
            clearHistory()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        }
    }
}
