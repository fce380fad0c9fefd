/*
 * Hosts a web view that loads a wallbox page from the configured base URL, adding the id and
 * access code from the fragment arguments when both are present. During setup the fragment
 * attaches an observer to the view model's URL events and shows the toolbar. It also saves the
 * window's soft input mode, switches it to adjust nothing, and gives the web view the view model's
 * client, with that client's bridge exposed to page JavaScript. The assembled URL is then sent as
 * a URL event, and onDestroyView puts the saved input mode back.
 */
package com.melbevan.weldevex.evcharging.base.view

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import basefragment.BaseFragment
import com.melbevan.weldevex.evcharging.base.viewmodel.WallboxWebViewViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs
import navigator.ScreenNavigator
import lifecycleutils.observe
import toolbarhost.ToolbarHost
import viewnavigation.findScreenNavigator
import wallbox.WallboxUrlEvent
import wallboxbinding.WallboxWebViewBinding
import wallboxbridge.WallboxBridgeCallback
import wallboxui.WallboxUrlObserver

class WallboxWebViewFragment : BaseFragment<WallboxWebViewBinding>() {
  private val viewModel: WallboxWebViewViewModelImpl by viewModels()
  private lateinit var navigator: ScreenNavigator
  /**
   * Starts at DEFAULT_FLAG (0) until setupView captures the real mode, so if setup never ran,
   * onDestroyView writes 0 to the window.
   */
  private var previousSoftInputMode = DEFAULT_FLAG

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    navigator = findScreenNavigator(requireView())
  }

  override fun onDestroyView() {
    // Restores the mode captured in setupView while the activity window is still reachable, before
    // the base class tears down the view.
    activity?.window?.setSoftInputMode(previousSoftInputMode)
    super.onDestroyView()
  }

  override fun setupView() = with(binding) {
    // The URL observer is attached before the URL event is sent at the end of this method.
    viewViewModelSetup()
    (requireActivity() as ToolbarHost).setToolbarVisible(true)
    // Must be read before the next line changes it; otherwise the saved value would be
    // ADJUST_NOTHING and the earlier mode would never be restored.
    previousSoftInputMode = requireActivity().window.attributes.softInputMode
    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    with(binding.wallboxWebView) {
      val args = arguments
      val webViewClient = viewModel.webViewClient
      val bridgeCallback = WallboxBridgeCallback(8, viewModel)
      val bridge = webViewClient.bridge
      with(this) {
        this.webViewClient = webViewClient
        // Page JavaScript reaches the bridge object under the name "android".
        addJavascriptInterface(bridge, "android")
        with(this.settings) {
          domStorageEnabled = true
          javaScriptEnabled = true
          loadsImagesAutomatically = true
        }
      }
      // The callback is attached before the URL event below is sent.
      bridge.callback = bridgeCallback

      // The query is built only when the args exist and both id and access code are non-blank; id
      // "A1" with code "X9" gives "?FCCSID=A1&FCCSAC=X9", otherwise it stays empty and the bare
      // base URL is used.
      val wallboxArgs = args?.getParcelable<WallBoxChargingArgs>("keyWallboxDeepLinkLaunchParams")
      val queryBuilder = StringBuilder()
      if (wallboxArgs != null) {
        val wallboxId = wallboxArgs.id
        val accessCode = wallboxArgs.accessCode
        if (wallboxId.isNotBlank() && accessCode.isNotBlank()) {
          queryBuilder.apply {
            append("?FCCSID=$wallboxId")
            append("&FCCSAC=$accessCode")
          }
        }
      }

      viewModel.urlEvents.call(
        WallboxUrlEvent(
          url = "${viewModel.configProvider.baseUrl()}$queryBuilder"
        )
      )
      AnalyticsTracker.logEvent(
        repository = viewModel.sessionStore,
        eventName = "wallbox screen viewed"
      )
    }
  }

  private fun viewViewModelSetup() = with(viewModel) {
    observe(
      viewLifecycleOwner,
      urlEvents,
      WallboxUrlObserver(25, this@WallboxWebViewFragment)
    )
  }

  companion object {
    private const val DEFAULT_FLAG = 0
  }
}
