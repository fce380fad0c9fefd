package com.melbevan.weldevex.feature.logbook.filter.viewmodel

import analytics.AnalyticsTracker
import analytics3.AmplitudeAnalyticsTracker
import android.content.Context
import androidx.navigation.NavController
import app.core.MultiTypeHolder
import app.di.AppComponent
import storage.AmplitudeExperiments
import app.checklist.flow.DriverDataAdapter
import app.database.ChecklistDaoDataSource
import app.database.PropertyAndLocationStore
import app.flags.StaticFeatureFlag
import app.notify.NotificationHelper
import app.notify.TimeProvider
import app.vehicle.data.VehicleRepositoryImpl
import app.vehicle.mapping.VehicleMapper
import app.vehicle3.VehicleDetailsMapper
import app.experiments.ExperimentsHolder
import categorysource.CategoriesSourceImpl
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.melbevan.weldevex.feature.logbook.merge.data.api.LogbookMergeApi
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModelImpl
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.logbook.Entry
import com.melbevan.weldevex.lib.model.logbook.Logbook
import com.melbevan.weldevex.lib.model.logbook.LogbookConfig
import com.melbevan.weldevex.lib.model.logbook.LogbookData
import com.melbevan.weldevex.lib.model.logbook.Point
import com.melbevan.weldevex.lib.model.logbook.Trip
import com.melbevan.weldevex.main.view.MainActivityTest
import app.featureflags.FeatureFlags
import cv.DateRange
import dispatchers.CoroutineDispatchers
import filtering.LogbookFilterManager
import logbookdata.ConnectivityChecker
import logbookfilter.EntryListItem
import logbooksource.LogbookSourceImpl
import logbookstate.LogbookStateHolderImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pg.CategoryItem
import pg.FilterState
import progress.ProgressStateImpl
import repository.LogbookRepositoryImpl
import repository.PrivacyAnalyticsSettingsImpl
import resources.ResourceProvider
import sources.ErrorSourceImpl
import sources.EventSourceImpl
import th.FilterDependencies
import th.LogbookState
import vehicle.VehicleSourceImpl
import java.lang.reflect.Proxy
import java.security.Security
import java.time.OffsetDateTime

/**
 * A category picked on the filter screen, with the stored date range, decides which entries the
 * logbook list shows: both screens use the app component's filter store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class LogbookFilterViewModelImplTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
    }

    private fun millis(time: String) = OffsetDateTime.parse(time).toInstant().toEpochMilli()

    private fun entry(id: Long, classification: String, start: String) = Entry(id, classification, true, null, null,
        listOf(Trip("$id", "VIN1", "d1", "DONE", null, null, null, null, null, Point(null, "A", 1.0, start), Point(null, "B", 2.0, start), null, null, 3, true)),
        emptyList(), DistanceUnit.KM)

    @Test
    fun entriesOfThePickedCategoryWithinTheDateRangeReachTheList() {
        val context = RuntimeEnvironment.getApplication()
        MainActivityTest.prepareStart(context)
        val component = (context as MainActivityTest.ComponentApplication).generatedComponent() as AppComponent
        val business = Category("B", "Business", emptyList())
        val personal = Category("P", "Private", emptyList())
        val logbook = Logbook(LogbookConfig(listOf(business, personal)), emptyList(), LogbookData(null, DistanceUnit.KM, listOf(
            entry(1, "B", "2024-03-01T08:00:00Z"), entry(2, "B", "2024-05-01T08:00:00Z"), entry(3, "P", "2024-03-02T08:00:00Z")
        )))
        val store = component.logbookFilterStore
        store.filterState = FilterState(
            listOf(CategoryItem(business, false), CategoryItem(personal, false)),
            DateRange(millis("2024-03-01T00:00:00Z"), millis("2024-03-31T23:59:59Z"))
        )
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        // Joined as the app's view-model switch 86 joins it.
        val filterViewModel = LogbookFilterViewModelImpl(FilterDependencies(store, LogbookState().apply { logbookData = logbook }), ResourceProvider(context), tracker)
        filterViewModel.selectFilter(0)
        filterViewModel.applyChanges()

        // The list as switch 74 joins it, with the list's outside services as plain stand-ins.
        val experiments = AmplitudeExperiments(context.getSharedPreferences("flags", Context.MODE_PRIVATE), 0)
        val h = ExperimentsHolder(experiments, 0)
        val flags = FeatureFlags(MultiTypeHolder(0, null, null), h, h, h, h, h, h, StaticFeatureFlag(0), h, h, h, h, h, h, h, h, h, h, h)
        val dao = ChecklistDaoDataSource(null as PropertyAndLocationStore?, null, null)
        val repository = LogbookRepositoryImpl(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogbookMergeApi::class.java)) { _, _, _ -> null } as LogbookMergeApi)
        repository.cache.logbook = logbook
        val holder = LogbookStateHolderImpl()
        val listViewModel = LogbookViewModelImpl(
            ErrorSourceImpl(), ProgressStateImpl(), LogbookSourceImpl(repository), CategoriesSourceImpl(holder),
            VehicleSourceImpl(), EventSourceImpl(), CoroutineDispatchers(), holder, repository, flags,
            ConnectivityChecker(context),
            VehicleRepositoryImpl(DriverDataAdapter(), dao, dao, VehicleMapper(), VehicleDetailsMapper(TimeProvider(0), 0), NotificationHelper(0)),
            NavController(context),
            AmplitudeAnalyticsTracker(Amplitude(Configuration("key", context)), PrivacyAnalyticsSettingsImpl(experiments)),
            LogbookFilterManager(store, context.resources)
        )
        listViewModel.filterTriggered()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(1L), listViewModel.entriesState.value!!.items.map { (it as EntryListItem).entry.entryId })
    }
}
