package fleetmanagerui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mainui.MainScreenFragment

/**
 * The base of the fleet manager screen: [B] builds the content view, and once the view exists
 * [onScreenReady] runs.
 */
abstract class FleetManagerFragmentBase : MainScreenFragment() {

    /** Builds the screen's content view. */
    abstract fun B(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        B(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onScreenReady()
    }

    /** The screen's context. */
    fun S(): Context = requireContext()

    /** The screen's content view. */
    fun T(): View = requireView()

    /** Runs once the content view exists. */
    open fun onScreenReady() {
    }

    /** Sets the screen's views up. */
    open fun setUpViews() {
    }
}
