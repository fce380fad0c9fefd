package com.melbevan.weldevex.feature.existing.issues.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.auth.AuthorizationRepository
import app.bralenia.BraleNiaRepositoryImpl
import app.config.ReportIssueRepository
import app.database.ChecklistDaoDataSource
import app.injection.ChecklistSourceHolder
import app.injection.ReportIssueRepositoryHolder
import app.navigation5.AppNavigator
import app.navigation5.NavCommand
import app.notify.RumEventMapper
import app.service.ServiceHolder
import app.vehicle.mapping.VehicleMapper
import app.vehicle4.VehicleUrls
import checklist.api.ChecklistService
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.feature.checklist.viewmodel.InMemoryChecklistDatabase
import com.melbevan.weldevex.feature.checklist.viewmodel.idleUntil
import com.melbevan.weldevex.feature.checklist.viewmodel.offlineChecklistRepository
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.network.response.ChecklistResponse
import com.melbevan.weldevex.lib.network.response.FailExtraResponseResponse
import com.melbevan.weldevex.lib.network.response.UnresolvedIssueResponse
import issuemapper.ExistingIssueMapper
import kotlinx.coroutines.channels.Channel
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import storage.AmplitudeExperiments
import java.io.IOException
import java.lang.reflect.Proxy

/** A driver resolves an existing issue of the vehicle; the list is loaded again, and a failed load is retried as a load. */
@RunWith(RobolectricTestRunner::class)
class EvmeTecViewModelTest {

    private val calls = mutableListOf<String>()
    private val resolved = mutableListOf<QuestionResponse>()
    /** Whether the next checklist load fails, as with the connection lost. */
    private var loadFails = false

    private val checklist = ChecklistResponse(
        5, "Daily check", 1, emptyList(),
        listOf(UnresolvedIssueResponse(
            5, "Lights", 11, "Headlights work", "Exterior", 7, false,
            listOf(FailExtraResponseResponse(21, "What is wrong?", null, "Cracked lens")), emptyList()
        )),
        emptyList(), false, "V1"
    )

    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChecklistService::class.java)) { _, method, _ ->
        calls += method.name
        when {
            method.name != "selectChecklist" -> throw IllegalStateException(method.name)
            loadFails -> throw IOException("connection lost")
            else -> Response.success(checklist)
        }
    } as ChecklistService

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "hashCode") 0 else null
        } as T

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), InMemoryChecklistDatabase::class.java).build()

    @After
    fun closeDatabase() = database.close()

    private fun idleUntil(done: () -> Boolean) = idleUntil({ "calls $calls, resolved $resolved" }, done)

    private fun evmeTecViewModel(): EvmeTecViewModel {
        val context = RuntimeEnvironment.getApplication()
        // Joined as AppComponent's checklist providers join them, over the fake API.
        val cache = AmplitudeExperiments(context.getSharedPreferences("pref.vehicle_health_cache_preference", Context.MODE_PRIVATE), 3)
        val offline = database.offlineChecklistRepository(api, cache)
        val vehicleDao = ChecklistDaoDataSource(database)
        val issues = object : ReportIssueRepository {
            override var state: Any? = null
            override suspend fun submitResponse(response: QuestionResponse): ResultType<Any> {
                resolved += response
                return ResultType.Success(Unit)
            }
        }
        // As the view-model factory's branch 14 builds it.
        return EvmeTecViewModel(
            ChecklistSourceHolder(offline),
            object : ExistingIssueMapper { override val addVehicleIdToImagesMapper = VehicleUrls },
            issuestate.CategoryEffectLambda(),
            ReportIssueRepositoryHolder(issues),
            object : AuthorizationRepository { override fun getAccessToken() = "token" },
            vehicle2.VehicleDetailsFetcher(
                BraleNiaRepositoryImpl(ServiceHolder(fake(), 0), vehicleDao, vehicleDao, VehicleMapper(), RumEventMapper(28))
            ),
            object : LogoutViewModel {
                override val logoutEvent = MutableLiveData<LogoutEvent>()
                override fun logout() = Unit
            },
            fake(),
            errormapper.ExistingIssuesErrorMapper(),
            object : AppNavigator { override val channel = Channel<NavCommand>(Channel.UNLIMITED) },
        )
    }

    @Test
    fun retryAfterAFailedReloadLoadsTheIssuesAgain() {
        val viewModel = evmeTecViewModel()
        idleUntil { viewModel.state.value.items.isNotEmpty() }
        val issue = viewModel.state.value.items.values.flatMap { it as List<*> }.single() as IssueSummary

        // The issue is resolved; the list that follows cannot be loaded.
        loadFails = true
        viewModel.onResolveIssueClicked(issue)
        idleUntil { viewModel.state.value.errorState != ErrorState.NoError }
        assertEquals(listOf(7), resolved.flatMap { it.issues }.map { it.existingIssueId })

        loadFails = false
        viewModel.retryGetData()
        idleUntil { calls.size == 3 && !viewModel.state.value.isLoading }

        assertEquals(listOf("selectChecklist", "selectChecklist", "selectChecklist"), calls)
        assertEquals(1, resolved.size)
        assertEquals(ErrorState.NoError, viewModel.state.value.errorState)
    }
}
