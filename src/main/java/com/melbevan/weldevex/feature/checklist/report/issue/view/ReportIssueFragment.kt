/*
 * Hosts the report-issue Compose screen and wires it to ReportIssueViewModelImpl. onCreate builds
 * ReportIssueArgs from the fragment's bundle, hands them to the view model and starts loading the
 * reported issue and the issue types, and setupObservers relays snackbar, error dialog, API error
 * code and loading state to the UI. Camera and gallery requests pass through
 * onRequestPermissionsResult, which launches the capture or picker activity, and then
 * onActivityResult, which hands the picked file or captured image to the view model on a
 * background dispatcher.
 */
package com.melbevan.weldevex.feature.checklist.report.issue.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.ui.compose.themes.FCSDITheme
import com.melbevan.weldevex.feature.base.view.BaseFragment
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs
import lifecycleutils.observe
import kotlinx.coroutines.launch
import navargs.NavArgsProvider
import permissions.PermissionsManager
import reportissue.ReportIssueViewModel
import reportissueview.ReportIssueFragmentArgs

internal class ReportIssueFragment : BaseFragment() {

    /**
     * Typed as the interface, but onCreate and onActivityResult cast it to
     * ReportIssueViewModelImpl to reach members only the implementation has.
     */
    private val viewModel: ReportIssueViewModel by viewModels<ReportIssueViewModelImpl>()

    /**
     * Lateinit and read in onRequestPermissionsResult, so it must be assigned before any
     * permission result arrives or that read throws.
     */
    lateinit var permissionsManager: PermissionsManager

    /**
     * Lateinit and read in onCreate, so it must be assigned before onCreate runs.
     */
    lateinit var navArgsProvider: NavArgsProvider

    private lateinit var binding: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reportIssueViewModel = viewModel
        // A null reportedIssueStates array becomes an empty list.
        val args = navArgsProvider.let {
            val fragmentArgs = ReportIssueFragmentArgs.fromBundle(requireArguments())
            ReportIssueArgs(
                fragmentArgs.checklistId,
                fragmentArgs.vehicleId,
                fragmentArgs.itemId,
                fragmentArgs.issueTypeId,
                fragmentArgs.itemName,
                fragmentArgs.issueDescription,
                fragmentArgs.reportedIssueStates?.toList() ?: emptyList()
            )
        }
        val impl = reportIssueViewModel as ReportIssueViewModelImpl
        impl.args = args
        // Seeds the screen state from the current reported-issue state before either load starts.
        impl.reportIssueScreenState.value = impl.reportedIssueState.value
        // loadReportedIssue runs in a coroutine on the main dispatcher, while loadIssueTypes is
        // called directly; setupObservers also calls loadIssueTypes.
        impl.viewModelScope.launch(impl.coroutineDispatchers.main()) {
            impl.loadReportedIssue(args.issueTypeId)
        }
        impl.loadIssueTypes()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                FCSDITheme {
                    ReportIssueScreen()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Used by the API error observer to open the bottom sheet.
        binding = Navigation.findNavController(requireView())
    }

    /**
     * Request code 100 is the camera request and 200 the gallery request, and any other code falls
     * through both blocks. A grant opens the camera with result code 2 or the image picker with
     * result code 1, matching the cases in onActivityResult. An empty grantResults array, as from
     * a cancelled request, counts as declined.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionsManager.let {
            val onCameraPermissionGranted = {
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2)
            }
            val onCameraPermissionDeclined = { showPermissionRequiredDialog() }
            if (requestCode == 100) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCameraPermissionGranted()
                } else {
                    onCameraPermissionDeclined()
                }
            }
        }

        permissionsManager.let {
            val onGalleryPermissionGranted = {
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
            }
            val onGalleryPermissionDeclined = { showPermissionRequiredDialog() }
            if (requestCode == 200) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onGalleryPermissionGranted()
                } else {
                    onGalleryPermissionDeclined()
                }
            }
        }
    }

    override fun setupObservers() {
        viewModel.loadIssueTypes()
        bindViewModel(viewModel.viewModelConfig())
        observe(viewModel.snackbarObserver) {
            showSnackbar(it)
        }
        observe(viewModel.errorDialog) {
            showAlertDialogAndFinishOnAction(
                context = requireContext(),
                alertMessage = it,
            )
        }
        observe(viewModel.apiErrorCode()) {
            // The error code's enum name is passed under "screenState" for the bottom sheet to
            // read.
            binding.navigate(R.id.bottomSheet, Bundle().apply {
                putString("screenState", it.name)
            })
        }
        // The loading state feeds straight into the base class's showLoaderAlert.
        observe(viewModel.loadingState(), ::showLoaderAlert)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 1 is the gallery pick and needs both RESULT_OK and a non-null Uri; code 2 is the
        // camera capture and only checks RESULT_OK, since it reads nothing from data; other codes
        // are ignored.
        when (requestCode) {
            1 -> {
                val fileUri = data?.data
                if (fileUri != null && resultCode == Activity.RESULT_OK) {
                    val impl = viewModel as ReportIssueViewModelImpl
                    // Both jobs run in viewModelScope, so they are tied to the view model's
                    // lifetime rather than the fragment view's; file reading runs on IO, and image
                    // rendering on the default dispatcher.
                    impl.viewModelScope.launch(impl.coroutineDispatchers.io()) {
                        impl.renderInputFile(fileUri)
                    }
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val impl = viewModel as ReportIssueViewModelImpl
                    impl.viewModelScope.launch(impl.coroutineDispatchers.default()) {
                        impl.renderInputImage()
                    }
                }
            }
        }
    }

    companion object {
        internal const val DEFAULT_REQUEST_CODE = 0x00
    }
}
