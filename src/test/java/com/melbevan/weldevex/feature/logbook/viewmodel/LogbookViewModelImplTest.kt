package com.melbevan.weldevex.feature.logbook.viewmodel

import android.app.Application
import android.content.Context
import androidx.navigation.NavController
import analytics3.AmplitudeAnalyticsTracker
import app.checklist.flow.DriverDataAdapter
import app.core.MultiTypeHolder
import app.database.ChecklistDaoDataSource
import app.database.PropertyAndLocationStore
import app.experiments.ExperimentsHolder
import app.featureflags.FeatureFlags
import app.flags.StaticFeatureFlag
import app.notify.NotificationHelper
import app.notify.TimeProvider
import app.vehicle.data.VehicleRepositoryImpl
import app.vehicle.mapping.VehicleMapper
import app.vehicle3.VehicleDetailsMapper
import categorysource.CategoriesSourceImpl
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.logbook.Entry
import com.melbevan.weldevex.lib.model.logbook.Logbook
import com.melbevan.weldevex.lib.model.logbook.LogbookConfig
import com.melbevan.weldevex.lib.model.logbook.LogbookData
import cv.DateRange
import dispatchers.CoroutineDispatchers
import filtering.LogbookFilterManager
import logbookdata.ConnectivityChecker
import logbookfilter.EntryListItem
import logbooksource.LogbookSourceImpl
import logbookstate.LogbookStateHolderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import pg.CategoryItem
import pg.FilterState
import progress.ProgressStateImpl
import repository.LogbookRepositoryImpl
import com.melbevan.weldevex.feature.logbook.merge.data.api.LogbookMergeApi
import java.lang.reflect.Proxy
import repository.PrivacyAnalyticsSettingsImpl
import sources.ErrorSourceImpl
import sources.EventSourceImpl
import storage.AmplitudeExperiments
import th.FilterStore
import vehicle.VehicleSourceImpl

/** The logbook list shows only the entries of the categories the stored filter selects. */
@RunWith(RobolectricTestRunner::class)
class LogbookViewModelImplTest {

    @Test
    fun onlyEntriesOfTheSelectedCategoriesAreShownAnEntryWithoutOneAsUncategorised() {
        val context = RuntimeEnvironment.getApplication()
        val repository = LogbookRepositoryImpl(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogbookMergeApi::class.java)) { _, _, _ -> null } as LogbookMergeApi)
        val store = FilterStore()
        val viewModel = listViewModel(context, repository, store)
        val business = Category("B", "Business", emptyList())
        val personal = Category("P", "Private", emptyList())
        fun entry(id: Long, classification: String?) =
            Entry(id, classification, true, null, null, emptyList(), emptyList(), DistanceUnit.KM)
        val entries = listOf(entry(1, "B"), entry(2, "P"), entry(3, null))
        repository.cache.logbook = Logbook(LogbookConfig(listOf(business, personal)), emptyList(), LogbookData(null, DistanceUnit.KM, entries))
        val uncategorised = Category("U", "Uncategorised", emptyList())
        store.filterState = FilterState(
            listOf(CategoryItem(business, true), CategoryItem(personal, false), CategoryItem(uncategorised, true)),
            DateRange(null, null)
        )

        viewModel.filterTriggered()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(1L, 3L), viewModel.entriesState.value!!.items.map { (it as EntryListItem).entry.entryId })
        assertEquals(listOf(business, uncategorised), viewModel.categoryFilterState.value)
    }

    companion object {
        /** The list as switch 74 joins it, with the list's outside services as plain stand-ins. */
        fun listViewModel(context: Application, repository: LogbookRepositoryImpl, store: FilterStore): LogbookViewModelImpl {
            val experiments = AmplitudeExperiments(context.getSharedPreferences("flags", Context.MODE_PRIVATE), 0)
            val h = ExperimentsHolder(experiments, 0)
            val flags = FeatureFlags(MultiTypeHolder(0, null, null), h, h, h, h, h, h, StaticFeatureFlag(0), h, h, h, h, h, h, h, h, h, h, h)
            // The vehicle repository's DAOs are not used by the filter.
            val dao = ChecklistDaoDataSource(null as PropertyAndLocationStore?, null, null)
            val holder = LogbookStateHolderImpl()
            return LogbookViewModelImpl(
                ErrorSourceImpl(), ProgressStateImpl(), LogbookSourceImpl(repository), CategoriesSourceImpl(holder),
                VehicleSourceImpl(), EventSourceImpl(), CoroutineDispatchers(), holder, repository, flags,
                ConnectivityChecker(context),
                VehicleRepositoryImpl(DriverDataAdapter(), dao, dao, VehicleMapper(), VehicleDetailsMapper(TimeProvider(0), 0), NotificationHelper(0)),
                NavController(context),
                AmplitudeAnalyticsTracker(Amplitude(Configuration("key", context)), PrivacyAnalyticsSettingsImpl(experiments)),
                LogbookFilterManager(store, context.resources)
            )
        }
    }
}
