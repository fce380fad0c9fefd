package com.weldevex.feature.user.browse.vehicles.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import browsestate.BrowseVehiclesUiState
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.user.Vehicle
import com.weldevex.feature.user.browse.vehicles.viewmodel.BrowseVehicleEvent
import com.weldevex.feature.user.browse.vehicles.viewmodel.BrowseVehiclesViewModelImpl
import com.weldevex.feature.user.browse.vehicles.viewmodel.MiteNexEvents
import com.weldevex.feature.user.browse.vehicles.viewmodel.SelectVehicleEvent
import dialogs.showAlertDialog
import kotlinx.parcelize.Parcelize
import mainui.MainScreenFragment
import navargs.NavArgsProvider

/**
 * The browse vehicles screen's base: has the screen observe its view model once the view exists,
 * and answers the view model's events and states.
 */
abstract class BaseBrowseVehiclesFragment : MainScreenFragment() {

    /** The same view model the screen holds: both come from this fragment's store under one key. */
    private val browseViewModel: BrowseVehiclesViewModelImpl by viewModels()

    override fun injectFields() {
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        (this as BrowseVehiclesFragment).navArgsProvider = NavArgsProvider()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /** Hooks the screen up to its view model. */
    abstract fun observeViewModel()

    /** Loads the vehicles again. */
    fun loadVehicles() {
        browseViewModel.loadVehicles()
    }

    /** A vehicle is to be picked after the first load: the first one of the list is. */
    fun observerFor(event: BrowseVehicleEvent) {
        when (event) {
            SelectVehicleEvent ->
                browseViewModel.vehicleStore.selected = browseViewModel.uiState.value.data.vehicles.firstOrNull()
        }
    }

    /** A failed load is told to the user, who can retry it. */
    fun observerFor(state: BrowseVehiclesUiState) {
        if (state.error != null) {
            showAlertDialog(
                fragment = this,
                errorTxtId = R.string.something_went_wrong_tryagain,
                positiveButtonTxtId = R.string.retry,
                positiveBlock = { loadVehicles() }
            )
        }
    }
}

/** The vehicle filter screen's base: has the screen observe its view model once the view exists. */
abstract class BaseMiteNexFragment : MainScreenFragment() {

    override fun injectFields() {
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        (this as MiteNexFragment).navArgsProvider = NavArgsProvider()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /** Hooks the screen up to its view model. */
    abstract fun observeViewModel()

    /** The filter screen's view model sends no events yet. */
    fun observerFor(event: MiteNexEvents) {
    }
}

/** The browse vehicles screen's arguments: whether it was opened from the splash screen. */
data class BrowseVehiclesFragmentArgs(val comingFromSplash: Boolean = true)

/** The vehicles the filter screen filters, and the text it starts with. */
@Parcelize
data class FilterVehiclesArgs(val vehicles: List<Vehicle>, val vehicleMode: String) : Parcelable

/** The vehicle filter screen's arguments. */
data class MiteNexFragmentArgs(val miteNexArgs: FilterVehiclesArgs) {
    companion object {
        fun fromBundle(bundle: Bundle): MiteNexFragmentArgs {
            bundle.classLoader = MiteNexFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return MiteNexFragmentArgs(requireNotNull(bundle.getParcelable<FilterVehiclesArgs>("miteNexArgs")))
        }
    }
}
