package com.melbevan.weldevex.feature.tyre.pressure.view

import com.google.android.material.snackbar.Snackbar
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import tyrepressure.PelsaVoViewModel

/** The pressure unit is shown as the toolbar's title. */
fun PelsaVoFragment.onPressureUnitChanged(unit: String) {
    requireBinding().viewToolbar.setToolbarTitle(unit)
}

/** A failed load is shown with a way to try again. */
fun PelsaVoFragment.onErrorEvent(error: ErrorState, viewModel: PelsaVoViewModel) {
    Snackbar.make(requireView(), R.string.something_went_wrong, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.retry) { viewModel.onRetry() }
        .show()
}

/** The refresh indicator runs while the pressures load. */
fun PelsaVoFragment.onLoadingChanged(loading: Boolean) {
    requireBinding().swipeRefresh.isRefreshing = loading
}
