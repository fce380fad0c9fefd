/*
 * Runs a camera VIN scan. On creation, the scanner arguments are copied onto the view model. After
 * setupViews, the camera permission is requested and startScanner runs once it is granted.
 * startScanner builds a text detector and goes back if that detector cannot be used; otherwise it
 * configures a preview camera whose frames feed the detector, attaches it to the preview surface,
 * and routes detected text to the view model through a VinTextProcessor. The view model's
 * navAction and a denied permission both make this fragment navigate back.
 */
package com.melbevan.weldevex.feature.association.vin.scanner.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import camerapreview.FrameRunner
import camerapreview.PreviewCamera
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModelImpl
import com.google.android.gms.internal.vision.h_2
import com.google.android.gms.internal.vision.i_2
import dagger.hilt.android.AndroidEntryPoint
import dialogs.prepareScreen
import javax.inject.Inject
import navargs.NavArgsProvider
import navigation.NavigationController
import navigation.navigateBack
import navigationlookup.NavigationLookup
import lifecycleutils.observe
import permissions.AppPermission
import permissions.PermissionsManager
import scannerargs.ScannerArgsReader
import textdetection.TextDetector
import toolbarnav.NavigationClickListener as ToolbarNavigationListener
import vinprocessor.VinTextProcessor
import vinscanner.VinScannerViewModel
import vinscannerbinding.FragmentVinScannerBinding
import vinscannerview.BaseVinScannerFragment
import vinscannerview.CameraSurfaceCallback
import visionbuild.VisionBuilder

@AndroidEntryPoint
class VinScannerFragment : BaseVinScannerFragment() {

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var navArgsProvider: NavArgsProvider

    private lateinit var navController: NavigationController

    private val viewModel: VinScannerViewModel by viewModels<VinScannerViewModelImpl>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // requireArguments throws when the fragment has no arguments, so this screen must be
        // opened with its scanner arguments.
        val scannerViewModel = viewModel
        // the provider has to be injected before the arguments are read
        navArgsProvider.let {
            val fragmentArgs = ScannerArgsReader.fromBundle(requireArguments())
            val impl = scannerViewModel as VinScannerViewModelImpl
            val args = fragmentArgs.args
            impl.showUploadProgressDialog = args.showUploadProgressDialog
            impl.originScreen = args.originScreen
            impl.devicePhotoUriList = args.devicePhotoUriList
        }
    }

    /**
     * Only request code 100 is handled. A grant means a non-empty result whose first entry is 0,
     * the platform's granted value. Anything else, including the empty array of a cancelled
     * request, navigates back.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        permissionsManager.let {
            val onGranted = { startScanner(this) }
            val onDenied = { navController.navigateBack() }
            if (requestCode == 100) {
                if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    onGranted()
                } else {
                    onDenied()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is found from requireView(), so it can only be looked up once the view
        // exists. startScanner repeats the lookup for the same reason.
        navController = NavigationLookup.find(requireView())
    }

    /**
     * Observes navAction so that a finished scan leaves the screen, wires the toolbar's back
     * button, and requests the camera permission last, starting the scanner when it is granted.
     */
    override fun setupViews() {
        prepareScreen(this)
        val scannerViewModel = viewModel as VinScannerViewModelImpl
        observe(viewLifecycleOwner, scannerViewModel.navAction) { navController.navigateBack() }
        val binding = requireBinding() as FragmentVinScannerBinding
        val onNavigationClick = { navController.navigateBack() }
        val activity = requireActivity()
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener(ToolbarNavigationListener(toolbar, activity, onNavigationClick))
        permissionsManager.requestPermission(this, AppPermission.CAMERA) { startScanner(this) }
    }

    companion object {

        /**
         * Needs the fragment's view and binding to exist, since both are read through require
         * calls.
         */
        @JvmStatic
        fun startScanner(fragment: VinScannerFragment) {
            fragment.navController = NavigationLookup.find(fragment.requireView())
            val context = fragment.requireContext()
            val detectorBuilder = VisionBuilder(context, 28)
            val detectorContext = detectorBuilder.first as Context
            val detectorOptions = detectorBuilder.second as h_2
            val visionDetector = i_2(detectorContext, detectorOptions)
            val textDetector = TextDetector(visionDetector)
            // without a usable detector there is nothing to scan with
            if (visionDetector.b() == null) {
                fragment.navController.navigateBack()
            } else {
                // The first element of this builder is used as the detector for the FrameRunner,
                // and the second element as the camera.
                val cameraBuilder = VisionBuilder(fragment.requireContext(), textDetector)
                val camera = cameraBuilder.second as PreviewCamera
                camera.facing = 0
                camera.autoFocusEnabled = true
                // The camera is asked for autofocus and 2 frames per second.
                camera.requestedFps = 2.0f
                camera.frameRunner = FrameRunner(camera, cameraBuilder.first as TextDetector)
                // This is the same element as camera above, so the surface callback receives the
                // already configured camera.
                val cameraSource = cameraBuilder.second as PreviewCamera
                val holder = (fragment.requireBinding() as FragmentVinScannerBinding).cameraPreview.holder
                holder.addCallback(CameraSurfaceCallback(fragment, cameraSource))
                val processor = VinTextProcessor(fragment.viewModel)
                // The processor is assigned while holding the detector's processorLock.
                synchronized(textDetector.processorLock) {
                    textDetector.processor = processor
                }
            }
        }
    }
}
