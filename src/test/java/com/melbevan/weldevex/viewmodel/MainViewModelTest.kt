package com.melbevan.weldevex.viewmodel

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.identity.FleetDataCoordinator
import app.notify.RumEventMapper
import app.notify.TimeProvider
import app.preferences.DataStorePreferences
import app.prefs2.PreferenceDataStoreRepository
import app.theme.ThemeApplier
import app.version.UnsupportedVersion
import com.melbevan.weldevex.lib.network.response.AndroidAppRequirementsResponse
import com.melbevan.weldevex.lib.network.response.AppRequirementsDataResponse
import com.melbevan.weldevex.lib.network.response.AppRequirementsResponse
import dispatchers.CoroutineDispatchers
import identity.IdentityApi
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.AppRequirementsNetworkDataSource
import retrofit2.Response
import storage.PreferencesStore

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aRequiredBuildAboveThisAppsVersionIsReportedAsUnsupported() {
        val context = RuntimeEnvironment.getApplication()
        val cache = PreferencesStore(context.getSharedPreferences("pref.requirements", Context.MODE_PRIVATE), 8)
        val networkDataSource = AppRequirementsNetworkDataSource().apply {
            dependency = object : IdentityApi {
                override suspend fun getAppRequirements(): Response<AppRequirementsDataResponse?> =
                    Response.success(AppRequirementsDataResponse(AppRequirementsResponse(AndroidAppRequirementsResponse("9.0", 200))))
            }
        }
        val repository = FleetDataCoordinator(cache, networkDataSource, RumEventMapper(19), TimeProvider(27))
        val dataStore = PreferenceDataStoreRepository(
            PreferenceDataStoreFactory.create(produceFile = { File(folder.root, "settings.preferences_pb") })
        )
        val dispatchers = object : CoroutineDispatchers() {
            override fun background(): CoroutineDispatcher = Dispatchers.Unconfined
        }

        val viewModel = MainViewModel(dispatchers, repository, dataStore, ThemeApplier(DataStorePreferences(dataStore)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(UnsupportedVersion(200), viewModel.getEvents().value)
    }
}
