/*
 * Wires the export screen to its view model. It hands the model to the layout binding, observes
 * the vehicle image, export error, export result and search results against the view lifecycle,
 * and starts an export from the button. The navigator must be resolved first in bindViews, because
 * the toolbar back action and the bottom sheet listener both read it. A pick in the file type
 * sheet arrives as 0 or 1 and is stored on the binding as the string "0" or "1".
 */
package com.melbevan.weldevex.feature.logbook.export.view

import analytics.Analytics
import android.view.View
import androidx.fragment.app.viewModels
import com.melbevan.weldevex.feature.base.extensions.addModalBottomSheetResultFragmentListener
import com.melbevan.weldevex.feature.logbook.export.viewmodel.ExportLogbookViewModelImpl
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import logbookexportbinding.FragmentExportLogbookBinding
import exportview.ExportLogbookBaseFragment
import exportviewmodel.ExportLogbookViewModel
import helpers.BindingHelper
import javax.inject.Inject
import androidx.navigation.Navigation.findNavController as fragmentNavController
import navigation.Navigator
import lifecycleutils.observe

/**
 * A fragment for exporting vehicle logbook data for a selected date range to a file.
 *
 * Shows the vehicle details header, lets the user choose the export options and starts the export
 * through [ExportLogbookViewModel].
 */
class ExportLogbookFragment : ExportLogbookBaseFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    @Inject
    internal lateinit var bindingHelper: BindingHelper

    @Inject
    internal lateinit var analytics: Analytics

    /**
     * Set only in bindViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: Navigator

    /**
     * Declared as the interface but created as ExportLogbookViewModelImpl, which is why the casts
     * to the implementation below succeed.
     */
    val viewModel: ExportLogbookViewModel by viewModels<ExportLogbookViewModelImpl>()

    override fun bindViews() {
        navController = fragmentNavController(requireView())

        with((viewBindings as FragmentExportLogbookBinding)) {
            toolbar.setupDefaultNavigationListener({
                navigateBackWithBackstack(
                    navController = navController,
                    analytics = analytics
                )
            }, activity = requireActivity())
        }

        with(viewModel) {
            (viewBindings as FragmentExportLogbookBinding).vm = this

            with(this as ExportLogbookViewModelImpl) {
                // The text title is shown only when there is no real image (EmptyVehicleImage),
                // and it is hidden otherwise.
                viewLifecycleOwner.observe(vehicleImage) {
                    (viewBindings as FragmentExportLogbookBinding).vehicleTitle.visibility =
                        if (it is EmptyVehicleImage) View.VISIBLE else View.GONE
                }

                viewLifecycleOwner.observe(exportError, ::onExportError)
                // The success handler also receives the view model itself.
                viewLifecycleOwner.observe(exportResult) { result -> onExportSuccess(result, this) }
                viewLifecycleOwner.observe(searchResults, ::onSearch)
            }
        }

        (viewBindings as FragmentExportLogbookBinding).exportButton.setOnClickListener {
            (viewModel as ExportLogbookViewModelImpl).exportLogbook()
        }

        // Listens for the file type picked in the export options bottom sheet.
        addModalBottomSheetResultFragmentListener(
            this,
            "key_dialog_export_options",
            navController.currentDestination,
            onResultApplied = { result ->
                (viewBindings as FragmentExportLogbookBinding).selectedFileType = result.toString()
            }
        )
    }
}
