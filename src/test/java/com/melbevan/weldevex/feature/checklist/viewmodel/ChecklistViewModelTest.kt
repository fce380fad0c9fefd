package com.melbevan.weldevex.feature.checklist.viewmodel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.checklist.ChecklistStore
import app.checklist.ui.ChecklistCallbacks
import app.checklist3.ChecklistStateManager
import app.coroutines.CoroutineContexts
import app.database.ChecklistDaoDataSource
import app.injection.ChecklistRepositoryHolder
import app.injection.ChecklistSourceHolder
import app.issue.ChecklistRepositoryProvider
import app.navigation5.AppNavigator
import app.navigation5.NavCommand
import app.navigation5.NavigateTo
import app.navigation5.NavigationRoute
import app.notify.NotificationHelper
import app.vehicle4.VehicleUrls
import checklist.api.ChecklistService
import checklist.proxy.ChecklistProxyHolder
import checklist2.ChecklistStateBuilder
import checklist2.ChecklistStateResponseMapper
import checklist2.ReportIssueConverter
import com.melbevan.weldevex.lib.network.post.ChecklistPost
import com.melbevan.weldevex.lib.network.response.ChecklistResponse
import com.melbevan.weldevex.lib.network.response.ChecklistSectionQuestionResponse
import com.melbevan.weldevex.lib.network.response.ChecklistSectionResponse
import com.melbevan.weldevex.lib.network.response.ChecklistStatusResponse
import com.melbevan.weldevex.lib.network.response.ChecklistSubmitResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import storage.AmplitudeExperiments
import androidx.lifecycle.SavedStateHandle
import app.bralenia.BraleNiaRepositoryImpl
import app.config4.ConfigProvider
import app.navigation3.NavigateToReportIssue
import app.notify.RumEventMapper
import app.service.ServiceHolder
import app.util.toJsonString
import app.vehicle.mapping.SectionQuestionMapper
import app.vehicle.mapping.VehicleMapper
import checklist.ResourceProviderHolder
import checklist.StandaloneCategoryErrorMapper
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import resources.ResourceProvider
import vehicle2.VehicleDetailsFetcher
import java.lang.reflect.Proxy

/** A driver starts the day's checklist for a vehicle, answers it and submits it to the checklist API. */
@RunWith(RobolectricTestRunner::class)
class ChecklistViewModelTest {

    private val calls = mutableListOf<String>()
    private var post: ChecklistPost? = null

    private val checklist = ChecklistResponse(
        5, "Daily check", 1,
        listOf(ChecklistSectionResponse(1, 1, "Lights", listOf(
            ChecklistSectionQuestionResponse(11, 1, "Headlights work", "boolean", true, "Headlights", emptyList(), "Exterior")
        ))),
        emptyList(), emptyList(), false, "V1"
    )

    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChecklistService::class.java)) { _, method, args ->
        calls += method.name + " " + args.dropLast(1).filterNot { it is ChecklistPost }.joinToString(" ")
        when (method.name) {
            "fetchStatus" -> Response.success(ChecklistStatusResponse(false))
            "selectChecklist" -> Response.success(checklist)
            "submitChecklist" -> Response.success(ChecklistSubmitResponse(emptyList())).also { post = args[1] as ChecklistPost }
            else -> throw IllegalStateException(method.name)
        }
    } as ChecklistService

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "hashCode") 0 else null
        } as T

    private var state: () -> Any? = { null }
    private lateinit var checklistSource: ChecklistSourceHolder

    private fun idleUntil(done: () -> Boolean) = idleUntil({ "calls: $calls; ${state()}" }, done)

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), InMemoryChecklistDatabase::class.java).build()
    private val logout = object : LogoutViewModel {
        override val logoutEvent = MutableLiveData<LogoutEvent>()
        override fun logout() { logoutEvent.value = LogoutEvent.GoToLogin }
    }
    private val navigator = object : AppNavigator { override val channel = Channel<NavCommand>(Channel.UNLIMITED) }

    @After
    fun closeDatabase() = database.close()

    private fun checklistViewModel(): ChecklistViewModel {
        val context = RuntimeEnvironment.getApplication()
        // Joined as AppComponent's checklist providers join them, over the fake API.
        val cache = AmplitudeExperiments(context.getSharedPreferences("pref.vehicle_health_cache_preference", Context.MODE_PRIVATE), 3)
        fun repository() = database.checklistRepository(api, cache)
        val images = database.imageUploadRepository(api)
        val offline = database.offlineChecklistRepository(api, cache, images)
        val stateManager = ChecklistStateManager(
            ChecklistStore(), ChecklistSourceHolder(offline).also { checklistSource = it }, ChecklistRepositoryProvider(repository(), 3),
            ChecklistStateBuilder(VehicleUrls), ReportIssueConverter, ChecklistStateResponseMapper(),
            ChecklistRepositoryProvider(repository(), 2), ChecklistRepositoryProvider(repository(), 4)
        )
        // As the view-model factory's branch 3 builds it.
        return ChecklistViewModel(
            images, CoroutineContexts(), ChecklistRepositoryHolder(repository()), ChecklistProxyHolder(stateManager),
            fake(), SupervisorJob() + Dispatchers.Default, logout, fake(), ChecklistStateBuilder(VehicleUrls), navigator
        )
    }

    @Test
    fun checklistIsStartedAnsweredAndSubmitted() {
        val viewModel = checklistViewModel()
        state = { viewModel.uiState.value }

        viewModel.loadChecklist("V1")
        idleUntil { viewModel.uiState.value.data.items.isNotEmpty() }
        assertEquals(false, viewModel.isSubmittable.value)

        // The screen's answer callback: question 11 passes.
        ChecklistCallbacks(viewModel, 0).invoke(11, true, false)
        idleUntil { viewModel.isSubmittable.value }

        viewModel.submitChecklist()
        idleUntil { viewModel.uiState.value.data.showChecklistSubmitted }

        assertEquals(listOf("fetchStatus V1", "selectChecklist V1 ${NotificationHelper.currentTimeZoneOffset(NotificationHelper(27))}"),
            calls.take(2))
        assertTrue(calls.last().startsWith("submitChecklist"))
        val sent = post!!
        assertEquals("V1", sent.vehicleId)
        assertEquals(5, sent.checklistTemplateId)
        assertEquals(listOf(11 to true), sent.checklistResponses.map { it.questionId to it.booleanResponse })
    }

    /** The error views' logout leaves the checklist for the login route. */
    @Test
    fun logoutLeavesForTheLogin() {
        val viewModel = checklistViewModel()
        viewModel.logout()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(NavigationRoute.route, (navigator.channel.tryReceive().getOrNull() as NavigateTo).route)
    }

    /** The standalone issue route's view model reads the origin its callers append, loads the categories, and a category opens the issue report. */
    @Test
    fun standaloneIssueRouteLoadsTheCategoriesAndOpensTheReport() {
        checklistViewModel()
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO VehicleDetails VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("V1", "AB-123", "VIN1", "Van", "Transit", "2020", 0, 0, "", "", "")
        )
        val dao = ChecklistDaoDataSource(database)
        val composeNavigation = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigProvider::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) m.name == "isComposeNavigationEnabled" else null
        } as ConfigProvider
        // As the view-model factory's branch 46 builds it, on the route its callers build.
        val viewModel = StandaloneCategoryViewModel(
            checklistSource, ResourceProviderHolder(ResourceProvider(RuntimeEnvironment.getApplication())), SectionQuestionMapper(),
            VehicleDetailsFetcher(BraleNiaRepositoryImpl(ServiceHolder(fake(), 0), dao, dao, VehicleMapper(), RumEventMapper(28))),
            logout, StandaloneCategoryErrorMapper(), composeNavigation, navigator,
            SavedStateHandle(mapOf("KEY_STANDALONE_ISSUE_SCREEN_ARGS" to ReportIssueOrigin.STANDALONE_ISSUE.toJsonString()))
        )
        state = { viewModel.state.value }
        idleUntil { viewModel.state.value.items.isNotEmpty() }

        viewModel.onCategoryClicked("Headlights")

        val report = (viewModel.navigationEvent.value as NavigateToReportIssue).reportIssueArgs
        assertEquals(ReportIssueOrigin.STANDALONE_ISSUE to 11, report.origin to report.questionId)
    }
}
