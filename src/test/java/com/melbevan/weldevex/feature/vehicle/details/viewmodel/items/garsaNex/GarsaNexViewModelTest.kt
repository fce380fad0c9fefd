package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex

import analytics3.AmplitudeAnalyticsTracker
import app.startup.PrivacyAnalyticsSettings
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import storage.AmplitudeExperiments
import animationutil.GarsaNexBottomSheetUiData
import app.checklist.flow.DriverDataAdapter
import app.config4.ConfigProvider
import app.garsanex.coroutines.CommandType
import app.notify.NotificationHelper
import app.notify.RumEventMapper
import resources.ResourceProvider
import app.remote.RemoteCommandAnalytics2
import app.remote.RemoteCommandService
import app.remote.buttons.ClimateButtonsMapper
import app.remote.buttons.LockUnlockButtonsMapper
import app.remote.buttons.RemoteButtonsDependencies
import app.remote.switchmaps.CommandCapabilitiesFetcher
import app.remote.switchmaps.CommandStatusError
import app.remote.switchmaps.FailureResult
import app.remote.switchmaps.RemoteCommandPoller
import app.remote.switchmaps.RemoteCommandRunner
import app.remote2.RemoteResultHolder
import app.remote2.RemoteStateHolder
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.network.post.RemoteCommandPost
import com.melbevan.weldevex.lib.network.response.RemoteCommandStatusResponse
import com.melbevan.weldevex.lib.network.response.Status
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.remote.buttons.RemoteButtonsUiStateMapper
import app.remote2.RemoteCommandHolder
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.RemoteControlButtonsViewModel
import com.melbevan.weldevex.lib.network.response.ClimateControlCapability
import com.melbevan.weldevex.lib.network.response.LockCapability
import com.melbevan.weldevex.lib.network.response.RemoteCommandCapabilitiesResponse
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertTrue
import remotestate.ClimateCommandHolder
import java.lang.reflect.Proxy
import java.net.UnknownHostException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Response

/** A lock command that fails reaches the vehicle details screen as the remote commands' error event. */
@RunWith(RobolectricTestRunner::class)
class GarsaNexViewModelTest {

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    // Analytics as RemoteCommandAnalytics2Test joins it, not enabled: it sends nothing.
    private fun analytics(): RemoteCommandAnalytics2 {
        val context = RuntimeEnvironment.getApplication()
        val settings = object : PrivacyAnalyticsSettings {
            override val preferences = AmplitudeExperiments(context.getSharedPreferences("analytics", 0), 0)
        }
        return RemoteCommandAnalytics2(AmplitudeAnalyticsTracker(Amplitude(Configuration("key", context)), settings))
    }

    /** A remote command service whose calls fail as an unknown host, but for the capabilities and status answers a case gives. */
    private fun remoteCommands(
        capabilities: suspend () -> Response<RemoteCommandCapabilitiesResponse?> = { throw UnknownHostException() },
        status: suspend () -> Response<RemoteCommandStatusResponse?> = { throw UnknownHostException() },
    ) = object : RemoteCommandService {
        override suspend fun fetch(vin: String) = capabilities()
        override suspend fun lookup(commandId: String) = status()
        override suspend fun post(request: RemoteCommandPost) = throw UnknownHostException()
        override suspend fun report(request: RemoteCommandPost) = throw UnknownHostException()
        override suspend fun sendPost(request: RemoteCommandPost) = throw UnknownHostException()
        override suspend fun submit(request: RemoteCommandPost) = throw UnknownHostException()
    }

    @Test
    fun aFailedLockReachesTheScreenAsTheSheetsErrorEvent() {
        // The remote command service cannot be reached: every call fails as an unknown host.
        val offline = remoteCommands()
        val analytics = analytics()
        fun runner() = RemoteCommandRunner(DriverDataAdapter(DriverDataAdapter(offline)), RemoteCommandPoller(DriverDataAdapter(offline)))
        // Joined as ViewModelFactory.createGarsaNexViewModel joins them.
        val lockUnlock = LockUnlockBottomSheetViewModel(
            LockUnlockButtonsMapper(RemoteResultHolder()), RumEventMapper(12), runner(), analytics
        )
        val climate = ClimateBottomSheetViewModel(
            ClimateButtonsMapper(RemoteStateHolder()), RumEventMapper(12),
            CommandCapabilitiesFetcher(DriverDataAdapter(offline), NotificationHelper(12)), runner(),
            analytics
        )
        val garsaNex = GarsaNexViewModel(
            GarsaNexBottomSheetViewModelImpl(lockUnlock, climate),
            CommandCapabilitiesFetcher(DriverDataAdapter(offline), NotificationHelper(12)),
            RemoteButtonsDependencies(fake<ConfigProvider>(), ResourceProvider(RuntimeEnvironment.getApplication())),
            fake<ConfigProvider>()
        )

        garsaNex.showBottomSheet(CommandType.LOCK_UNLOCK, "VIN1")
        val sheet = garsaNex.getBottomSheetUiState().value as UiState.Content<*, *>
        val lock = (sheet.data as GarsaNexBottomSheetUiData).remoteButtons.first { it.control == RemoteControl.LOCK }
        lock.onLongPressedFinished()
        ShadowLooper.idleMainLooper()

        assertEquals(ErrorState.ConnectivityError, garsaNex.getErrorEvent().value)
    }

    /** A command whose status comes back failed with no cause ends as a failed command. */
    @Test
    fun aFailureWithoutCausesEndsThePollAsAStatusError() = runBlocking {
        val failed = remoteCommands(status = { Response.success(RemoteCommandStatusResponse(Status.FAILURE, emptyList())) })

        // The first lookup goes out after the poll's 5 s interval.
        val state = RemoteCommandPoller(DriverDataAdapter(failed)).pollCommand("C1")

        assertEquals(FailureResult(CommandStatusError), state)
    }

    /** A poll whose caller is cancelled, as when its screen's scope ends, does not carry the caller on. */
    @Test
    fun aCancelledPollDoesNotCarryOnItsCaller() {
        val poller = RemoteCommandPoller(DriverDataAdapter(fake<RemoteCommandService>()))
        var carriedOn = false
        runBlocking {
            val caller = launch {
                poller.pollCommand("C1")
                carriedOn = true
            }
            delay(100)
            caller.cancelAndJoin()
        }
        assertEquals(false, carriedOn)
    }

    /** Taps and a climate command that succeeds leave the lock and unlock buttons hidden where the config hides them. */
    @Test
    fun hiddenLockButtonsStayHiddenAfterATapAndAClimateCommand() {
        val capabilities = remoteCommands(capabilities = {
            Response.success(RemoteCommandCapabilitiesResponse(LockCapability(true), ClimateControlCapability(true, null), false))
        })
        // Remote lock and unlock off, climate on, as the config may give them.
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigProvider::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) m.name == "isRemoteClimateStartStopEnabled" else null
        } as ConfigProvider
        // Joined as ViewModelFactory.createRemoteControlButtonsViewModel joins them.
        val buttons = RemoteControlButtonsViewModel(
            RemoteCommandRunner(DriverDataAdapter(DriverDataAdapter(capabilities)), RemoteCommandPoller(DriverDataAdapter(capabilities))),
            CommandCapabilitiesFetcher(DriverDataAdapter(capabilities), NotificationHelper(12)), RumEventMapper(12),
            analytics(), RemoteButtonsUiStateMapper(RemoteCommandHolder(), ClimateCommandHolder()), config
        )
        buttons.fetchRemoteCommandCapabilities("VIN1")
        ShadowLooper.idleMainLooper()
        assertEquals(RemoteControl.CLIMATE_START, buttons.uiState.value.climateStartStopItem?.data?.control)

        buttons.uiState.value.onRemoteButtonClicked(RemoteControl.CLIMATE_START)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(null, null), listOf(buttons.uiState.value.lockButtonItem, buttons.uiState.value.unlockButtonItem))

        // The command runner's started callback.
        buttons.handleCommandSuccess(RemoteControl.CLIMATE_START)
        assertEquals(listOf(null, null), listOf(buttons.uiState.value.lockButtonItem, buttons.uiState.value.unlockButtonItem))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(null, null), listOf(buttons.uiState.value.lockButtonItem, buttons.uiState.value.unlockButtonItem))
        assertEquals(RemoteControl.CLIMATE_STOP, buttons.uiState.value.climateStartStopItem?.data?.control)
    }

    /** Clearing the climate sheet, as a vehicle change does, cancels its running load: when the load ends it leaves the reopened sheet alone. */
    @Test
    fun clearingTheClimateSheetCancelsItsRunningLoad() {
        val loads = mutableListOf<CompletableDeferred<Unit>>()
        // Each capabilities call waits for the test, then finds the service unreachable.
        val slow = remoteCommands(capabilities = {
            CompletableDeferred<Unit>().also { loads += it }.await()
            throw UnknownHostException()
        })
        val climate = ClimateBottomSheetViewModel(
            ClimateButtonsMapper(RemoteStateHolder()), RumEventMapper(12),
            CommandCapabilitiesFetcher(DriverDataAdapter(slow), NotificationHelper(12)),
            RemoteCommandRunner(DriverDataAdapter(DriverDataAdapter(slow)), RemoteCommandPoller(DriverDataAdapter(slow))),
            analytics()
        )
        climate.showBottomSheet("VIN1", false)
        ShadowLooper.idleMainLooper()
        climate.cancelPollingAndClearState()
        ShadowLooper.idleMainLooper()
        climate.showBottomSheet("VIN1", false)
        ShadowLooper.idleMainLooper()

        loads.first().complete(Unit)
        ShadowLooper.idleMainLooper()

        assertEquals(null, climate.getErrorEvent().value)
        val sheet = climate.getUiState().value
        assertTrue(sheet is UiState.Loading && sheet.data.isVisible)
    }
}
