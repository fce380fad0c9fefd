/*
 * Shows the accessibility settings screen as Compose content. The view model is created lazily,
 * the navigation object is looked up once the view exists, and setUp only prints a line.
 */
package com.melbevan.weldevex.feature.settings.accessibility.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.bumptech.glide.f_2
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModelImpl

import content.FragmentContent

import navigation.ScreenNavigation

import navlookup.NavigationLookup

import com.melbevan.weldevex.feature.base.view.BaseFragment as AccessibilityBaseFragment

class AccessibilityFragment : AccessibilityBaseFragment() {

    lateinit var binding: ScreenNavigation

    /**
     * viewModels() infers AccessibilityViewModelImpl from the declared type and scopes it to this
     * fragment.
     */
    val viewModel: AccessibilityViewModelImpl by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inside apply, this is the ComposeView, so the fragment is passed as
        // this@AccessibilityFragment. apply returns the view itself.
        return ComposeView(requireContext()).apply {
            setContent(f_2.N(FragmentContent(22, this@AccessibilityFragment), true, -1497860391))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = NavigationLookup.find(requireView())
    }

    override fun setUp() {
        println("somethingHasToGoHere:/")
    }
}
