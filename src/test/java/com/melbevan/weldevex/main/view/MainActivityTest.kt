package com.melbevan.weldevex.main.view

import android.app.Application
import app.util.AppUtils.buildRoute
import navigation.ChecklistDestination
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AbstractComposeView
import androidx.navigation.NavHostController
import app.navigation5.AppNavigator
import app.navigation5.NavigationRoute
import app.navigation5.SettingsRoute
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import app.database.ChecklistDaoDataSource
import app.database.ChecklistDaoHolder
import app.database.ConfigDao
import app.database.ExportRepository
import app.database.PropertyAndLocationStore
import app.database.TaskHost
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.melbevan.weldevex.lib.database.ChecklistDatabase
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import com.weldevex.feature.browse.vehicles.base.database.FleetVehicleDatabase
import com.melbevan.weldevex.notifications.FireBaseMessagingDelegateTest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import com.google.mlkit.common.sdkinternal.MlKitContext
import java.time.Duration
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import app.analytics3.ProductAnalytics
import app.di.AppComponent
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.splash.ui.view.SplashFragment
import com.melbevan.weldevex.lib.model.user.UserRole
import com.melbevan.weldevex.main.viewmodel.MainViewModelImpl
import dagger.hilt.android.internal.managers.g
import dagger.hilt.internal.GeneratedComponentManager
import app.telemetry.bridge.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The main screen starts through the app's own component, inflates its layout through data
 * binding, shows the splash screen first and follows the user's role.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class MainActivityTest {

    /**
     * The app's component manager without App.onCreate (which cannot run here): the activity's
     * fields and view models are built from the component it gives.
     */
    class ComponentApplication : Application(), GeneratedComponentManager<Any> {
        private val componentManager = g(Logger2(this))

        override fun generatedComponent(): Any = componentManager.generatedComponent()
    }

    /**
     * The device's key store, which the test cannot reach: the app's encrypted preferences keep
     * their master key here, in memory.
     */
    class DeviceKeyStore : Provider("AndroidKeyStore", 1.0, "The device key store, in memory") {
        init {
            put("KeyStore.AndroidKeyStore", Keys::class.java.name)
            put("KeyGenerator.AES", AesKeys::class.java.name)
        }
    }

    class Keys : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesKeys : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            generator.init(spec!!.keySize)
            return generator.generateKey().also { keys[spec!!.keystoreAlias] = it }
        }
    }

    companion object {
        val keys = mutableMapOf<String, Key>()

        @Suppress("UNCHECKED_CAST")
        private fun <T> unbuilt(type: Class<T>): T =
            (Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe)
                .allocateInstance(type) as T

        /** Puts [instance] in place of the component provider's cached value. */
        fun Any.setCached(instance: Any) =
            javaClass.getDeclaredField("instance").apply { isAccessible = true }.set(this, instance)

        /**
         * Readies the app's component for the Compose start, with stand-ins for what cannot be had
         * here: the analytics client (it needs the build's key), the checklist database (above),
         * the fleet databases (SQLCipher's native library is not loadable here: in-memory ones
         * without encryption), Firebase's messaging component (the library's manifest, which
         * registers it, is not merged in this build), ML Kit's start (the manifest's provider) and
         * the device's back camera (Robolectric's camera shadows). Frames come every 16 ms of the
         * paused clock, so endless animations let the looper idle.
         */
        fun prepareComposeStart(application: Application): AppComponent {
            prepareStart(application)
            val component = application as GeneratedComponentManager<*>
            val appComponent = component.generatedComponent() as AppComponent
            appComponent.analyticsProvider.setCached(
                Proxy.newProxyInstance(ProductAnalytics::class.java.classLoader, arrayOf(ProductAnalytics::class.java)) { _, _, _ -> null }
            )
            appComponent.checklistDatabaseProvider.setCached(ChecklistDatabaseStandIn())
            appComponent.fleetDatabaseProvider.setCached(
                Room.inMemoryDatabaseBuilder(application, FleetVehicleHealthDatabase::class.java).build()
            )
            appComponent.dataDogProvider.setCached(Room.inMemoryDatabaseBuilder(application, FleetVehicleDatabase::class.java).build())
            shadowOf(application.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = application.packageName
                name = ComponentDiscoveryService::class.java.name
                metaData = Bundle().apply {
                    putString("com.google.firebase.components:" + FireBaseMessagingDelegateTest.MessagingStandIn::class.java.name, ComponentRegistrar::class.java.name)
                }
            })
            FirebaseApp.initializeApp(application, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build())
            // Robolectric starts none of the manifest's content providers: ML Kit's set-up, which its provider makes once a
            // process, is made here (once a sandbox, which later tests share).
            MlKitContext.initializeIfNeeded(application)
            shadowOf(application.getSystemService(CameraManager::class.java)).addCamera("0", backCamera())
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            resetComposeDispatcher()
            return appComponent
        }

        /** The device's one camera, a back camera with the outputs CameraX's preview and analysis ask for. */
        private fun backCamera() = ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(it).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            shadowOf(it).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            shadowOf(it).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            shadowOf(it).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .apply { for (format in intArrayOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888)) for (width in intArrayOf(1280, 640, 320)) addOutputSize(format, Size(width, width * 3 / 4)) }
                .build())
        }

        /**
         * Compose's main-thread dispatcher is one for the sandbox, which later tests share. Robolectric
         * drops the main looper's messages after each test, and with them a dispatch that the
         * dispatcher had posted: it would wait for it for ever, and no effect of the content (such as
         * the collector of the navigator's channel) would start. Its stale tasks go with it.
         */
        fun resetComposeDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
        }

        /** The nav controller of the activity's Compose content, as its composition remembers it. */
        fun composedNavController(activity: MainActivity): NavHostController {
            val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as AbstractComposeView
            fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
            val composition = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view)!!
            val slots = composition.field("original").field("slotTable").field("slots") as Array<*>
            return slots.filterIsInstance<NavHostController>().first()
        }

        /** Runs the paused clock and real time (replies come on other threads), announcing state changes first. */
        fun settle() = repeat(10) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        /** The Compose root under [view], whose semantics the tests read. */
        fun composeRoot(view: View): RootForTest? =
            view as? RootForTest ?: (view as? ViewGroup)?.let { (0 until it.childCount).firstNotNullOfOrNull { i -> composeRoot(it.getChildAt(i)) } }

        /** Puts the key store stand-in in place and records an update check just now, so the start asks no update manager. */
        fun prepareStart(application: Application) {
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(DeviceKeyStore())
            application.getSharedPreferences("pref.requirements", Context.MODE_PRIVATE).edit()
                .putLong("UPDATE_CHECK_TIME_KEY", System.currentTimeMillis()).commit()
        }
    }

    /**
     * The checklist database, which cannot be built here: its generated class answers Room through
     * a dispatch over hidden values. It has no tables; its DAOs are made but never asked on the
     * way to the first screens (the issue DAO not even made: its JSON adapter needs hidden names).
     */
    class ChecklistDatabaseStandIn : ChecklistDatabase() {
        override val photoDao by lazy { unbuilt(ChecklistDaoHolder::class.java) }
        override val pageDao by lazy { TaskHost(this) }
        override val sectionDao by lazy { PropertyAndLocationStore(this) }
        override val configDao by lazy { ConfigDao() }
        override val answerDao by lazy { ChecklistDaoDataSource(this) }
        override val itemDao by lazy { ExportRepository(this) }
        override fun invoke(id: Int, vararg args: Any?): Any? = throw UnsupportedOperationException()
        override fun createOpenHelper(config: DatabaseConfiguration) = throw UnsupportedOperationException()
        override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap())
        override fun clearAllTables() = throw UnsupportedOperationException()
    }

    /** The key store stand-in is the JVM's, not the sandbox's: it leaves with this test. */
    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    @Test
    fun startsAndSelectsTheTabOfTheRole() {
        val application = RuntimeEnvironment.getApplication() as ComponentApplication
        prepareStart(application)
        val component = application.generatedComponent() as AppComponent
        // Analytics is an outside service whose client needs the build's key: its events go nowhere
        // here. The component's cached analytics is set to a stand-in before anything asks for it.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductAnalytics::class.java)) { _, _, _ -> null }
        component.analyticsProvider.setCached(analytics)
        // Role selection is switched on the way the debug settings do it: a flag stored under its
        // own name overrides the build's config.
        component.provideEncryptedAuthPreferences().edit().putBoolean("roleSelectionEnabled", true)
            .putBoolean("composeNavigation", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is SplashFragment)

        (activity.viewModel as MainViewModelImpl).userRole.i(UserRole.FLEET_MANAGER)

        assertEquals(R.id.vehicle_details_nav_graph, activity.binding.mainBottomNav.selectedItemId)

        // The tab the user picks stays when the same role comes again (as each showing of the
        // bottom bar sends it).
        activity.binding.mainBottomNav.selectedItemId = R.id.home_nav_graph
        (activity.viewModel as MainViewModelImpl).userRole.i(UserRole.FLEET_MANAGER)
        assertEquals(R.id.home_nav_graph, activity.binding.mainBottomNav.selectedItemId)
    }

    @Test
    fun showsTheLoginRouteThenTheRouteTheNavigatorSends() {
        val application = RuntimeEnvironment.getApplication()
        val component = prepareComposeStart(application)
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        // A composition that fails reports to the main thread's handler and leaves the screen as it was.
        val failures = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val navController = composedNavController(activity)
        assertEquals(NavigationRoute.route, navController.currentDestination?.route)

        (component.appNavigator.get() as AppNavigator).navigateTo(SettingsRoute.route)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(SettingsRoute.route, navController.currentDestination?.route)
        assertEquals(emptyList<Throwable>(), failures)

        // The vehicle screen opens a vehicle's checklist by the checklist route with its id. (Its
        // view model's JSON adapters have hidden names here, so the screen itself cannot be built.)
        (component.appNavigator.get() as AppNavigator).navigateTo(buildRoute(ChecklistDestination.route, "" to "V1"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("V1", navController.currentBackStackEntry?.arguments?.getString("vehicleId"))
        // Its endless loading animation would ask later tests' main looper for frames for ever.
        controller.pause().stop().destroy()
    }
}
