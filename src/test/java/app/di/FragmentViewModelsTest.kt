package app.di

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import analytics3.AmplitudeAnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.melbevan.weldevex.R
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.weldevex.feature.browse.vehicles.base.database.FleetVehicleDatabase
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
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

    @Test
    fun theActivityFactoryBuildsEachFragmentViewModel() {
        val application = RuntimeEnvironment.getApplication()
        MainActivityTest.prepareStart(application)
        val component = (application as MainActivityTest.ComponentApplication).generatedComponent() as AppComponent
        fun Provider<Any>.cache(value: Any) =
            javaClass.getDeclaredField("instance").apply { isAccessible = true }.set(this, value)
        // Analytics is an outside service whose client needs the build's key: the cached tracker's
        // client has a key of its own, and it sends nothing while analytics is not enabled.
        component.analyticsProvider.cache(AmplitudeAnalyticsTracker(AmplitudeClient(AmplitudeConfiguration("test", application)), component.provideAnalyticsSettings()))
        // The fleet databases are encrypted through a native library the JVM lacks: they are kept
        // in memory here.
        component.dataDogProvider.cache(Room.inMemoryDatabaseBuilder(application, FleetVehicleDatabase::class.java).build())
        component.fleetDatabaseProvider.cache(Room.inMemoryDatabaseBuilder(application, FleetVehicleHealthDatabase::class.java).build())
        // The fragment screens are the data-bound version: the Compose flag is switched off the
        // way the debug settings do it.
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", false).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        val fragment = navHost.childFragmentManager.primaryNavigationFragment!!
        val provider = ViewModelProvider(fragment.viewModelStore, activity.viewModelFactory!!, fragment.defaultViewModelCreationExtras)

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
}
