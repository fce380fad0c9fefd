/*
 * Shows the VIN location screen as a ComposeView wrapped in FCSDITheme; it binds no view model
 * config to the base class, passing null, and looks up its NavController once the view exists.
 */
package com.melbevan.weldevex.feature.association.vinlocation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.card.VinLocationScreen
import com.melbevan.weldevex.lib.ui.compose.themes.FCSDITheme
import com.melbevan.weldevex.feature.base.view.BaseFragment

internal class VinLocationFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; reading it any earlier throws, since it is lateinit.
     */
    private lateinit var binding: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FCSDITheme {
                    VinLocationScreen()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView only succeeds after onCreateView has returned a view, which is why the
        // lookup happens here.
        binding = Navigation.findNavController(requireView())
        bindViewModel(null)
    }

    override fun setupObservers() {
        //no-op
    }
}
