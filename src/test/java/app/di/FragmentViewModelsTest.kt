package app.di

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import analytics3.AmplitudeAnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import android.os.Looper
import com.melbevan.weldevex.feature.logbook.merge.viewmodel.LogbookMergeViewModelImpl
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModelImpl
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModelImpl
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModelImpl
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.ScreenState
import com.melbevan.weldevex.lib.model.vehiclehealth.FuelType
import com.melbevan.weldevex.lib.model.vehiclehealth.Metrics
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.logbook.Entry
import com.melbevan.weldevex.lib.model.logbook.Logbook
import com.melbevan.weldevex.lib.model.logbook.LogbookData
import com.melbevan.weldevex.lib.model.logbook.Point
import com.melbevan.weldevex.lib.model.logbook.Trip
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.setCached
import listadapter.ListState
import mergeitem.MergeEntryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.robolectric.Shadows.shadowOf
import androidx.room.Room
import com.melbevan.weldevex.R
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.weldevex.feature.browse.vehicles.base.database.FleetVehicleDatabase
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.lang.ref.WeakReference
import java.security.Security

/**
 * The view models of the fragment-era screens come from the main activity's factory, built from the
 * app's component for a fragment of the main nav host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class FragmentViewModelsTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
    }

    private lateinit var component: AppComponent
    private lateinit var controller: ActivityController<MainActivity>

    /** The view-model provider of the main nav host's fragment, through the activity's factory. */
    private fun fragmentViewModels(): ViewModelProvider {
        val application = RuntimeEnvironment.getApplication()
        MainActivityTest.prepareStart(application)
        component = (application as MainActivityTest.ComponentApplication).generatedComponent() as AppComponent
        // Analytics is an outside service whose client needs the build's key: the cached tracker's
        // client has a key of its own, and it sends nothing while analytics is not enabled.
        component.analyticsProvider.setCached(AmplitudeAnalyticsTracker(AmplitudeClient(AmplitudeConfiguration("test", application)), component.provideAnalyticsSettings()))
        // The fleet databases are encrypted through a native library the JVM lacks: they are kept
        // in memory here.
        component.dataDogProvider.setCached(Room.inMemoryDatabaseBuilder(application, FleetVehicleDatabase::class.java).build())
        component.fleetDatabaseProvider.setCached(Room.inMemoryDatabaseBuilder(application, FleetVehicleHealthDatabase::class.java).build())
        // The fragment screens are the data-bound version: the Compose flag is switched off the
        // way the debug settings do it.
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", false).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        val fragment = navHost.childFragmentManager.primaryNavigationFragment!!
        return ViewModelProvider(fragment.viewModelStore, activity.viewModelFactory!!, fragment.defaultViewModelCreationExtras)
    }

    @Test
    fun theActivityFactoryBuildsEachFragmentViewModel() {
        val provider = fragmentViewModels()

        // LogbookViewModelImpl is left out: its vehicle repository needs the checklist database,
        // whose Room build fails here (its required auto-migration specs come back null).
        for (name in listOf(
            "com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModelImpl",
            "com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModelImpl",
            "com.melbevan.weldevex.feature.association.vinassociation.viewmodel.VehicleSearchViewModelImpl",
            "com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModelImpl",
            "com.weldevex.feature.user.browse.vehicles.viewmodel.BrowseVehiclesViewModelImpl",
            "com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerViewModelImpl",
            "com.melbevan.weldevex.feature.logbook.view.dialog.LogbookCategorizeDialogViewModelImpl",
            "com.melbevan.weldevex.feature.logbook.merge.viewmodel.LogbookMergeViewModelImpl",
            "com.melbevan.weldevex.feature.logbook.filter.viewmodel.LogbookFilterViewModelImpl",
            "com.melbevan.weldevex.feature.logbook.export.viewmodel.ExportLogbookViewModelImpl",
            "com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModelImpl",
            "com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModelImpl",
            "com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModelImpl",
            "com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModelImpl",
            "com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModelImpl",
            "com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModelImpl",
            "com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModelImpl",
            "com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModelImpl",
            "com.melbevan.weldevex.evcharging.base.viewmodel.WallboxWebViewViewModelImpl",
            "com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModelImpl",
            "com.melbevan.weldevex.feature.productivity.presentation.viewmodel.ProductivityViewModelImpl",
        )) {
            @Suppress("UNCHECKED_CAST")
            val modelClass = Class.forName(name) as Class<androidx.lifecycle.ViewModel>
            assertTrue(name, modelClass.isInstance(provider[modelClass]))
        }
    }

    @Test
    fun theTyrePressureScreenOfAVehicleWithoutTyresShowsItsEmptyState() {
        val viewModel = fragmentViewModels()[PelsaVoViewModelImpl::class.java]
        val metrics = Metrics(emptyList(), null, null, null, null, null, 0)

        viewModel.handleVehicleHealth(VehicleHealth(VehicleInfo("VIN1", "V1", "Van", FuelType.DIESEL, metrics, null, "S1")))

        assertEquals(ScreenState.Empty, viewModel.state.value)
    }

    @Test
    fun theMergeScreenShowsTheEntriesOfTheLogbookTheListLoaded() {
        val provider = fragmentViewModels()
        val trip = Trip("11", "VIN1", "d1", "DONE", null, null, null, null, null,
            Point(null, "A", 1.0, "10:00"), Point(null, "B", 2.0, "10:30"), null, null, 3, true)
        val entry = Entry(1, null, true, null, null, listOf(trip), emptyList(), DistanceUnit.KM)
        // The logbook list's repository holds the loaded logbook, as its logbook source leaves it.
        component.logbookRepository.cache.logbook = Logbook(null, emptyList(), LogbookData(null, DistanceUnit.KM, listOf(entry)))

        val merge = provider[LogbookMergeViewModelImpl::class.java]
        merge.loadEntries(false)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (merge.contentState.value != null) return@repeat
            Thread.sleep(10)
        }
        assertEquals(listOf(entry), (merge.contentState.value as ListState).items.map { (it as MergeEntryItem).entry })
    }

    /** The fragment that the main nav host shows. */
    private fun shownFragment() = controller.get().supportFragmentManager
        .findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Rotates the activity, whose fragments' view models are kept for the recreated ones, and gives
     * the destroyed activity if something still holds it.
     */
    private fun activityLeftByRotation(): MainActivity? {
        val destroyed = WeakReference(controller.get())
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(5) { System.gc(); Thread.sleep(50) }
        return destroyed.get()
    }

    @Test
    fun theSplashScreensViewModelKeepsNoScreenOfTheActivityARotationDestroyed() {
        val splash = fragmentViewModels()[SplashViewModelImpl::class.java]

        assertNull(activityLeftByRotation())
        assertSame(splash, ViewModelProvider(shownFragment())[SplashViewModelImpl::class.java])
    }

    /** The logbook list's view model: its vehicle repository asks for the checklist database, which the stand-in serves. */
    private fun logbookListViewModel(): LogbookViewModelImpl {
        val provider = fragmentViewModels()
        component.checklistDatabaseProvider.setCached(MainActivityTest.ChecklistDatabaseStandIn())
        return provider[LogbookViewModelImpl::class.java]
    }

    @Test
    fun theLogbookListsViewModelKeepsNoScreenOfTheActivityARotationDestroyed() {
        val list = logbookListViewModel()

        assertNull(activityLeftByRotation())
        assertSame(list, ViewModelProvider(shownFragment())[LogbookViewModelImpl::class.java])
    }
}
