/*
 * Hosts the productivity screen and starts its data load. A pending deeplink is taken from the
 * view model's DeeplinkCache on every resume. setUp subscribes to API errors, one-shot events and
 * status, and shows the bottom navigation. It then reads the optional "vin" argument and,
 * depending on it, triggers one of two loads on ProductivityViewModelImpl. The fragment writes
 * uiState and launches jobs on the view model directly, so the view model must be that
 * implementation.
 */
package com.melbevan.weldevex.feature.productivity.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.f_2
import com.melbevan.weldevex.feature.productivity.presentation.viewmodel.ProductivityViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.ProductivityArgs

import deeplink.PendingDeeplink
import deeplink.WallBoxChargingParams

import lifecycleutils.observe

import navargs.NavArgsProvider

import navigation.ScreenNavigation

import navlookup.NavigationLookup

import observer.ApiErrorObserver

import deeplink.DeeplinkParams
import com.melbevan.weldevex.feature.base.view.BaseFragment as ProductivityBaseFragment
import productivity.ProductivityContent
import productivity.ProductivityObserver

import productivitymodel.ProductivityDeeplinkAction
import productivitymodel.ProductivityViewModel
import productivitymodel.ProductivityVinLoadJob

import productivitystate.ProductivityStatus


class ProductivityFragment : ProductivityBaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ScreenNavigation

    lateinit var navArgsProvider: NavArgsProvider

    val viewModel: ProductivityViewModel by viewModels<ProductivityViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Makes the ComposeView take part in fragment transitions as a single unit rather than
        // child by child.
        composeView.setTransitionGroup(true)
        composeView.setContent(f_2.N(ProductivityContent(this, 1), true, -532914050))
        return composeView
    }

    override fun onResume() {
        super.onResume()
        val productivityViewModelImpl = viewModel as ProductivityViewModelImpl
        val deeplinkCache = productivityViewModelImpl.deeplinkCache
        val cached = deeplinkCache.pendingDeeplink
        val pendingDeeplink = if (cached != null) PendingDeeplink(cached.params) else null
        // The cache is cleared before the action is posted, so the deeplink is consumed once; a
        // second onResume finds null and does nothing.
        deeplinkCache.pendingDeeplink = null
        (pendingDeeplink?.params as? WallBoxChargingParams)?.chargingArgs?.let {
            productivityViewModelImpl.events.k(ProductivityDeeplinkAction(it))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = NavigationLookup.find(requireView())
    }

    override fun setUp() {
        val productivityViewModelImpl = viewModel as ProductivityViewModelImpl

        // Each subscription follows the view lifecycle, so it stops when the view is destroyed and
        // is renewed on the next setUp.
        observe(viewLifecycleOwner, productivityViewModelImpl.apiErrorState(), ApiErrorObserver(this, 23, productivityViewModelImpl))

        observe(viewLifecycleOwner, productivityViewModelImpl.events, ProductivityObserver(this, 0))

        observe(viewLifecycleOwner, productivityViewModelImpl.getStatus(), ProductivityObserver(this, 1))

        setBottomNavVisible(true)

        val productivityViewModel = viewModel
        // Throws if the provider has not been set
        navArgsProvider
        val bundle = requireArguments()
        bundle.classLoader = DeeplinkParams::class.java.classLoader
        // A missing key gives "", while a key that is present with a null value throws. For
        // example, no "vin" in the bundle means the general load is used below.
        val vin: String = if (bundle.containsKey("vin")) {
            bundle.getString("vin")
                ?: throw IllegalArgumentException("Argument \"vin\" is marked as non-null but was passed a null value.")
        } else {
            ""
        }
        val navArgs = ProductivityArgs(vin)

        val impl = productivityViewModel as ProductivityViewModelImpl
        val uiState = impl.uiState
        // Sets the status back to INITIAL on every setUp and keeps the vin, loading and error
        // fields as they are.
        uiState.value = uiState.value.copy(status = ProductivityStatus.INITIAL)
        impl.analytics.trackEvent("productivity screen viewed")
        // An empty vin calls loadProductivity, which runs on the main dispatcher. Otherwise the
        // vin is written to uiState before ProductivityVinLoadJob is launched on the IO dispatcher
        // in viewModelScope.
        if (navArgs.vin.isEmpty()) {
            impl.loadProductivity()
        } else {
            uiState.value = uiState.value.copy(vin = navArgs.vin)
            f_2.K0(impl.viewModelScope, impl.coroutineDispatcher.io(), 0, ProductivityVinLoadJob(impl, null), 2)
        }
    }


}
