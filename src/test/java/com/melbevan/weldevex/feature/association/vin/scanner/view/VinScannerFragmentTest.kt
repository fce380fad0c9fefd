package com.melbevan.weldevex.feature.association.vin.scanner.view

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.OriginScreen
import errormapping.ErrorStateReporterImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scannerargs.ScannerArgs

/** The VIN scanner screen starts with its navigation arguments copied onto its view model. */
@RunWith(RobolectricTestRunner::class)
class VinScannerFragmentTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun copiesItsArgumentsOntoTheViewModel() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = VinScannerViewModelImpl(ErrorStateReporterImpl())
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The screen's view model is put in its store before the screen asks for it.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                ViewModelProvider(f.viewModelStore, factory)[VinScannerViewModelImpl::class.java]
            }
        }, false)
        // The screen looks its navigation controller up from its view.
        Navigation.setViewNavController(activity.window.decorView, NavController(context))
        // Without the camera permission the screen asks for it and starts no camera.
        val fragment = VinScannerFragment().apply {
            arguments = bundleOf("args" to ScannerArgs(true, OriginScreen.VEHICLE_SEARCH))
        }

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertTrue(viewModel.showUploadProgressDialog)
        assertEquals(OriginScreen.VEHICLE_SEARCH, viewModel.originScreen)
        assertEquals(emptyList<Any?>(), viewModel.devicePhotoUriList)
    }
}
